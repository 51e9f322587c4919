/*
 * Binds the activity's view fields to layout views by id and routes clicks on the back icon,
 * filter text and search icon to onViewClicked. The one-argument constructor searches under the
 * window's decor view, so it only finds views once the layout is set. unbind nulls each bound
 * field and detaches the three click listeners; a second call throws IllegalStateException.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeOrPurchaseOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which also marks the binding as already cleared.
     */
    private WholeOrPurchaseOrderDetailActivity target;

    /**
     * Kept only so that unbind can detach the click listeners these views hold.
     */
    private View backImageViewView;
    private View rightFunction2TextViewView;
    private View tvSearchView;

    public WholeOrPurchaseOrderDetailActivity_ViewBinding(WholeOrPurchaseOrderDetailActivity target) {
        // The decor view is used as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public WholeOrPurchaseOrderDetailActivity_ViewBinding(final WholeOrPurchaseOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // The debouncing listener drops extra taps that arrive before its reset is posted, so a
        // double tap does not run onViewClicked twice.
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
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
        target.tvInPrice = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tvInPrice'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The search control is an ImageView, so the cast must name ImageView.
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
        target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        WholeOrPurchaseOrderDetailActivity target = this.target;
        // target is cleared before the fields are reset, so the binding is already marked as
        // unbound by the time that work runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.tvProductName = null;
        target.tvBarCode = null;
        target.tvUnit = null;
        target.tvSpec = null;
        target.tvSalePrice = null;
        target.tvInPrice = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rvProductDetailList = null;
        target.ivProductIcon = null;

        // Detaching the listeners drops their references to the activity held through target.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        rightFunction2TextViewView.setOnClickListener(null);
        rightFunction2TextViewView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
