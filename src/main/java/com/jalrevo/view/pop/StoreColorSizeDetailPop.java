/*
 * A full-width bottom panel that lists colour and size stock details for one item, or a
 * placeholder text when there are none. It shows itself from the constructor through the inner
 * popupWindow, dims the activity to half and restores full brightness on dismissal. The caller
 * then fills it with setTitle and setData. The recycler's adapter is created once with no data and
 * is refreshed only by setData.
 */
package com.jalrevo.view.pop;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.adapter.StoreColorSizeDetailAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.RepertoryInfoBean;

import java.util.List;

public class StoreColorSizeDetailPop extends PopupWindow {
    private YunBaseActivity activity;

    /**
     * setData keeps exactly one of this list and the no-detail text visible.
     */
    public RecyclerView rvStoreDetail;
    public TextView tvNoDetail;
    public TextView tvTitle;
    private StoreColorSizeDetailAdapter adapter;

    private PopupWindow popupWindow;

    public StoreColorSizeDetailPop(YunBaseActivity activity) {
        this(activity, null);
    }

    public StoreColorSizeDetailPop(YunBaseActivity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public StoreColorSizeDetailPop(YunBaseActivity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activity = activity;
        View popWindow = LayoutInflater.from(activity).inflate(R.layout.pop_store_color_size, null);
        tvTitle = popWindow.findViewById(R.id.tv_title);
        rvStoreDetail = popWindow.findViewById(R.id.rv_store_detail);
        tvNoDetail = popWindow.findViewById(R.id.tv_no_detail);
        // Runs before the window is shown, so the list already has its layout manager and adapter
        // when setData is called.
        initRecycler();
        popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                // Anchored at the bottom of the content view's window. An outside tap dismisses
                // it, and the dismiss listener restores full brightness.
                popupWindow.showAtLocation(popWindow, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Created with no data; rows arrive later through notifyStoreColorSizeListChanged.
        adapter = new StoreColorSizeDetailAdapter(activity, null);
        rvStoreDetail.setLayoutManager(layoutManager);
        rvStoreDetail.setAdapter(adapter);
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

    public void setData(List<RepertoryInfoBean.ColorsizelistBean> datas) {
        // Null and empty lists are treated alike: the list is hidden, the no-detail text is shown,
        // and the adapter keeps whatever rows it already had.
        if (datas != null && datas.size() > 0) {
            rvStoreDetail.setVisibility(View.VISIBLE);
            tvNoDetail.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.notifyStoreColorSizeListChanged(datas);
            }
        } else {
            rvStoreDetail.setVisibility(View.GONE);
            tvNoDetail.setVisibility(View.VISIBLE);
        }
    }


    public void setTitle(String name) {
        tvTitle.setText(name);
    }
}
