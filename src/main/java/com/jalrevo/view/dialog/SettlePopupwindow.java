/*
 * A popup window shows three amounts in text views, centred over the activity's window. Its width
 * is 80% of the display width and its height wraps the content. Clicking the item row, or pressing
 * Back while the popup is showing, dismisses it. The listener interfaces and setters only store
 * callbacks supplied by callers.
 */
package com.jalrevo.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;

public class SettlePopupwindow extends PopupWindow implements OnKeyListener {

    private Activity activity;
    private View rootView;
    @BindView(R.id.tv_ys_amt)
    TextView tv_ys_amt;
    @BindView(R.id.tv_real_amt)
    TextView tv_real_amt;
    @BindView(R.id.tv_zl_amt)
    TextView tv_zl_amt;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;

    private OnWindowItemClickListener listener;
    private OnMoreItemClickListener moreListener;

    private int billType = 0;
    private int popupwindowhight = 0;


    /**
     * The context must be an Activity, because it is cast here and its window is later used to
     * place the popup.
     */
    public SettlePopupwindow(Context context, double yamt,double ramt,double zmat, WindowManager m) {
        activity = (Activity) context;
        rootView = LayoutInflater.from(context).inflate(R.layout.settle_popupwindow, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        //窗口大小设置
        Display d = m.getDefaultDisplay();
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupwindowhight = (int) (d.getWidth() * 0.8);
        // For example, a display 1080 px wide gives (int)(1080 * 0.8) = 864 px.
        setWidth((int) (d.getWidth() * 0.8));
        setFocusable(true);



        // Amounts use Java's default double-to-string form, e.g. 12.5 shows "12.5" and 10 shows
        // "10.0".
        tv_ys_amt.setText(yamt+"");
        tv_real_amt.setText(ramt+"");
        tv_zl_amt.setText(zmat+"");


        //能响应事件，必须getContentView().setFocusableInTouchMode(true);
        rootView.setOnKeyListener(this);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);

    }



    /**
     * Consumes Back only while the popup is showing; every other key returns false so it is
     * handled elsewhere.
     */
    @Override
    public boolean onKey(View arg0, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }

    @OnClick({ R.id.ll_item})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_item:
                dismiss();
                break;
        }
    }


    public void showView(View view) {
        //设置显示的位置，这里是居中
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //显示popupWindow
    }

    /**
     * Callback with two choices, stored by setOnWindowItemClickListener.
     */
    public interface OnWindowItemClickListener {
        void onClickType1();

        void onClickType2();
    }

    public void setOnWindowItemClickListener(OnWindowItemClickListener listener) {
        this.listener = listener;
    }



    public void setOnMoreItemClickListener(OnMoreItemClickListener listener) {
        this.moreListener = listener;
    }


    /**
     * Callback that receives an int type, stored by setOnMoreItemClickListener.
     */
    public interface OnMoreItemClickListener {
        void onClickItem(int type);
    }


}
