/*
 * A centred 250dp chooser between cash and card payment that reports the choice to a listener as 0
 * or 1. It is shown from the constructor, dims the activity window to half and restores it when
 * dismissed. An outside tap closes it without reporting any choice.
 */
package com.jalrevo.view.pop;

import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.ToolsUtils;

/**
 * 支付方式弹层
 */

public class PurchasePayWayPop extends PopupWindow {
    private YunBaseActivity activity;
    private PopupWindow popupWindow;

    public interface OnClickStatusListener {
        void clickStatus(int status);//0 现金 1刷卡
    }

    private OnClickStatusListener mOnClickStatusListener;

    public PurchasePayWayPop(YunBaseActivity activity) {
        this(activity, null);
    }

    public PurchasePayWayPop(YunBaseActivity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public PurchasePayWayPop(YunBaseActivity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activity = activity;
        View popWindow = LayoutInflater.from(activity).inflate(R.layout.pop_purchase_pay_way, null);
        TextView tv_cash = popWindow.findViewById(R.id.tv_cash);
        TextView tv_card = popWindow.findViewById(R.id.tv_card);
        // The window closes only after a listener has received the status. With no listener
        // registered, taps on either option leave it open.
        tv_cash.setOnClickListener(v -> {
            if (mOnClickStatusListener != null) {
                mOnClickStatusListener.clickStatus(0);
                popupWindow.dismiss();
            }
        });
        tv_card.setOnClickListener(v -> {
            if (mOnClickStatusListener != null) {
                mOnClickStatusListener.clickStatus(1);
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popWindow, ToolsUtils.dp2px(activity, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Dismissal by any route, option tap or outside tap, brings the window alpha back to 1.0.
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(popWindow, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Shows the same inner window again, this time at the bottom of the given view's window, and
     * dims the activity.
     */
    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Register this right after construction, since the chooser is already on screen by then.
     */
    public void setOnClickStatusListener(OnClickStatusListener onClickStatusListener) {
        mOnClickStatusListener = onClickStatusListener;
    }

}
