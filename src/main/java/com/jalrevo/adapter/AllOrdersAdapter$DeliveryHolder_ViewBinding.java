/*
 * ButterKnife binding for a delivery row holder: the constructor looks up four views by id in the
 * row view and assigns them to the holder's fields, failing if any is missing or of the wrong
 * type. unbind clears them again.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AllOrdersAdapter$DeliveryHolder_ViewBinding implements Unbinder {
  private AllOrdersAdapter.DeliveryHolder target;

  public AllOrdersAdapter$DeliveryHolder_ViewBinding(AllOrdersAdapter.DeliveryHolder target,
      View source) {
    this.target = target;

    target.tv_proposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tv_proposer'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllOrdersAdapter.DeliveryHolder target = this.target;
    // unbind works only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_proposer = null;
    target.tv_date = null;
    target.order_num = null;
    target.iv_status = null;
  }
}
