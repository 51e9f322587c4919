/*
 * Connects OtherWayPayDialog to its inflated layout. It looks up rv_payway and stores it in the
 * dialog's field, then routes clicks on tv_coupon, tv_cup_cards and bt_finish to onViewClicked
 * through debouncing listeners. unbind reverses this once. The single-argument constructor
 * searches the dialog window's decor view, so it must run after setContentView.
 */
package com.jalrevo.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class OtherWayPayDialog_ViewBinding implements Unbinder {
  private OtherWayPayDialog target;

  private View tvCouponView;

  private View tvCupCardsView;

  private View btFinishView;

  public OtherWayPayDialog_ViewBinding(OtherWayPayDialog target) {
    // The decor view holds the layout set by setContentView; calling this earlier finds none of
    // the required views.
    this(target, target.getWindow().getDecorView());
  }

  public OtherWayPayDialog_ViewBinding(final OtherWayPayDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rv_payway or it is not a RecyclerView, naming the field in the
    // message.
    target.rv_payway = Utils.findRequiredViewAsType(source, R.id.rv_payway, "field 'rv_payway'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    tvCouponView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap on bt_finish runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cup_cards, "method 'onViewClicked'");
    tvCupCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherWayPayDialog target = this.target;
    // A second unbind fails here instead of silently clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's field after unbind means any later call to initViewSet will fail.
    target.rv_payway = null;

    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvCupCardsView.setOnClickListener(null);
    tvCupCardsView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
