/*
 * Connects a WantProductApplyConditionsActivity to its layout. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. It also gives eleven
 * clickable views a debouncing click listener, and each listener forwards to the activity's single
 * onViewClicked handler. Those eleven views are kept in this object's own fields so that unbind
 * can later detach their listeners. unbind may run only once; it nulls the activity's view fields
 * again, and a second call throws.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WantProductApplyConditionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that bindings were
   * already cleared.
   */
  private WantProductApplyConditionsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; each View field below follows the
   * same pattern for one clickable view.
   */
  private View llSelectClientView;

  private View llSelectClerkView;

  private View llSelectStatusView;

  private View llOrderStatusView;

  private View backImageViewView;

  private View tvSelectDateView;

  private View btResetView;

  private View btFinishView;

  private View llSelectStoreView;

  private View tvSelectDateEndView;

  /**
   * Held only for its listener: the date row has no matching field on the activity.
   */
  private View llSelectDateView;

  public WantProductApplyConditionsActivity_ViewBinding(WantProductApplyConditionsActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set;
    // otherwise each required lookup throws because the id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public WantProductApplyConditionsActivity_ViewBinding(final WantProductApplyConditionsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the activity field, cached
    // here, and only then given its listener.
    View view;
    // Each lookup throws if the id is absent from the layout, and findRequiredViewAsType also
    // throws if the view is not the given class; the quoted text names the field in that error
    // message.
    target.tvClientHint = Utils.findRequiredViewAsType(source, R.id.tv_client_hint, "field 'tvClientHint'", TextView.class);
    target.tvBillOrders = Utils.findRequiredViewAsType(source, R.id.tv_bill_orders, "field 'tvBillOrders'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.viewSelectStore = Utils.findRequiredView(source, R.id.view_select_store, "field 'viewSelectStore'");
    target.viewSelectBillOder = Utils.findRequiredView(source, R.id.view_select_bill_oder, "field 'viewSelectBillOder'");
    target.viewSelectClient = Utils.findRequiredView(source, R.id.view_select_client, "field 'viewSelectClient'");
    target.viewSelectClerk = Utils.findRequiredView(source, R.id.view_select_clerk, "field 'viewSelectClerk'");
    target.tvSelectBillOrder = Utils.findRequiredViewAsType(source, R.id.tv_select_bill_order, "field 'tvSelectBillOrder'", EditText.class);
    target.llSelectBillOder = Utils.findRequiredViewAsType(source, R.id.ll_select_bill_oder, "field 'llSelectBillOder'", LinearLayout.class);
    target.tvSelectClient = Utils.findRequiredViewAsType(source, R.id.tv_select_client, "field 'tvSelectClient'", TextView.class);
    // The message names both the field and the handler, since this one view fills both roles.
    view = Utils.findRequiredView(source, R.id.ll_select_client, "field 'llSelectClient' and method 'onViewClicked'");
    target.llSelectClient = Utils.castView(view, R.id.ll_select_client, "field 'llSelectClient'", LinearLayout.class);
    llSelectClientView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has finished
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same handler, so the activity must tell them apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvSelectClerk = Utils.findRequiredViewAsType(source, R.id.tv_select_clerk, "field 'tvSelectClerk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_clerk, "field 'llSelectClerk' and method 'onViewClicked'");
    target.llSelectClerk = Utils.castView(view, R.id.ll_select_clerk, "field 'llSelectClerk'", LinearLayout.class);
    llSelectClerkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectStatus = Utils.findRequiredViewAsType(source, R.id.tv_select_status, "field 'tvSelectStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_status, "field 'llSelectStatus' and method 'onViewClicked'");
    target.llSelectStatus = Utils.castView(view, R.id.ll_select_status, "field 'llSelectStatus'", LinearLayout.class);
    llSelectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names here keep the activity's own snake-case spelling, ll_order_status and
    // tv_order_status.
    view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'll_order_status' and method 'onViewClicked'");
    target.ll_order_status = Utils.castView(view, R.id.ll_order_status, "field 'll_order_status'", LinearLayout.class);
    llOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.view_order_clerk = Utils.findRequiredView(source, R.id.view_order_clerk, "field 'view_order_clerk'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_store, "field 'llSelectStore' and method 'onViewClicked'");
    target.llSelectStore = Utils.castView(view, R.id.ll_select_store, "field 'llSelectStore'", LinearLayout.class);
    llSelectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
    target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
    tvSelectDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound only for its click handler: it is not cast and not stored on the activity,
    // so unbind clears no activity field for it.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    llSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second unbind throws
    // rather than touching the views again.
    WantProductApplyConditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor set, in the same order, so the activity no longer
    // refers to the released views.
    target.tvClientHint = null;
    target.tvBillOrders = null;
    target.tvStatus = null;
    target.viewSelectStore = null;
    target.viewSelectBillOder = null;
    target.viewSelectClient = null;
    target.viewSelectClerk = null;
    target.tvSelectBillOrder = null;
    target.llSelectBillOder = null;
    target.tvSelectClient = null;
    target.llSelectClient = null;
    target.tvSelectClerk = null;
    target.llSelectClerk = null;
    target.tvSelectStatus = null;
    target.llSelectStatus = null;
    target.ll_order_status = null;
    target.tv_order_status = null;
    target.view_order_clerk = null;
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvSelectDate = null;
    target.tvSelectStore = null;
    target.btReset = null;
    target.btFinish = null;
    target.llSelectStore = null;
    target.tvSelectDateEnd = null;

    // Each anonymous listener captured the activity as target, so the listeners are removed;
    // otherwise the views would keep the activity reachable after unbinding.
    llSelectClientView.setOnClickListener(null);
    llSelectClientView = null;
    llSelectClerkView.setOnClickListener(null);
    llSelectClerkView = null;
    llSelectStatusView.setOnClickListener(null);
    llSelectStatusView = null;
    llOrderStatusView.setOnClickListener(null);
    llOrderStatusView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    llSelectStoreView.setOnClickListener(null);
    llSelectStoreView = null;
    tvSelectDateEndView.setOnClickListener(null);
    tvSelectDateEndView = null;
    // The date row was referenced only through this field, so clearing it here fully releases it.
    llSelectDateView.setOnClickListener(null);
    llSelectDateView = null;
  }
}
