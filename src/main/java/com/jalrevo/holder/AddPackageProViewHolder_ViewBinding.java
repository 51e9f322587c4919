/*
 * Wires an AddPackageProViewHolder to its row layout: the constructor looks up each view by
 * resource id in the source view and stores it in the holder's public field, and unbind later sets
 * every field back to null. An instance keeps its target only until unbind runs, and unbind may
 * run only once because it throws when the target is already cleared.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AddPackageProViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private AddPackageProViewHolder target;

    /**
     * Each lookup searches the source view tree for the id. It fails with an exception naming the
     * field, through the quoted description string, when the view is missing or of another class,
     * so a layout lacking any of these ids breaks holder creation.
     */
    public AddPackageProViewHolder_ViewBinding(AddPackageProViewHolder target, View source) {
        this.target = target;

        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductBarcode = Utils.findRequiredViewAsType(source, R.id.tv_product_barcode, "field 'tvProductBarcode'", TextView.class);
        target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
        // tv_status is cast to ImageView, matching the field's declared type.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", ImageView.class);
        // view, viewLine and viewLine2 are plain Views, so findRequiredView only checks that the
        // id exists and casts nothing.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvInPrice = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tvInPrice'", TextView.class);
        // llOne through llFive are typed LinearLayout, so those ids must name LinearLayouts in the
        // row layout.
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
        target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.tvPf1Price = Utils.findRequiredViewAsType(source, R.id.tv_pf1_price, "field 'tvPf1Price'", TextView.class);
        target.tvMem1Price = Utils.findRequiredViewAsType(source, R.id.tv_mem1_price, "field 'tvMem1Price'", TextView.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        target.tvPf2Price = Utils.findRequiredViewAsType(source, R.id.tv_pf2_price, "field 'tvPf2Price'", TextView.class);
        target.tvMem2Price = Utils.findRequiredViewAsType(source, R.id.tv_mem2_price, "field 'tvMem2Price'", TextView.class);
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
        target.tvPf3Price = Utils.findRequiredViewAsType(source, R.id.tv_pf3_price, "field 'tvPf3Price'", TextView.class);
        target.tvMem3Price = Utils.findRequiredViewAsType(source, R.id.tv_mem3_price, "field 'tvMem3Price'", TextView.class);
        target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.tvDefaultUnit = Utils.findRequiredViewAsType(source, R.id.tv_default_unit, "field 'tvDefaultUnit'", TextView.class);
        // cb_open_scale must be a CheckBox, and bt_delete and bt_update must be Buttons; a view of
        // another class under those ids fails the cast.
        target.cbOpenScale = Utils.findRequiredViewAsType(source, R.id.cb_open_scale, "field 'cbOpenScale'", CheckBox.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
        target.btUpdate = Utils.findRequiredViewAsType(source, R.id.bt_update, "field 'btUpdate'", Button.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target first makes a second unbind throw instead of
        // nulling an already released holder again.
        AddPackageProViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views, so any read of them
        // after unbind gets null.
        target.tvProductName = null;
        target.tvProductBarcode = null;
        target.tvProductUnit = null;
        target.tvProductCount = null;
        target.tvStatus = null;
        target.view = null;
        target.viewLine = null;
        target.tvSpec = null;
        target.tvInPrice = null;
        target.llOne = null;
        target.tvSellPrice = null;
        target.tvSendPrice = null;
        target.llTwo = null;
        target.tvPf1Price = null;
        target.tvMem1Price = null;
        target.llThree = null;
        target.tvPf2Price = null;
        target.tvMem2Price = null;
        target.llFour = null;
        target.tvPf3Price = null;
        target.tvMem3Price = null;
        target.llFive = null;
        target.viewLine2 = null;
        target.tvDefaultUnit = null;
        target.cbOpenScale = null;
        target.btDelete = null;
        target.btUpdate = null;
        target.rlBottom = null;
    }
}
