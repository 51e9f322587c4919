/*
 * Binds FullReductionPromotionActivity's title bar, tab strip and pager into its fields, and
 * forwards clicks on the back view to onViewClicked. unbind nulls the fields and removes that one
 * listener. The one-argument constructor searches the decor view, so it depends on setContentView
 * having run.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalrevo.R;

/**
 * ButterKnife binding: fills FullReductionPromotionActivity's 5 view fields and routes clicks on 1
 * view to onViewClicked by id, and clears them in unbind. FullReductionPromotionActivity carries
 * no @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class FullReductionPromotionActivity_ViewBinding implements Unbinder {
  /**
   * target is cleared on unbind, and that null is what makes a second unbind fail.
   */
  private FullReductionPromotionActivity target;

  /**
   * The back view has no activity field, so this reference is the only way unbind can reach it to
   * detach the listener.
   */
  private View backImageViewView;

  @UiThread
  public FullReductionPromotionActivity_ViewBinding(FullReductionPromotionActivity target) {
    // The decor view covers the whole window, so all of the layout's ids can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullReductionPromotionActivity_ViewBinding(final FullReductionPromotionActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // ctl is looked up as a CommonTabLayout, so the layout's ctl view must be that class or a
    // subclass, or the lookup throws.
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // A missing backImageView id throws IllegalStateException, naming the method it was meant to
    // serve.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    // The debouncing wrapper drops repeat back clicks that arrive before the last one is handled,
    // then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullReductionPromotionActivity target = this.target;
    // A second unbind throws rather than touching the already-nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.ctl = null;
    target.viewPager = null;

    // Detaching the listener releases the view's hold on the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
