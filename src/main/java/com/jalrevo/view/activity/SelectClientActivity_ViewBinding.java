/*
 * Binds the select-client screen's views into SelectClientActivity's fields and sends taps on the
 * back image, the second right-hand title text and the search image to the activity's
 * onViewClicked. The constructor looks up each view by id under the given root and keeps the three
 * clickable views in private fields so unbind can detach their listeners later. unbind undoes the
 * work once: it clears the activity's view fields and the listeners, and a second call throws.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelectClientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already cleared.
   */
  private SelectClientActivity target;

  /**
   * Kept only so unbind can remove the listener on this view; the two fields below serve the same
   * purpose.
   */
  private View backImageViewClick;

  private View rightFunction2TextViewClick;

  private View tvSearchClick;

  public SelectClientActivity_ViewBinding(SelectClientActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectClientActivity_ViewBinding(final SelectClientActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // missing, so a layout without this view stops binding here.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    // The listener is debounced, so quick repeated taps give a single onViewClicked call, and the
    // activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // The view with id tv_search must be an ImageView, or castView fails and reports this field
    // description.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectClient = Utils.findRequiredViewAsType(source, R.id.rv_select_client, "field 'rvSelectClient'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.rvSelectClient = null;

    // Removing the listeners drops the anonymous classes' hold on the old target, so the views no
    // longer keep the activity reachable.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    rightFunction2TextViewClick.setOnClickListener(null);
    rightFunction2TextViewClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
  }
}
