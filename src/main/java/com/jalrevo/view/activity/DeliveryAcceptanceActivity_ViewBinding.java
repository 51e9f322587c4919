/*
 * Fills DeliveryAcceptanceActivity's four view fields and installs click forwarding on two further
 * views, and unbind clears both. The one-argument constructor looks in the window's decor view, so
 * the layout must already be set. The clickable views are kept in this object rather than in the
 * activity, so unbind can remove their listeners later.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalrevo.R;

/**
 * ButterKnife binding: fills DeliveryAcceptanceActivity's 4 view fields and routes clicks on 2
 * views to onViewClicked by id, and clears them in unbind. DeliveryAcceptanceActivity carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class DeliveryAcceptanceActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls target, which marks the binding as already cleared.
   */
  private DeliveryAcceptanceActivity target;

  /**
   * Neither clickable view has an activity field. These references exist only so unbind can detach
   * their listeners.
   */
  private View backImageViewView;
  private View tvRightView;

  @UiThread
  public DeliveryAcceptanceActivity_ViewBinding(DeliveryAcceptanceActivity target) {
    // The decor view contains the activity's whole content, so every required id can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAcceptanceActivity_ViewBinding(final DeliveryAcceptanceActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is a different id from the backImageView that receives the back click, so both must
    // exist in the layout for binding to succeed.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tab_layout is bound as the CommonTabLayout from com.flyco.tablayout, so the layout must use
    // that class or a subclass.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    // Each listener forwards the clicked view to onViewClicked, which tells the two apart by id.
    // The debouncing base drops repeat clicks that arrive before the last one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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
    DeliveryAcceptanceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tab_layout = null;
    target.viewPager = null;

    // Removing the listeners breaks the reference from these views back to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
