/*
 * A drop-down popup offering copy and share actions, with one of two header icons chosen by a type
 * string. The constructor inflates the layout, binds its views through ButterKnife, then picks the
 * icon. The binding routes taps on tv_copy and tv_share to onClick, which calls the registered
 * OnWindowItemClickListener and closes the popup. The back key also closes it while it is showing.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;

public class CheckoutPopupwindow extends PopupWindow implements View.OnKeyListener {

    private Context context;
    private View rootView;
    ImageView type1;
    ImageView type2;
    TextView tv_copy,tv_share;
    View line1;

    private OnWindowItemClickListener listener;
    private OnMoreItemClickListener moreListener;
    private int billType = 0;

    public CheckoutPopupwindow(Context context,String type) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.checkout_popupwindow, null);
        setContentView(rootView);
        // Binding must come before the type check below, because it is what fills type1 and type2;
        // they are null until this call.
        ButterKnife.bind(this,rootView);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // A null type throws here, and any value other than "0" or "1" leaves both icons as the
        // layout inflated them.
        if(type.equals("0")){
            type1.setVisibility(View.VISIBLE);
            type2.setVisibility(View.GONE);
        }else if(type.equals("1")){
            type1.setVisibility(View.GONE);
            type2.setVisibility(View.VISIBLE);
        }

        rootView.setOnKeyListener(this);
        rootView.setFocusable(true);
        // Focus in touch mode lets the root view receive the back key event that onKey handles.
        rootView.setFocusableInTouchMode(true);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }


    /**
     * Expects a listener set through setOnWindowItemClickListener before either text is tapped.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_copy:
                listener.onClickType1();
                dismiss();
                break;
            case R.id.tv_share:
                listener.onClickType2();
                dismiss();
                break;
        }
    }


    public void showView(View view) {
        // Offsets are in pixels from the anchor's bottom-left corner: 80 to the left and 10 down.
        showAsDropDown(view,-80,10);
    }

    public void setOnWindowItemClickListener(OnWindowItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnWindowItemClickListener {


        void onClickType1();

        void onClickType2();
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener listener) {
        this.moreListener = listener;
    }

    public interface OnMoreItemClickListener {
        void onClickItem(int num);
    }

}
