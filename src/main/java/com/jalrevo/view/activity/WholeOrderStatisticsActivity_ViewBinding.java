/*
 * Binds WholeOrderStatisticsActivity's views to its package-private fields through ButterKnife's
 * Utils lookups by resource id. Every lookup is required, so a missing id or a wrong view type
 * throws while binding. The back, filter, search and scan views also get debouncing click
 * listeners that forward to onViewClicked, and those four views are kept so unbind can detach
 * their listeners. unbind clears every field and may be called only once.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeOrderStatisticsActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null marks the bindings as already cleared.
     */
    private WholeOrderStatisticsActivity target;

    public WholeOrderStatisticsActivity_ViewBinding(WholeOrderStatisticsActivity target) {
        // Searches the activity's decor view, so every id must be present in the content set
        // before ButterKnife.bind is called.
        this(target, target.getWindow().getDecorView());
    }

    public WholeOrderStatisticsActivity_ViewBinding(final WholeOrderStatisticsActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException with the given field description if the id is missing or
        // the view has another type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        View view;
        // The view is found first and cast second, so the raw View can be kept for detaching its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, then calls onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
        target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        rightFunction2TextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        // The search box is required because the activity's key handling and searches read it on
        // every key event.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvProductDetailList = Utils.findRequiredViewAsType(source, R.id.rv_product_detail_list, "field 'rvProductDetailList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", TextView.class);
        target.tvWholeSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_whole_sale_count, "field 'tvWholeSaleCount'", TextView.class);
        target.tvWholeSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_whole_sale_money, "field 'tvWholeSaleMoney'", TextView.class);
        target.tvWholeBackCount = Utils.findRequiredViewAsType(source, R.id.tv_whole_back_count, "field 'tvWholeBackCount'", TextView.class);
        target.tvWholeBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_whole_back_money, "field 'tvWholeBackMoney'", TextView.class);
        // Bound so onCreate can hide the return-order row for both screen types.
        target.ll_backOrder = Utils.findRequiredViewAsType(source, R.id.ll_backOrder, "field 'll_backOrder'", LinearLayout.class);
    }

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View backImageViewView;
    private View rightFunction2TextViewView;
    private View tvSearchView;
    private View ivScanView;

    @Override
    public void unbind() {
        WholeOrderStatisticsActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rvProductDetailList = null;
        target.ivScan = null;
        target.tvSendCount = null;
        target.tvWholeSaleCount = null;
        target.tvWholeSaleMoney = null;
        target.tvWholeBackCount = null;
        target.tvWholeBackMoney = null;
        target.ll_backOrder = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the activity
        // through target.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        rightFunction2TextViewView.setOnClickListener(null);
        rightFunction2TextViewView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
