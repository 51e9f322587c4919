/*
 * Assigns the fifteen public view fields of a WholeSaleStatisticsViewHolder by resource id and
 * releases them in unbind. ButterKnife.bind in the holder's constructor creates this object on the
 * UI thread. All fifteen lookups run in that constructor, so a single missing id fails the whole
 * holder, and unbind succeeds only on its first call.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleStatisticsViewHolder_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled at the start of unbind; null afterwards means the
     * bindings are gone.
     */
    private WholeSaleStatisticsViewHolder target;

    @UiThread
    public WholeSaleStatisticsViewHolder_ViewBinding(WholeSaleStatisticsViewHolder target, View source) {
        this.target = target;

        // Each message string only labels the field in the exception thrown when the id is missing
        // or the view has the wrong type.
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvBsidName = Utils.findRequiredViewAsType(source, R.id.tv_bsid_name, "field 'tvBsidName'", TextView.class);
        target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        target.tvColourSize = Utils.findRequiredViewAsType(source, R.id.tv_colourSize, "field 'tvColourSize'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
        target.tvInPrice = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tvInPrice'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
        target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
        // Looked up as LinearLayout; any other container type in the layout under this id makes
        // the lookup throw.
        target.ll_present = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'll_present'", LinearLayout.class);
        target.tv_present_qty = Utils.findRequiredViewAsType(source, R.id.tv_present_qty, "field 'tv_present_qty'", TextView.class);
        target.tv_return_qty = Utils.findRequiredViewAsType(source, R.id.tv_return_qty, "field 'tv_return_qty'", TextView.class);
        target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
        target.ll_in_price = Utils.findRequiredViewAsType(source, R.id.ll_in_price, "field 'll_in_price'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholeSaleStatisticsViewHolder target = this.target;
        // A second call throws IllegalStateException, so a double release does not go unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fifteen fields are nulled in the order they were assigned, so the holder keeps no
        // reference to the row's views.
        target.tvProductName = null;
        target.tvBsidName = null;
        target.tvBarCode = null;
        target.tvColourSize = null;
        target.tvUnit = null;
        target.tvSpec = null;
        target.tvSalePrice = null;
        target.tvInPrice = null;
        target.tvSaleCount = null;
        target.tvSaleMoney = null;
        target.ll_present = null;
        target.tv_present_qty = null;
        target.tv_return_qty = null;
        target.tvLast = null;
        target.ll_in_price = null;
    }
}
