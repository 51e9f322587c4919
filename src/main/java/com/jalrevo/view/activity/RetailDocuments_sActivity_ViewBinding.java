/*
 * Binds four fields of a RetailDocuments_sActivity (title, search field, tab layout and pager) by
 * id. It also gives the back, search and right views one debounced click listener each, and every
 * listener passes the clicked view to the activity's onViewClicked. The three clicked views are
 * kept in private fields only so unbind can detach their listeners. unbind drops every reference
 * and throws if called a second time.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalrevo.R;

/**
 * ButterKnife binding: fills RetailDocuments_sActivity's 4 view fields and routes clicks on 3
 * views to onViewClicked by id, and clears them in unbind.
 */
public class RetailDocuments_sActivity_ViewBinding implements Unbinder {
  private RetailDocuments_sActivity target;

  /**
   * Held only so unbind can remove its listener; the activity has no field for this view.
   */
  private View backImageViewView;
  private View ivSearchView;
  private View tvRightView;

  @UiThread
  public RetailDocuments_sActivity_ViewBinding(RetailDocuments_sActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailDocuments_sActivity_ViewBinding(final RetailDocuments_sActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clicked view before it is copied into its own field.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.documentComomTabLayout = Utils.findRequiredViewAsType(source, R.id.documentComomTabLayout, "field 'documentComomTabLayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The description names only the method, so a missing id produces an error that points at
    // onViewClicked rather than at a field.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after
    // this one, so a quick double tap calls onViewClicked once. All three views share that method,
    // which has to tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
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
    RetailDocuments_sActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.searchEditText = null;
    target.documentComomTabLayout = null;
    target.viewpager = null;

    // Each anonymous listener captures target, so detaching it stops a later tap from reaching an
    // unbound activity. It also stops the view from holding the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
