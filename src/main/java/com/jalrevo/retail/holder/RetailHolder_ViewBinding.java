/*
 * Assigns each of RetailHolder's twenty-two view fields from the row view, then clears them in the
 * same order on unbind. ButterKnife.bind in the holder's constructor creates this object. The
 * stored target is its only state, and it makes unbind a one-time call.
 */
package com.jalrevo.retail.holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It is set in the constructor and nulled by the
   * first unbind, which is how a repeat call is detected.
   */
  private RetailHolder target;

  /**
   * Lookups run in field order and stop at the first failure. A missing id or a view of the wrong
   * class throws an IllegalStateException whose message includes the quoted field name, and fields
   * after it stay unset.
   */
  public RetailHolder_ViewBinding(RetailHolder target, View source) {
    this.target = target;

    target.productPicImageView = Utils.findRequiredViewAsType(source, R.id.productPicImageView, "field 'productPicImageView'", ImageView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.barcodeTextView, "field 'barcodeTextView'", TextView.class);
    // Field names and ids differ here: singlePrice comes from tv_single_price, and the same holds
    // for discountPrice and totalPrice. A rename on either side must match the BindView annotation
    // in RetailHolder.
    target.singlePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'singlePrice'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'discountPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
    target.changPriceAndDiscountTextView = Utils.findRequiredViewAsType(source, R.id.changPriceAndDiscountTextView, "field 'changPriceAndDiscountTextView'", TextView.class);
    target.reduceImageView = Utils.findRequiredViewAsType(source, R.id.reduceImageView, "field 'reduceImageView'", ImageView.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.deleteMarkImageView = Utils.findRequiredViewAsType(source, R.id.deleteMarkImageView, "field 'deleteMarkImageView'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_presentation = Utils.findRequiredViewAsType(source, R.id.tv_presentation, "field 'tv_presentation'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_change_price = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tv_change_price'", TextView.class);
    target.tv_alter_num = Utils.findRequiredViewAsType(source, R.id.tv_alter_num, "field 'tv_alter_num'", TextView.class);
    // colorSize is likewise bound from tv_color_size; the quoted string uses the field name, not
    // the id.
    target.colorSize = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'colorSize'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    // The view with this id must be a ConstraintLayout or a subclass, otherwise the type check
    // fails.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailHolder target = this.target;
    // A second call finds target already null and throws instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPicImageView = null;
    target.productNameTextView = null;
    target.barcodeTextView = null;
    target.singlePrice = null;
    target.discountPrice = null;
    target.totalPrice = null;
    target.changPriceAndDiscountTextView = null;
    target.reduceImageView = null;
    target.addImageView = null;
    target.tv_num = null;
    target.deleteMarkImageView = null;
    target.ll_bottom = null;
    target.tv_presentation = null;
    target.tv_more = null;
    target.tv_change_price = null;
    target.tv_alter_num = null;
    target.colorSize = null;
    target.tv_delete = null;
    target.cl = null;
    target.iv_flag = null;
    target.iv_xun = null;
    target.tv_switch = null;
  }
}
