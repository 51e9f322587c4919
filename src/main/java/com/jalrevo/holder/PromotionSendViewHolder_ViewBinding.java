/*
 * Binds a PromotionSendViewHolder's check image and two TextViews from source, then clears them in
 * unbind. target carries the holder between the constructor and the single allowed unbind.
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
 * ButterKnife binding: fills PromotionSendViewHolder's 3 view fields by id, and clears them in
 * unbind. PromotionSendViewHolder carries no @BindView/@OnClick annotations, so the ids here come
 * from the R.id cases of its click handler and from its field names.
 */
public class PromotionSendViewHolder_ViewBinding implements Unbinder {
  private PromotionSendViewHolder target;

  @UiThread
  public PromotionSendViewHolder_ViewBinding(PromotionSendViewHolder target, View source) {
    this.target = target;

    // The ids iv_check and tv_name also serve PromotionSendProductViewHolder. Each binding
    // searches its own source view, so they do not collide.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionSendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding no longer references the holder; the remaining lines only clear
    // the holder's own fields.
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.tvDes = null;
  }
}
