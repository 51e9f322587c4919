/*
 * The constructor ties PromotionFragment_2 to its inflated layout. The two promotion lists and the
 * choose-all button are stored in its fields. The choose-all and confirm buttons both forward
 * clicks to onViewClicked, which distinguishes them by view id. The confirm button gets no field
 * and is held only here, so that unbind can clear its listener. After the single allowed unbind,
 * the fields are null and neither button reacts.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills PromotionFragment_2's 3 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind. PromotionFragment_2 carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class PromotionFragment_2_ViewBinding implements Unbinder {
  private PromotionFragment_2 target;

  /**
   * Both views are held by the binding itself, because the confirm button has no field in the
   * fragment and the choose-all field is cleared first in unbind.
   */
  private View btChooseAllView;
  private View btSureView;

  @UiThread
  public PromotionFragment_2_ViewBinding(final PromotionFragment_2 target, View source) {
    this.target = target;

    View view;
    target.rv_promotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rv_promotion'", RecyclerView.class);
    target.rv_details = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rv_details'", RecyclerView.class);
    // Fails with an exception if the id is missing or the view is not a Button, so the fragment
    // never sees a half-bound choose-all field.
    view = Utils.findRequiredView(source, R.id.bt_choose_all, "field 'bt_choose_all' and method 'onViewClicked'");
    target.bt_choose_all = Utils.castView(view, R.id.bt_choose_all, "field 'bt_choose_all'", Button.class);
    btChooseAllView = view;
    // One shared handler for both buttons. The clicked view p0 is passed through so onViewClicked
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    btSureView = view;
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
    PromotionFragment_2 target = this.target;
    // Throws when bindings were already cleared, so unbind is strictly one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_promotion = null;
    target.rv_details = null;
    target.bt_choose_all = null;

    // Listeners go last. Each captures target, so leaving them attached would keep the fragment
    // reachable from its buttons.
    btChooseAllView.setOnClickListener(null);
    btChooseAllView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
