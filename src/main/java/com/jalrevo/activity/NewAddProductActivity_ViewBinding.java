/*
 * Binds the views of an add-product screen to fields on NewAddProductActivity and sends clicks on
 * eight of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under a root view, casts it to the widget type of the matching field
 * and stores it on the activity. For clickable views, it also keeps the raw View in a private
 * field so that unbind can detach the listener later. unbind clears the activity's fields, removes
 * every listener and drops the kept views; it may run only once, because a second call throws
 * IllegalStateException.
 */
package com.jalrevo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewAddProductActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null marks the bindings as already cleared, and unbind
     * checks for that.
     */
    private NewAddProductActivity target;

    /**
     * These eight fields keep only the views that got a click listener, so unbind can detach them
     * even after the activity's own fields are nulled. Input fields and plain labels are not kept
     * here.
     */
    private View ivBackView;
    private View tvTypeView;
    private View ivCategoryTypeView;
    private View ivUnitView;
    private View tvSupplierView;
    private View ivSupplierView;
    private View btCancelView;
    private View btSureView;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window
     * content. This only works after the activity has set its content view.
     */
    public NewAddProductActivity_ViewBinding(NewAddProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAddProductActivity_ViewBinding(final NewAddProductActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source. The description
        // string becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so the layout's widget types must
        // match the field types.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // A DebouncingOnClickListener drops further clicks until the main thread re-enables it
        // after a handled click, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are looked up and cast in one call and get no listener, so
        // unbind only has to null them.
        target.etBarcode = Utils.findRequiredViewAsType(source, R.id.et_barcode, "field 'etBarcode'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvCategoryType = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'tvCategoryType'", TextView.class);
        // Every click handler passes the clicked view itself. onViewClicked therefore has to tell
        // the eight sources apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_category_type, "field 'ivCategoryType' and method 'onViewClicked'");
        target.ivCategoryType = Utils.castView(view, R.id.iv_category_type, "field 'ivCategoryType'", ImageView.class);
        ivCategoryTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_unit, "field 'ivUnit' and method 'onViewClicked'");
        target.ivUnit = Utils.castView(view, R.id.iv_unit, "field 'ivUnit'", ImageView.class);
        ivUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier' and method 'onViewClicked'");
        target.tvSupplier = Utils.castView(view, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
        tvSupplierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_supplier, "field 'ivSupplier' and method 'onViewClicked'");
        target.ivSupplier = Utils.castView(view, R.id.iv_supplier, "field 'ivSupplier'", ImageView.class);
        ivSupplierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInPrice = Utils.findRequiredViewAsType(source, R.id.et_in_price, "field 'etInPrice'", EditText.class);
        target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'etSellPrice'", EditText.class);
        target.etMemberPrice = Utils.findRequiredViewAsType(source, R.id.et_member_price, "field 'etMemberPrice'", EditText.class);
        // The cancel and confirm buttons share the same handler as the icons, so their behaviour
        // depends entirely on the id branches in onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
        btCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        btSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSpec = Utils.findRequiredViewAsType(source, R.id.et_spec, "field 'etSpec'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvInPrice = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tvInPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable and the field is nulled before the views are
        // cleared, so any later call sees null and throws.
        NewAddProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be collected even while the activity object
        // lives on.
        target.ivBack = null;
        target.etBarcode = null;
        target.etName = null;
        target.tvCategoryType = null;
        target.tvType = null;
        target.ivCategoryType = null;
        target.etUnit = null;
        target.ivUnit = null;
        target.tvSupplier = null;
        target.ivSupplier = null;
        target.etInPrice = null;
        target.etSellPrice = null;
        target.etMemberPrice = null;
        target.btCancel = null;
        target.btSure = null;
        target.etSpec = null;
        target.etAddress = null;
        target.tvInPrice = null;

        // Listeners are removed through the kept views rather than through the activity's fields,
        // which were already nulled above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        ivCategoryTypeView.setOnClickListener(null);
        ivCategoryTypeView = null;
        ivUnitView.setOnClickListener(null);
        ivUnitView = null;
        tvSupplierView.setOnClickListener(null);
        tvSupplierView = null;
        ivSupplierView.setOnClickListener(null);
        ivSupplierView = null;
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        btSureView.setOnClickListener(null);
        btSureView = null;
    }
}
