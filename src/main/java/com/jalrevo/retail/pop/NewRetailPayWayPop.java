/*
 * Lets the user pick a payment method from a four-column grid in a full-width, 180dp-tall popup at
 * the bottom of the screen. Creating the object inflates the layout and wires the grid. It then
 * builds an inner PopupWindow around that view and shows it at once, dimming the activity to half
 * alpha until it is dismissed. When the adapter reports a tap, the chosen PayWayBean goes to the
 * registered OnClickPayWayListener and the popup closes. setData supplies the pay ways, and show
 * can display the inner window again.
 */
package com.jalrevo.retail.pop;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.retail.adapter.NewRetailPayWayAdapter;
import com.jalrevo.util.UIUtils;

import java.util.List;

/**
 * 选择支付方式popupwindow
 */

public class NewRetailPayWayPop extends PopupWindow {


    private YunBaseActivity activity;
    private RecyclerView rv_pay_way;
    private NewRetailPayWayAdapter adapter;

    /**
     * The window that is actually shown and dismissed; this object's own PopupWindow state is not
     * used for display.
     */
    private PopupWindow popupWindow;


    public NewRetailPayWayPop(YunBaseActivity activity) {
        this(activity, null);
    }

    public NewRetailPayWayPop(YunBaseActivity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public NewRetailPayWayPop(YunBaseActivity activity, AttributeSet attrs, int defStyle) {
        super(activity, attrs, defStyle);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_other_pay_way, null);
        rv_pay_way = view.findViewById(R.id.rv_pay_way);
        initRecycler();

        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(180));

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal, including the one after a pay way is chosen, and restores full
        // window alpha.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });

        // Right after construction the window is not showing, so this branch shows it immediately.
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                //设置背景半透明
                backgroundAlpha(0.5f);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    private void initRecycler() {
        //网格布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        // With vertical orientation the span count of 4 sets the columns, so pay ways fill rows of
        // four and the grid grows downward.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SureCancelCallBack<PayWayBean> callBack = new SureCancelCallBack<PayWayBean>() {
            @Override
            public void sure(PayWayBean payWay) {
                // The popup is closed only when a listener is registered; with none set, a tap
                // does nothing and the popup stays open.
                if (mOnClickPayWayListener != null) {
                    mOnClickPayWayListener.payWay(payWay);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void cancel() {

            }
        };
        // The adapter starts with no list; entries only arrive through setData.
        adapter = new NewRetailPayWayAdapter(activity, null, callBack);
        rv_pay_way.setLayoutManager(layoutManager);
        rv_pay_way.setAdapter(adapter);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while the popup is shown, 1 after it is
     * dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        backgroundAlpha(0.5f);
    }

    public void setData(List<PayWayBean> payWayBeanList) {
        // A null or empty list hides the grid instead of leaving old entries visible; a later
        // non-empty list makes it visible again.
        if (payWayBeanList != null && payWayBeanList.size() > 0) {
            rv_pay_way.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyStoreColorSizeListChanged(payWayBeanList);
            }
        } else {
            rv_pay_way.setVisibility(View.GONE);
        }
    }

    /**
     * Read when a tap happens rather than when the popup is built, so it may be set before or
     * after the popup appears; it stays null until setOnClickPayWayListener is called.
     */
    private OnClickPayWayListener mOnClickPayWayListener;

    public interface OnClickPayWayListener {
        void payWay(PayWayBean payWay);
    }

    public void setOnClickPayWayListener(OnClickPayWayListener onClickPayWayListener) {
        this.mOnClickPayWayListener = onClickPayWayListener;
    }
}
