/*
 * Binds the four text views of one InputBatchViewHolder row (batch, birth date, valid date and
 * quantity) and releases them on unbind. Each lookup must find a TextView under source, or the
 * constructor throws.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills InputBatchViewHolder's 4 view fields by id, and clears them in
 * unbind. InputBatchViewHolder carries no @BindView/@OnClick annotations, so the ids here come
 * from the R.id cases of its click handler and from its field names.
 */
public class InputBatchViewHolder_ViewBinding implements Unbinder {
  private InputBatchViewHolder target;

  @UiThread
  public InputBatchViewHolder_ViewBinding(InputBatchViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the message thrown when the id is missing or is not a
    // TextView.
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputBatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws rather than clearing the
    // fields twice.
    this.target = null;

    target.tvBatch = null;
    target.tvBirthDate = null;
    target.tvValidDate = null;
    target.tvQty = null;
  }
}
