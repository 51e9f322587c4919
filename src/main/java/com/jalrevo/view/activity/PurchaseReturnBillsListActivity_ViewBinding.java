/*
 * Connects PurchaseReturnBillsListActivity's view fields to its layout and routes its clicks. The
 * constructor looks up each view by id in the given root view and stores it on the activity. It
 * also puts debouncing click listeners on the back icon, the filter label and the search icon, and
 * all three call onViewClicked. unbind sets the activity's view fields back to null and removes
 * those listeners, and it can succeed only once.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseReturnBillsListActivity_ViewBinding implements Unbinder {
    private PurchaseReturnBillsListActivity target;

    /**
     * These views are kept so that unbind can remove their click listeners.
     */
    private View backImageViewClickView;
    private View rightFunction2TextViewClickView;
    private View tvSearchClickView;

    public PurchaseReturnBillsListActivity_ViewBinding(PurchaseReturnBillsListActivity target) {
        // Looks views up under the window's decor view, so it must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseReturnBillsListActivity_ViewBinding(final PurchaseReturnBillsListActivity target, View source) {
        this.target = target;

        // A view that is required but missing makes the lookup fail, and the quoted field
        // description goes into the error message.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
        target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        rightFunction2TextViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        // The view with id tv_search must be an ImageView, or the cast fails.
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        tvSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llRoot is bound as a plain View from include_search, so no cast is needed.
        target.llRoot = Utils.findRequiredView(source, R.id.include_search, "field 'llRoot'");
        target.rvSelectNotCheckBills = Utils.findRequiredViewAsType(source, R.id.rv_select_not_check_bills, "field 'rvSelectNotCheckBills'", RecyclerView.class);
        target.btOpenNewBills = Utils.findRequiredViewAsType(source, R.id.bt_open_new_bills, "field 'btOpenNewBills'", Button.class);
    }

    @Override
    public void unbind() {
        PurchaseReturnBillsListActivity target = this.target;
        // A second call to unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.etSearch = null;
        target.ivScan = null;
        target.tvSearch = null;
        target.llRoot = null;
        target.rvSelectNotCheckBills = null;
        target.btOpenNewBills = null;

        // Removing the listeners stops later clicks from reaching the activity once it is unbound.
        backImageViewClickView.setOnClickListener(null);
        backImageViewClickView = null;
        rightFunction2TextViewClickView.setOnClickListener(null);
        rightFunction2TextViewClickView = null;
        tvSearchClickView.setOnClickListener(null);
        tvSearchClickView = null;
    }
}
