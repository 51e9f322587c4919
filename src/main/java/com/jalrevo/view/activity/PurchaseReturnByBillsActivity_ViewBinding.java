/*
 * Connects PurchaseReturnByBillsActivity's view fields to its layout: header, bill detail labels,
 * remark, product list, cart summary and check button. Clicks on the back icon and on tv_check go
 * through debouncing listeners to onViewClicked. unbind sets every bound field back to null and
 * removes both listeners, and a second call throws IllegalStateException.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseReturnByBillsActivity_ViewBinding implements Unbinder {
    private PurchaseReturnByBillsActivity target;

    /**
     * Only these two views get click listeners, so only they need cleanup in unbind.
     */
    private View backImageViewClickView;
    private View tvCheckClickView;

    public PurchaseReturnByBillsActivity_ViewBinding(PurchaseReturnByBillsActivity target) {
        // Uses the window's decor view as the root, so it must be called after the activity's
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseReturnByBillsActivity_ViewBinding(final PurchaseReturnByBillsActivity target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing from the layout, and the quoted field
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
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
        target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
        // et_remark is cast to TextView, which also accepts an EditText because EditText extends
        // TextView.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
        target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
        target.ivShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        // tvCheck must be a TextView; its click goes to the same onViewClicked handler as the back
        // icon.
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        tvCheckClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom check bar must be a LinearLayout, or the cast fails.
        target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PurchaseReturnByBillsActivity target = this.target;
        // Guards against a second unbind; target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.tvBillNumber = null;
        target.tvGrocersName = null;
        target.tvSaleName = null;
        target.tvHandlerName = null;
        target.etRemark = null;
        target.rvApplyProduct = null;
        target.ivShoppingCar = null;
        target.tvGoodsNum = null;
        target.tvShoppingCarTotal = null;
        target.tvCheck = null;
        target.llRootCheckBottom = null;

        // Clearing the listeners here keeps a debounced click from calling into the activity after
        // unbind.
        backImageViewClickView.setOnClickListener(null);
        backImageViewClickView = null;
        tvCheckClickView.setOnClickListener(null);
        tvCheckClickView = null;
    }
}
