/*
 * Shows a summary popup after a wholesale bill payment. It lists the bill total and four other
 * amounts from a SettlementBillsBean, the payment method, and a two-part message telling whether
 * the bill is fully settled. The constructor inflates the layout, caches the text views and
 * immediately opens an inner PopupWindow centered, with the activity dimmed to half opacity.
 * setBean fills the views afterwards. However the popup closes, the dismiss listener restores the
 * window alpha and then notifies the OnFinishListener.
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
import com.jalrevo.module.SettlementBillsBean;

/**
 * The instance is itself a PopupWindow, but all display goes through the inner popupWindow field.
 */
public class WholeSalePayFinishPop extends PopupWindow {
    private TextView totalView;
    private TextView advanceView;
    private TextView freeView;
    private TextView receiveView;
    private TextView hasPayView;
    private TextView otherView;
    private TextView allPayView;
    private TextView lookView;
    private PopupWindow popupWindow;
    private YunBaseActivity activity;

    public WholeSalePayFinishPop(YunBaseActivity context) {
        this(context, null);
    }

    public WholeSalePayFinishPop(YunBaseActivity context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WholeSalePayFinishPop(YunBaseActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_whole_sale_pay_finish_pop, null);
        advanceView = contentView.findViewById(R.id.tv_advance_money);
        freeView = contentView.findViewById(R.id.tv_free_money);
        receiveView = contentView.findViewById(R.id.tv_receive_money);
        totalView = contentView.findViewById(R.id.tv_total_money);
        hasPayView = contentView.findViewById(R.id.tv_has_pay_money);
        // The finish button only dismisses. The caller's finish callback comes from the dismiss
        // listener, not from this click.
        Button bt_cancel = contentView.findViewById(R.id.bt_finish);
        otherView = contentView.findViewById(R.id.tv_pay_other_way);
        lookView = contentView.findViewById(R.id.tv_where_can_look);
        allPayView = contentView.findViewById(R.id.tv_bills_has_pay_all);
        bt_cancel.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        // Both dimensions wrap the content, so the popup grows with the text that setBean puts in.
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // An empty background plus outside touchability lets a tap outside close the popup, and
        // that path also reaches the finish callback.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Alpha is restored before the callback runs, so the caller sees an undimmed window when
        // it reacts.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1.0f);
            if (mOnFinishListener != null) {
                mOnFinishListener.finish();
            }
        });
        // The window is newly created and not showing, so this always opens it centered.
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else {
                popupWindow.dismiss();
            }
        }
    }


    /**
     * Read at dismiss time and may be null, in which case dismissal only restores the alpha.
     */
    private OnFinishListener mOnFinishListener;

    /**
     * Sets the alpha of the activity window, dimming everything behind the popup rather than the
     * popup itself.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Places the popup at the bottom edge of the given view's window, unlike the centered opening
     * in the constructor.
     */
    public void show(View location) {
        popupWindow.showAtLocation(location, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * A null bean is ignored and the views keep their layout text. Each amount is prefixed with
     * the currency sign by string concatenation, so a bill amount of 100.5 shows as "￥100.5".
     */
    public void setBean(SettlementBillsBean billsBean) {
        if (null != billsBean) {
            totalView.setText("￥" + billsBean.getBillamt());
            advanceView.setText("￥" + billsBean.getAdvanceMoney());
            freeView.setText("￥" + billsBean.getFreeMoney());
            receiveView.setText("￥" + billsBean.getReceiveMoney());
            hasPayView.setText("￥" + billsBean.getHasPayMoney());
            // A fully paid bill gets the "settled, can be viewed in bill query" wording. Otherwise
            // the message says the bill is unsettled and can be finished from bill query.
            if (billsBean.getPayAll()) {
                allPayView.setText("本次单据已结清，");
                lookView.setText("可在【单据查询】里查看");
            } else {
                allPayView.setText("本次单据未结清，");
                lookView.setText("可在【单据查询】里补结算！");
            }
            otherView.setText(billsBean.getPayWay());
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.mOnFinishListener = onFinishListener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
