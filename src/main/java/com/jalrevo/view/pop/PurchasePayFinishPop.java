/*
 * A summary dialog shown at the end of a purchase payment with total, unpaid, paid and free
 * amounts. It appears centred as soon as it is built, ignores outside touches, and its single
 * button dismisses it. Dismissal restores the window brightness, dismisses this instance too and
 * then calls the finish listener, so callers continue their flow from that callback.
 */
package com.jalrevo.view.pop;

import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;

/**
 * 支付完成金额弹层
 */

public class PurchasePayFinishPop extends PopupWindow {

    private TextView totalView;
    private TextView notPayView;
    private TextView hasPayView;
    private TextView freeView;
    private YunBaseActivity activity;
    private PopupWindow popupWindow;

    private OnFinishListener mOnFinishListener;

    public interface OnFinishListener{
        void finish();
    }

    public PurchasePayFinishPop(YunBaseActivity activity) {
        this(activity, null);
    }

    public PurchasePayFinishPop(YunBaseActivity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public PurchasePayFinishPop(YunBaseActivity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activity = activity;
        View popWindow = LayoutInflater.from(activity).inflate(R.layout.pop_purchase_pay_complete, null);
        notPayView = popWindow.findViewById(R.id.tv_not_pay);
        freeView = popWindow.findViewById(R.id.tv_free_money);
        totalView = popWindow.findViewById(R.id.tv_total_money);
        hasPayView = popWindow.findViewById(R.id.tv_has_pay_money);
        Button bt_finish = popWindow.findViewById(R.id.bt_finish);
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here runs the dismiss listener set below, which is where the finish
                // callback fires.
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Outside touches are ignored so the amounts stay up until the button is tapped.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1.0f);
            // The outer instance is dismissed as well, since the visible window is the inner
            // popupWindow.
            dismiss();
            if (mOnFinishListener != null) {
                mOnFinishListener.finish();
            }
        });
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(popWindow, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Amounts use Java's default double formatting, so 12.5 shows as ￥12.5 and 12.0 as ￥12.0. Call
     * it after construction; the dialog is already visible by then.
     */
    public void setBean(double totalMoney, double notPayMoney, double payMoney, double freeMoney) {
        totalView.setText("￥" + totalMoney);
        notPayView.setText("￥" + notPayMoney);
        freeView.setText("￥" + freeMoney);
        hasPayView.setText("￥" + payMoney);
    }
}
