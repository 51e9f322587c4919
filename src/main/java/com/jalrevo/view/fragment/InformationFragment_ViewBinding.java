/*
 * Looks up six clickable RelativeLayout rows and four TextViews in an inflated layout and assigns
 * them to the fragment's fields. It routes every row click to the fragment's onViewClicked,
 * passing the clicked view. The constructor does the binding, once per inflated view. unbind
 * reverses it by clearing the fragment's fields and the listeners, and it may be called only once.
 */
package com.jalrevo.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private InformationFragment target;

  /**
   * Each row view is kept here as well as in the fragment field, so unbind can still detach its
   * listener after the fragment's fields are cleared.
   */
  private View rlProductManagerView;

  private View rlMemberManagerView;

  private View rlClientManagerView;

  private View rlGrocersManagerView;

  private View rlLabelPrintView;

  private View rlPreLabelPrintView;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. The view is then cast, stored and given a click
    // listener, and each row repeats this pattern.
    view = Utils.findRequiredView(source, R.id.rl_product_manager, "field 'rlProductManager' and method 'onViewClicked'");
    target.rlProductManager = Utils.castView(view, R.id.rl_product_manager, "field 'rlProductManager'", RelativeLayout.class);
    rlProductManagerView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_manager, "field 'rlMemberManager' and method 'onViewClicked'");
    target.rlMemberManager = Utils.castView(view, R.id.rl_member_manager, "field 'rlMemberManager'", RelativeLayout.class);
    rlMemberManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_client_manager, "field 'rlClientManager' and method 'onViewClicked'");
    target.rlClientManager = Utils.castView(view, R.id.rl_client_manager, "field 'rlClientManager'", RelativeLayout.class);
    rlClientManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grocers_manager, "field 'rlGrocersManager' and method 'onViewClicked'");
    target.rlGrocersManager = Utils.castView(view, R.id.rl_grocers_manager, "field 'rlGrocersManager'", RelativeLayout.class);
    rlGrocersManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text views get no listener, so no separate reference is kept for them.
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
    target.tvGrocers = Utils.findRequiredViewAsType(source, R.id.tv_grocers, "field 'tvGrocers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_label_print, "field 'rlLabelPrint' and method 'onViewClicked'");
    target.rlLabelPrint = Utils.castView(view, R.id.rl_label_print, "field 'rlLabelPrint'", RelativeLayout.class);
    rlLabelPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pre_label_print, "field 'rlPreLabelPrint' and method 'onViewClicked'");
    target.rlPreLabelPrint = Utils.castView(view, R.id.rl_pre_label_print, "field 'rlPreLabelPrint'", RelativeLayout.class);
    rlPreLabelPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the bound views.
    target.rlProductManager = null;
    target.rlMemberManager = null;
    target.rlClientManager = null;
    target.rlGrocersManager = null;
    target.tvProduct = null;
    target.tvMember = null;
    target.tvClient = null;
    target.tvGrocers = null;
    target.rlLabelPrint = null;
    target.rlPreLabelPrint = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target.
    rlProductManagerView.setOnClickListener(null);
    rlProductManagerView = null;
    rlMemberManagerView.setOnClickListener(null);
    rlMemberManagerView = null;
    rlClientManagerView.setOnClickListener(null);
    rlClientManagerView = null;
    rlGrocersManagerView.setOnClickListener(null);
    rlGrocersManagerView = null;
    rlLabelPrintView.setOnClickListener(null);
    rlLabelPrintView = null;
    rlPreLabelPrintView.setOnClickListener(null);
    rlPreLabelPrintView = null;
  }
}
