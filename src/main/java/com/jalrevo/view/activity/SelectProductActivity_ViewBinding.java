/*
 * Binds SelectProductActivity's views to its fields with ButterKnife and later clears them.
 * Besides the title bar and search row it binds a single product RecyclerView and the
 * shopping-cart footer. The back, scan, search and check views get debounced listeners that all
 * call target.onViewClicked, which must tell them apart by the clicked view. unbind nulls the
 * fields, detaches those four listeners and refuses a second call.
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

public class SelectProductActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null to detect a repeat call.
     */
    private SelectProductActivity target;

    /**
     * References kept only so unbind can clear their click listeners.
     */
    private View backImageViewView;
    private View tvSearchView;
    private View ivScanView;
    private View tvCheckView;

    public SelectProductActivity_ViewBinding(SelectProductActivity target) {
        // Looks views up under the decor view, so the activity must already have set its content
        // view. A missing id or a mismatched type throws during construction.
        this(target, target.getWindow().getDecorView());
    }

    public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // The description text names both the field and the handler, so the error message points
        // at both if this id is missing.
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // Repeated clicks in quick succession are ignored by the debouncing listener, so
        // onViewClicked runs once for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        // The tv_search view must be an ImageView; castView throws otherwise.
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvProduct is only stored here; the activity must attach its layout manager and adapter.
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.ivShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        tvCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after the shared reference is set to
        // null.
        SelectProductActivity target = this.target;
        if (target == null) {
            // Reached on a second call, before any of the listener views, which are null by then,
            // are used.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.etSearch = null;
        target.ivScan = null;
        target.tvSearch = null;
        target.rvProduct = null;
        target.ivShoppingCar = null;
        target.tvGoodsNum = null;
        target.tvShoppingCarTotal = null;
        target.tvCheck = null;
        target.llRootCheckBottom = null;

        // Detaching the listeners breaks their link to the activity, so a surviving view cannot
        // call onViewClicked after unbinding.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
    }
}
