/*
 * Connects SelectClerkActivity's layout to its fields. The constructor looks up each view by id
 * and stores it on the activity. It gives the back image and the search view debounced click
 * listeners that both call the activity's onViewClicked. unbind undoes this: it clears the
 * activity's fields and detaches those two listeners. The binding must be built after the
 * activity's content view is set, and unbind may run only once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * ButterKnife binding: fills SelectClerkActivity's 9 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class SelectClerkActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SelectClerkActivity target;

  /**
   * Held only so unbind can detach the click listeners from the same view instances that received
   * them.
   */
  private View backImageViewView;
  private View tvSearchView;

  @UiThread
  public SelectClerkActivity_ViewBinding(SelectClerkActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set when
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClerkActivity_ViewBinding(final SelectClerkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, quoting the field text, if the id is absent
    // or the view is of another class. A layout that drops or retypes one of these ids therefore
    // fails here instead of leaving a null field.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSelectClient = Utils.findRequiredViewAsType(source, R.id.rv_select_client, "field 'rvSelectClient'", RecyclerView.class);
    // Found once as a plain View and then cast, so the field and the click listener share one
    // instance.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Debounced: after a click, further debounced clicks on this or any other view are dropped
    // until a runnable posted to the view has run. onViewClicked must tell the two views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // The tv_search element is cast to ImageView, so it must be an ImageView in the layout or
    // castView throws.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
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
    SelectClerkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call is caught even if a later step throws.
    this.target = null;

    target.llRoot = null;
    target.etSearch = null;
    target.rvSelectClient = null;
    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.ivBack = null;
    target.tvSearch = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
