/*
 * Binds the return-by-bill screen's views into WholeSaleReturnByBillsActivity through ButterKnife.
 * The constructor fills the activity's fields in layout-lookup order and routes clicks on the back
 * icon and on tv_check to the activity's single onViewClicked, which receives the tapped view.
 * unbind clears those fields and both listeners. It must be called exactly once, after the
 * activity no longer needs its views.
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

public class WholeSaleReturnByBillsActivity_ViewBinding implements Unbinder {
  private WholeSaleReturnByBillsActivity target;

  /**
   * These two references exist only so that unbind can still reach the clickable views after it
   * has nulled the matching activity fields.
   */
  private View backImageViewView;

  private View tvCheckView;

  public WholeSaleReturnByBillsActivity_ViewBinding(WholeSaleReturnByBillsActivity target) {
    // Depends on setContentView having already run; otherwise the lookups below find no views and
    // throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public WholeSaleReturnByBillsActivity_ViewBinding(final WholeSaleReturnByBillsActivity target, View source) {
    // If a lookup further down throws, the fields and listeners set before it stay in place, and
    // because no binding object is returned, unbind can never be called to undo them.
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Both listeners call the same onViewClicked, so the view passed in is the only way the
    // activity can tell the back icon from tv_check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // On this screen rightFunction2TextView is only stored and gets no click listener.
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
    // etRemark is resolved as a TextView, so an EditText in the layout also passes the cast, since
    // EditText extends TextView.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    target.ivShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    // The debouncing listener drops a second click that arrives within the same main-thread pass,
    // so a double tap on tv_check reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
  }

  @Override
  public void unbind() {
    WholeSaleReturnByBillsActivity target = this.target;
    // Nulling target first means a repeated unbind fails here instead of with a
    // NullPointerException on the cleared view references below.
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
    target.tvInprice = null;

    // The anonymous listeners capture the constructor's target rather than this.target. Clearing
    // the field alone would not stop clicks from reaching the activity, so the listeners are
    // removed as well.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
