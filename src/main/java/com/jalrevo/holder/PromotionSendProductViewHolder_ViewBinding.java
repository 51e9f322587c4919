/*
 * Binds a PromotionSendProductViewHolder's check image, four TextViews and one untyped count view,
 * and nulls them all in unbind. The holder is kept in target between the two calls. unbind throws
 * when called after the bindings are already cleared.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills PromotionSendProductViewHolder's 6 view fields by id, and clears them
 * in unbind. PromotionSendProductViewHolder carries no @BindView/@OnClick annotations, so the ids
 * here come from the R.id cases of its click handler and from its field names.
 */
public class PromotionSendProductViewHolder_ViewBinding implements Unbinder {
  private PromotionSendProductViewHolder target;

  @UiThread
  public PromotionSendProductViewHolder_ViewBinding(PromotionSendProductViewHolder target, View source) {
    this.target = target;

    // ivCheck must be an ImageView in the row layout; otherwise the type check throws, naming the
    // field given here.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'tvAddPrice'", TextView.class);
    // viewCount only has to exist: findRequiredView does no cast, so any View type works.
    target.viewCount = Utils.findRequiredView(source, R.id.view_count, "field 'viewCount'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionSendProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvAddPrice = null;
    target.viewCount = null;
    target.tvCount = null;
  }
}
