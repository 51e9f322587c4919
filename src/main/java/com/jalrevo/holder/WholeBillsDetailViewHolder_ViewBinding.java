/*
 * Connects the seven view fields of a WholeBillsDetailViewHolder to the views of its row and
 * detaches them again. The constructor looks each view up by id under the given root and writes it
 * straight into the holder's field, so the holder must exist before this binding is made. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.MultipleLineTextView;

/**
 * ButterKnife binding: fills WholeBillsDetailViewHolder's 7 view fields by id, and clears them in
 * unbind. WholeBillsDetailViewHolder carries no @BindView/@OnClick annotations, so the ids here
 * come from the R.id cases of its click handler and from its field names.
 */
public class WholeBillsDetailViewHolder_ViewBinding implements Unbinder {
  private WholeBillsDetailViewHolder target;

  @UiThread
  public WholeBillsDetailViewHolder_ViewBinding(WholeBillsDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name only labels that error.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MultipleLineTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeBillsDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what makes a second unbind fail at the
    // check above.
    this.target = null;

    target.tvIndex = null;
    target.tvBar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvSellPrice = null;
    target.tvPresent = null;
  }
}
