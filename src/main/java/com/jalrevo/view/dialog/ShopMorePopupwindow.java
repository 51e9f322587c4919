/*
 * Shows a wrap-content popup of three entries below an anchor view and reports which one was
 * tapped. The constructor inflates the layout and binds it, which routes entry clicks to onClick.
 * onClick maps the entries to indexes 0, 1 and 2 for the OnMoreItemClickListener and then closes
 * the popup. The back key also closes it while it is showing.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;

public class ShopMorePopupwindow extends PopupWindow implements View.OnKeyListener {
    TextView tv_zs;
    View tv_switch_shop;
    TextView tv_more_num;

    private Context context;
    private View rootView;

    private OnWindowItemClickListener listener;
    private OnMoreItemClickListener moreListener;

    /**
     * Both the popup and its root view are made focusable so that key events reach onKey.
     */
    public ShopMorePopupwindow(Context context) {
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.shop_more_popupwindow, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        //宽高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        rootView.setOnKeyListener(this);
        //获取焦点
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consuming the back key keeps it from reaching the activity while the popup is open; any
        // other key returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isShowing()) {
            dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each of the three entries dismisses the popup even when no listener is set; any other id
     * does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_zs:

                if (moreListener != null) {
                    moreListener.onClickItem(0);
                }
                dismiss();

                break;
            case R.id.tv_switch_shop://切换门店

                if (moreListener != null) {
                    moreListener.onClickItem(1);
                }
                dismiss();

                break;
            case R.id.tv_more_num://查看更多

                if (moreListener != null) {
                    moreListener.onClickItem(2);
                }
                dismiss();
                break;

            default:
                break;

        }
    }




    public void showView(View view) {
        // Places the popup 50 pixels right of the anchor's left edge, with no vertical offset.
        showAsDropDown(view, 50, 0);

    }

    public void setOnWindowItemClickListener(OnWindowItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener listener) {
        this.moreListener = listener;
    }

    public interface OnWindowItemClickListener {
        void onClickCopy();

        void onClickShare();
    }

    public interface OnMoreItemClickListener {
        void onClickItem(int pos);
    }


}
