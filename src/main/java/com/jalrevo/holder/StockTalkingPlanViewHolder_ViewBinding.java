/*
 * Binds StockTalkingPlanViewHolder's top RelativeLayout and seven text fields to views under
 * source, and unbind drops those references again. Each lookup is required, so a row layout
 * lacking any of the eight ids makes the constructor throw IllegalStateException naming that
 * field.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills StockTalkingPlanViewHolder's 8 view fields by id, and clears them in
 * unbind.
 */
public class StockTalkingPlanViewHolder_ViewBinding implements Unbinder {
  private StockTalkingPlanViewHolder target;

  @UiThread
  public StockTalkingPlanViewHolder_ViewBinding(StockTalkingPlanViewHolder target, View source) {
    this.target = target;

    // rlTop must be a RelativeLayout; the other seven fields are TextViews, and a different view
    // type under any of their ids fails the cast check.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvBillNumber is looked up under R.id.tv_number, not an id matching its name, so both must
    // change together when the layout is edited.
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvBillNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateMan = Utils.findRequiredViewAsType(source, R.id.tv_create_man, "field 'tvCreateMan'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here because the first one already nulled target; the first call
    // resets the reference before clearing the eight fields.
    StockTalkingPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvName = null;
    target.tvBillNumber = null;
    target.tvCreateTime = null;
    target.tvCreateMan = null;
    target.tvStore = null;
    target.tvStoreName = null;
    target.tvType = null;
  }
}
