/*
 * Connects ProductSaleDetailsActivity's view fields and click handling to a layout. The
 * constructor looks up each required id in the source view and assigns the matching activity
 * field. It also attaches debounced click listeners that send taps on the back arrow, the filter
 * text and the search icon to onViewClicked. unbind undoes all of this once: it clears the fields
 * and detaches the listeners.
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

public class ProductSaleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept with the three clickable views so that unbind can clear the activity's fields and
     * detach their listeners.
     */
    private ProductSaleDetailsActivity target;

    private View backImageViewView;
    private View tvRightView;
    private View ivSearchView;

    public ProductSaleDetailsActivity_ViewBinding(ProductSaleDetailsActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ProductSaleDetailsActivity_ViewBinding(final ProductSaleDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // string names the field in that error.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap does not start two requests or two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.iv_product_icon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'iv_product_icon'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_bar_code = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tv_bar_code'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
        target.tv_in_price = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tv_in_price'", TextView.class);
        // The search icon has no field in the activity, only the click handler, so only this local
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductSaleDetailsActivity target = this.target;
        // The target is cleared before anything else, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.tv_right = null;
        target.rv_product = null;
        target.et_search = null;
        target.iv_product_icon = null;
        target.tv_product_name = null;
        target.tv_bar_code = null;
        target.tv_unit = null;
        target.tv_spec = null;
        target.tv_sale_price = null;
        target.tv_in_price = null;

        // Detaching the listeners stops the views from holding a reference to the activity after
        // unbind.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
