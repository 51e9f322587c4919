/*
 * Connects SelectMemberV2Activity's view fields to layout views by resource id and routes clicks
 * on five of them to the activity's onViewClicked. The constructor fills the fields and attaches
 * the listeners, and unbind clears both, so the two must run as a pair on the same target. Each
 * clickable view is also kept in its own private field so that unbind can detach its listener
 * after the activity's fields are nulled.
 */
package com.jalrevo.activity.member;

import android.support.v7.widget.RecyclerView;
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

public class SelectMemberV2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind uses this to detect that the bindings were already cleared.
   */
  private SelectMemberV2Activity target;

  /**
   * The clicked views are kept here only so that unbind can remove their listeners.
   */
  private View view7f0904ac;

  private View view7f0903d5;

  private View view7f0903a7;

  private View view7f0903ab;

  private View view7f0900af;

  /**
   * Binds against the window's decor view, so it must run after setContentView, as onCreate does.
   */
  public SelectMemberV2Activity_ViewBinding(SelectMemberV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws with the quoted description if the id is missing from the layout
   * or the view has the wrong type. The debouncing listeners drop repeated clicks that arrive
   * before they re-enable.
   */
  public SelectMemberV2Activity_ViewBinding(final SelectMemberV2Activity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvSelectMember = Utils.findRequiredViewAsType(source, R.id.rv_select_member, "field 'rvSelectMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'bt_finish' and method 'onViewClicked'");
    target.bt_finish = Utils.castView(view, R.id.bt_finish, "field 'bt_finish'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first, so that a repeated call throws IllegalStateException
   * instead of running twice.
   */
  @Override
  public void unbind() {
    SelectMemberV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ivBack = null;
    target.etSearch = null;
    target.iv_scan = null;
    target.ivSearch = null;
    target.llRoot = null;
    target.rvSelectMember = null;
    target.bt_finish = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
