/*
 * Binds the views of one row layout to the public fields of a NewAddApplyBillsViewHolder, and
 * clears them again on unbind. The constructor looks up each field's view by resource id in the
 * source view and stores it on the holder. unbind() clears the back-reference first, then nulls
 * every field it set. It may run only once per binding.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewAddApplyBillsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private NewAddApplyBillsViewHolder target;

  /**
   * Each lookup is required: if the id is absent from source or the view has another class,
   * ButterKnife throws an IllegalStateException naming the field, so the holder is never left half
   * bound.
   */
  public NewAddApplyBillsViewHolder_ViewBinding(NewAddApplyBillsViewHolder target, View source) {
    this.target = target;

    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvProductSize'", TextView.class);
    target.tvProductRepertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_product_repertory_count, "field 'tvProductRepertoryCount'", TextView.class);
    // Looked up as an EditText, so the layout must hold an editable widget under this id.
    target.tvProductCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_product_current_count, "field 'tvProductCurrentCount'", EditText.class);
    target.tvProductCurrentCount2 = Utils.findRequiredViewAsType(source, R.id.tv_product_current_count2, "field 'tvProductCurrentCount2'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAddApplyBillsViewHolder target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call cannot run the loop
    // twice.
    this.target = null;

    target.ivDelete = null;
    target.tvProductName = null;
    target.tvProductBar = null;
    target.tvProductType = null;
    target.tvProductSize = null;
    target.tvProductRepertoryCount = null;
    target.tvProductCurrentCount = null;
    target.tvProductCurrentCount2 = null;
  }
}
