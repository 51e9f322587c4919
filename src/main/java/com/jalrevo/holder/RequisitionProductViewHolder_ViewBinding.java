/*
 * Binds the thirteen views of a RequisitionProductViewHolder row and nulls them in unbind. They
 * include a MultipleLineTextView name, a LastInputEditText count field, two Buttons, two
 * LinearLayouts and three ImageViews. Each lookup searches source by id and checks the class. The
 * first failure throws out of the constructor, so no binding exists to unbind the fields set
 * before it. unbind may run once; target is null afterwards.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;
import com.jalrevo.view.widget.MultipleLineTextView;

/**
 * ButterKnife binding: fills RequisitionProductViewHolder's 13 view fields by id, and clears them
 * in unbind.
 */
public class RequisitionProductViewHolder_ViewBinding implements Unbinder {
  private RequisitionProductViewHolder target;

  @UiThread
  public RequisitionProductViewHolder_ViewBinding(RequisitionProductViewHolder target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", MultipleLineTextView.class);
    target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
    target.tvProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_product_index, "field 'tvProductIndex'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // etNum is cast to the app's LastInputEditText rather than EditText. The view under et_num
    // must therefore be that class or a subclass.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // delete and btDelete are both Buttons but come from different ids, delete and bt_delete, so
    // both must be present in the layout.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequisitionProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order, and each one bound above has a matching null here. Any
    // new binding needs both lines.
    target.tvProductName = null;
    target.tvProductBar = null;
    target.tvProductIndex = null;
    target.tvPrice = null;
    target.etNum = null;
    target.tvTotal = null;
    target.delete = null;
    target.llContent = null;
    target.llPrice = null;
    target.iv_xun = null;
    target.ivReduce = null;
    target.ivAdd = null;
    target.btDelete = null;
  }
}
