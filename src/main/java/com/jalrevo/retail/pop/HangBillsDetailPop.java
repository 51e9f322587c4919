/*
 * Shows a product list in a full-width, 315dp-tall popup at the bottom of the screen and dims the
 * activity behind it. The constructor inflates the layout and sets up a vertical RecyclerView with
 * dividers. It then wraps that view in an inner PopupWindow and calls showAtLocation on it at
 * once. That inner window, not this object, is the one shown and dismissed. setData fills the
 * adapter afterwards, and show can bring the inner window up again.
 */
package com.jalrevo.retail.pop;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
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
import com.jalrevo.entity.ProductBean;
import com.jalrevo.retail.adapter.HangBillsProductAdapter;
import com.jalrevo.util.UIUtils;

import java.util.List;

public class HangBillsDetailPop extends PopupWindow {
    /**
     * Used both as the context for the list and as the owner of the window whose alpha is changed.
     */
    private YunBaseActivity activity;
    private RecyclerView rv_product_list;
    private HangBillsProductAdapter adapter;
    private PopupWindow popupWindow;


    public HangBillsDetailPop(YunBaseActivity activity) {
        this(activity, null);
    }

    public HangBillsDetailPop(YunBaseActivity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public HangBillsDetailPop(YunBaseActivity activity, AttributeSet attrs, int defStyle) {
        super(activity, attrs, defStyle);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_hang_bills_detail, null);
        rv_product_list = (RecyclerView) view.findViewById(R.id.rv_product_list);
        initRecycler();

        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(315));

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Every dismissal passes through this listener, including a touch outside the popup, so
        // the half alpha set when showing is put back to full.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });

        if (popupWindow != null) {
            // The window was created just above and is not showing yet, so this branch shows it:
            // constructing the object is enough to display the popup.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no list; rows only arrive through setData.
        adapter = new HangBillsProductAdapter(activity, null);
        rv_product_list.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rv_product_list.setLayoutManager(layoutManager);
        rv_product_list.setAdapter(adapter);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while the popup is up, 1 once it is
     * dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public void show(View parent) {
        // Shows the inner window at the bottom of parent and dims the activity; the dismiss
        // listener set in the constructor undoes the dimming.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        backgroundAlpha(0.5f);
    }

    public void setData(List<ProductBean> list) {
        // A null or empty list changes nothing, so any rows set earlier stay on screen.
        if (list != null && list.size() > 0) {
            rv_product_list.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyProductListChanged(list);
            }
        }
    }
}
