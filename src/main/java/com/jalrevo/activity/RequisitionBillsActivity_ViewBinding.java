/*
 * Binds RequisitionBillsActivity's title bar, search row and tab pager. The back image, the first
 * right-hand title action and the search icon get debounced listeners that pass the clicked view
 * to onViewClicked. The other six views are only looked up and cast. unbind runs once, clearing
 * the nine fields and the three listeners.
 */
package com.jalrevo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills RequisitionBillsActivity's 9 view fields and routes clicks on 3 views
 * to onViewClicked by id, and clears them in unbind.
 */
public class RequisitionBillsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor. unbind nulls it and throws if it is already null.
   */
  private RequisitionBillsActivity target;

  /**
   * References used only to detach click listeners in unbind. Each name is the field name plus
   * "View".
   */
  private View backImageViewView;
  private View rightFunction1TextViewView;
  private View tvSearchView;

  @UiThread
  public RequisitionBillsActivity_ViewBinding(RequisitionBillsActivity target) {
    // Looks up ids across the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequisitionBillsActivity_ViewBinding(final RequisitionBillsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The listener ignores clicks that arrive before the previous one has been handled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTextView and rightFunction2TextView get no listener. Of the two title actions, only
    // rightFunction1TextView is clickable.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // Third click source. All three listeners call the same onViewClicked, which must branch on
    // the view id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound by type only, with no listeners and no kept references.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequisitionBillsActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's nine view fields.
    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.llRoot = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removes each listener before dropping its reference, so the views no longer call into the
    // activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
