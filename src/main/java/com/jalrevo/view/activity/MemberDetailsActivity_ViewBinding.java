/*
 * Wires MemberDetailsActivity's view fields and click handling to its layout. The constructor
 * looks up each view by id under the source view and stores it in the activity's package-visible
 * field. It attaches a debouncing listener to the back icon, rightFunction2TextView, bt_back and
 * bt_switch_member, each forwarding to onViewClicked. unbind reverses this by nulling every field
 * and detaching the listeners, and it may be called only once.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
  private MemberDetailsActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View backImageViewClickView;

  private View rightFunction2TextViewClickView;

  private View btBackClickView;

  private View btSwitchMemberClickView;

  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // A required lookup fails with this description text when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClickView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_member_points = Utils.findRequiredViewAsType(source, R.id.tv_member_points, "field 'tv_member_points'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_vip_id = Utils.findRequiredViewAsType(source, R.id.tv_vip_id, "field 'tv_vip_id'", TextView.class);
    target.tv_vip_type = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tv_vip_type'", TextView.class);
    // bt_back and bt_switch_member have no field in the activity; only their click views are kept
    // here.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    btBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_switch_member, "method 'onViewClicked'");
    btSwitchMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tv_member_name = null;
    target.tv_phone_num = null;
    target.tv_member_points = null;
    target.tv_balance = null;
    target.tv_change = null;
    target.tv_vip_id = null;
    target.tv_vip_type = null;

    // Detaching the listeners stops these views from reaching the activity through the click
    // callbacks.
    backImageViewClickView.setOnClickListener(null);
    backImageViewClickView = null;
    rightFunction2TextViewClickView.setOnClickListener(null);
    rightFunction2TextViewClickView = null;
    btBackClickView.setOnClickListener(null);
    btBackClickView = null;
    btSwitchMemberClickView.setOnClickListener(null);
    btSwitchMemberClickView = null;
  }
}
