/*
 * Binds the clerk-picker screen: finds its title bar, list, search box and icons under one root
 * view and stores them in the activity's fields. Taps on the back image and on the search icon
 * both go to the single onViewClicked, which must tell them apart by the view passed in. unbind
 * clears the nine fields, then detaches the two listeners, and works only once per binding.
 */
package com.jalrevo.retail.acivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills NewSelectClerkActivity's 9 view fields and routes clicks on 2 views
 * to onViewClicked by id, and clears them in unbind. NewSelectClerkActivity carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class NewSelectClerkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it as its once-only guard.
   */
  private NewSelectClerkActivity target;

  /**
   * backImageViewView and ivSearchView keep the clickable views apart from the activity's fields,
   * so unbind can still reach them after those fields are nulled.
   */
  private View backImageViewView;
  private View ivSearchView;

  @UiThread
  public NewSelectClerkActivity_ViewBinding(NewSelectClerkActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. A missing id
    // throws partway, leaving only the fields bound before it assigned.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSelectClerkActivity_ViewBinding(final NewSelectClerkActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message shows which
    // binding needed the view. The one view object serves for the cast and for the listener.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // iv_back and iv_scan are bound as fields only, with no listener, so taps on them never reach
    // onViewClicked through this binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectClerkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.recyclerView = null;
    target.titleTextView = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.ivScan = null;

    // Listeners are removed after the fields are nulled because these holder fields, not target's,
    // still point at the views. Dropping them releases the activity captured by each listener.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
