/*
 * Wires DeleteProductActivity's view fields to views under a root view and routes clicks on six of
 * them to the activity's onViewClicked. Views that are only read are cast into their fields.
 * Clickable ones are also stored in this binder and given a debouncing listener, so unbind can
 * remove exactly those listeners later. unbind then nulls the activity's fields and these
 * references, and a second call throws.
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

public class DeleteProductActivity_ViewBinding implements Unbinder {
    private DeleteProductActivity target;

    private View viewBackImageView;
    private View viewRightFunction2TextView;
    private View viewBtInvert;
    private View viewBtDelete;
    private View viewIvScan;
    private View viewTvSearch;

    public DeleteProductActivity_ViewBinding(DeleteProductActivity target) {
        // The decor view is used as the search root, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException naming the quoted field when the id is
     * missing or the view's type differs.
     */
    public DeleteProductActivity_ViewBinding(final DeleteProductActivity target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        viewBackImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same handler, which switches on the clicked
                // view's id.
                target.onViewClicked(p0);
            }
        });
        // rightFunction2TextView gets a listener for select all, while rightFunction1TextView
        // below is only bound, and initViews hides it.
        view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
        target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        viewRightFunction2TextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        // The list and the search box need no click handling, so they are only looked up and cast.
        target.rvDeleteProduct = Utils.findRequiredViewAsType(source, R.id.rv_delete_product, "field 'rvDeleteProduct'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_invert, "field 'btInvert' and method 'onViewClicked'");
        target.btInvert = Utils.castView(view, R.id.bt_invert, "field 'btInvert'", Button.class);
        viewBtInvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
        target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
        viewBtDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast expects an ImageView for tv_search, so the layout must declare that view as an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeleteProductActivity target = this.target;
        // target is the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marked unbound before the views are cleared, so any repeat call fails at the check
        // above.
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.rvDeleteProduct = null;
        target.btInvert = null;
        target.btDelete = null;
        target.etSearch = null;
        target.ivScan = null;
        target.tvSearch = null;

        // Listeners are removed from the stored views, which drops the references they hold to the
        // activity through the anonymous classes.
        viewBackImageView.setOnClickListener(null);
        viewBackImageView = null;
        viewRightFunction2TextView.setOnClickListener(null);
        viewRightFunction2TextView = null;
        viewBtInvert.setOnClickListener(null);
        viewBtInvert = null;
        viewBtDelete.setOnClickListener(null);
        viewBtDelete = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
