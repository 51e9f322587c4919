package com.jalrevo.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Sets rv_payway and sends three click views to onViewClicked. The views are kept so that unbind
 * can detach their listeners.
 */
public class OtherWayPayDialog_ViewBinding implements Unbinder {
  private OtherWayPayDialog target;

  private View view2131298096;

  private View view2131298104;

  private View view2131296398;

  public OtherWayPayDialog_ViewBinding(OtherWayPayDialog target) {
    // Searches the window's decor view, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public OtherWayPayDialog_ViewBinding(final OtherWayPayDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    target.rv_payway = Utils.findRequiredViewAsType(source, R.id.rv_payway, "field 'rv_payway'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    view2131298096 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cup_cards, "method 'onViewClicked'");
    view2131298104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    view2131296398 = view;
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
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_payway = null;

    view2131298096.setOnClickListener(null);
    view2131298096 = null;
    view2131298104.setOnClickListener(null);
    view2131298104 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
