/*
 * Binds thirteen views of ApplyBillsDetailActivity by id into its fields, in the ButterKnife
 * style; it sets no click listeners. unbind nulls the same thirteen fields, and a second call
 * throws because the target reference is cleared first.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ApplyBillsDetailActivity_ViewBinding implements Unbinder {
  private ApplyBillsDetailActivity target;

  /**
   * Searches the activity window's decor view, so all ids must be in the activity's current
   * content.
   */
  public ApplyBillsDetailActivity_ViewBinding(ApplyBillsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyBillsDetailActivity_ViewBinding(ApplyBillsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type; the quoted text
    // names the field in the error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tvBillsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bills_number, "field 'tvBillsNumber'", TextView.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvApplyProduct = Utils.findRequiredViewAsType(source, R.id.rv_apply_product, "field 'rvApplyProduct'", RecyclerView.class);
    target.btCheck = Utils.findRequiredViewAsType(source, R.id.bt_check, "field 'btCheck'", Button.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.llSomeBt = Utils.findRequiredViewAsType(source, R.id.ll_some_bt, "field 'llSomeBt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields makes any later unbind fail with
    // IllegalStateException.
    ApplyBillsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvBillsNumber = null;
    target.tvApplyName = null;
    target.tvApplyDate = null;
    target.tvSelectStore = null;
    target.tvRemark = null;
    target.rvApplyProduct = null;
    target.btCheck = null;
    target.btSave = null;
    target.llSomeBt = null;
  }
}
