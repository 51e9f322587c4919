/*
 * Looks up the promotion-plan screen's tab bar, pager, title bar and two buttons under one root
 * view and stores them in the activity's fields. Taps on the confirm button go to the activity's
 * onViewClicked. A binding is made once, after the activity's layout is set, and holds the
 * activity until unbind. unbind nulls every field, then removes the listener, and may run only
 * once.
 */
package com.jalrevo.retail.acivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalrevo.R;

/**
 * ButterKnife binding: fills NewRetailPromotionPlanActivity's 8 view fields and routes clicks on 1
 * view to onViewClicked by id, and clears them in unbind. NewRetailPromotionPlanActivity carries
 * no @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class NewRetailPromotionPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it doubles as the guard that detects a second
   * unbind.
   */
  private NewRetailPromotionPlanActivity target;

  /**
   * Kept apart from target.btSure so unbind can still reach the view and remove its listener after
   * that field has been nulled.
   */
  private View btSureView;

  @UiThread
  public NewRetailPromotionPlanActivity_ViewBinding(NewRetailPromotionPlanActivity target) {
    // Resolves every id inside the window's decor view, so this must run after setContentView, or
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRetailPromotionPlanActivity_ViewBinding(final NewRetailPromotionPlanActivity target, View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // bt_sure is both a field and a click source, so it is found once, cast to Button and reused
    // for the listener. A missing id or a non-Button view throws here and stops the rest of the
    // binding.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.back_image_view, "field 'backImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.btChooseAll = Utils.findRequiredViewAsType(source, R.id.bt_choose_all, "field 'btChooseAll'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRetailPromotionPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.viewPager = null;
    target.btSure = null;
    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.btChooseAll = null;

    // Clearing the listener releases the anonymous class and the target it captured, so the views
    // no longer keep the activity alive.
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
