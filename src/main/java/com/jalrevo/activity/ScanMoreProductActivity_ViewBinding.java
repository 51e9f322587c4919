/*
 * Binds the views of ScanMoreProductActivity's layout to the activity's fields, and later clears
 * them. Either constructor looks up each view by resource id under a root view and assigns it to
 * the activity. unbind nulls those same fields and forgets the activity, so each binding can be
 * cleared only once.
 */
package com.jalrevo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ScanMoreProductActivity_ViewBinding implements Unbinder {
    private ScanMoreProductActivity target;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the
     * activity's whole content.
     */
    public ScanMoreProductActivity_ViewBinding(ScanMoreProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanMoreProductActivity_ViewBinding(ScanMoreProductActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted field name appears in that error.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScanMoreProductActivity target = this.target;
        // A second unbind finds target already null and throws instead of quietly repeating the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.llRoot = null;
        target.rvProduct = null;
        target.llRootCheckBottom = null;
    }
}
