/*
 * Connects each view field of an adjust-price row holder to its view in the row layout, and
 * releases those references again. The constructor fills every field from the inflated row view.
 * Each field is stored on the holder passed in, and that holder is kept until unbind is called.
 * Calling unbind a second time throws, so each instance releases its holder exactly once.
 */
package com.jalrevo.activity.adjustmentprice.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

/**
 * Implements Butter Knife's Unbinder, so whoever holds the return value of the bind call can later
 * drop the holder's view references through unbind.
 */
public class AdjustPriceAdapter$AdjustViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that was bound. It stays non-null from construction until the first unbind, and
   * unbind uses it being null to detect a repeated call.
   */
  private AdjustPriceAdapter.AdjustViewHolder target;

  /**
   * Looks up each view under source by its resource id and casts it to the field's declared type.
   * findRequiredViewAsType throws if the id is missing from the layout or the view has a different
   * class. The quoted field name is what appears in that exception's message, so a layout change
   * that drops or retypes any of these views fails here, when the holder is created, and not later
   * with a null field.
   */
  public AdjustPriceAdapter$AdjustViewHolder_ViewBinding(AdjustPriceAdapter.AdjustViewHolder target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'tvProductBar'", TextView.class);
    target.tvNorm = Utils.findRequiredViewAsType(source, R.id.tv_norm, "field 'tvNorm'", TextView.class);
    target.imgPull = Utils.findRequiredViewAsType(source, R.id.img_pull, "field 'imgPull'", ImageView.class);
    target.ll_price_content = Utils.findRequiredViewAsType(source, R.id.ll_price_content, "field 'll_price_content'", LinearLayout.class);
    target.ll_adjust_price_item = Utils.findRequiredViewAsType(source, R.id.ll_adjust_price_item, "field 'll_adjust_price_item'", LinearLayout.class);
    // The ten price editors come in old/new pairs for five price kinds. The adapter reads and
    // writes all of them, so each pair must exist in the row layout.
    target.et_old_enterPrice = Utils.findRequiredViewAsType(source, R.id.et_old_enterPrice, "field 'et_old_enterPrice'", LastInputEditText.class);
    target.et_new_enterPrice = Utils.findRequiredViewAsType(source, R.id.et_new_enterPrice, "field 'et_new_enterPrice'", LastInputEditText.class);
    target.et_old_sellPrice = Utils.findRequiredViewAsType(source, R.id.et_old_sellPrice, "field 'et_old_sellPrice'", LastInputEditText.class);
    target.et_new_sellPrice = Utils.findRequiredViewAsType(source, R.id.et_new_sellPrice, "field 'et_new_sellPrice'", LastInputEditText.class);
    target.et_old_memberPrice = Utils.findRequiredViewAsType(source, R.id.et_old_memberPrice, "field 'et_old_memberPrice'", LastInputEditText.class);
    target.et_new_memberPrice = Utils.findRequiredViewAsType(source, R.id.et_new_memberPrice, "field 'et_new_memberPrice'", LastInputEditText.class);
    target.et_old_lowestPrice = Utils.findRequiredViewAsType(source, R.id.et_old_lowestPrice, "field 'et_old_lowestPrice'", LastInputEditText.class);
    target.et_new_lowestPrice = Utils.findRequiredViewAsType(source, R.id.et_new_lowestPrice, "field 'et_new_lowestPrice'", LastInputEditText.class);
    target.et_old_pfPrice = Utils.findRequiredViewAsType(source, R.id.et_old_pfPrice, "field 'et_old_pfPrice'", LastInputEditText.class);
    target.et_new_PfPrice = Utils.findRequiredViewAsType(source, R.id.et_new_PfPrice, "field 'et_new_PfPrice'", LastInputEditText.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local and clears it before nulling the views. After this, any
    // further unbind call reaches the throw below.
    AdjustPriceAdapter.AdjustViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views alive after unbind. Any
    // code that later touches these fields without binding again gets a NullPointerException.
    target.tvProductName = null;
    target.tvProductBar = null;
    target.tvNorm = null;
    target.imgPull = null;
    target.ll_price_content = null;
    target.ll_adjust_price_item = null;
    target.et_old_enterPrice = null;
    target.et_new_enterPrice = null;
    target.et_old_sellPrice = null;
    target.et_new_sellPrice = null;
    target.et_old_memberPrice = null;
    target.et_new_memberPrice = null;
    target.et_old_lowestPrice = null;
    target.et_new_lowestPrice = null;
    target.et_old_pfPrice = null;
    target.et_new_PfPrice = null;
    target.btDelete = null;
    target.delete = null;
  }
}
