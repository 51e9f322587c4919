/*
 * Binds the employee-picker screen: stores its title bar, list and search box in the activity's
 * fields and routes taps on the back image, the scan image and the search icon to one
 * onViewClicked. Two of the three click sources, scanImageView and iv_search, get no field on the
 * activity, so the listener holders here are their only references. unbind nulls the six fields
 * and then detaches all three listeners, once.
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
 * ButterKnife binding: fills NewSelectEmployeeActivity's 6 view fields and routes clicks on 3
 * views to onViewClicked by id, and clears them in unbind. NewSelectEmployeeActivity carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class NewSelectEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, so a second unbind sees null and throws.
   */
  private NewSelectEmployeeActivity target;

  private View backImageViewView;
  /**
   * The only reference this binding keeps to the scan view; without it the listener could not be
   * removed in unbind.
   */
  private View scanImageViewView;
  private View ivSearchView;

  @UiThread
  public NewSelectEmployeeActivity_ViewBinding(NewSelectEmployeeActivity target) {
    // Resolves every id in the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSelectEmployeeActivity_ViewBinding(final NewSelectEmployeeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The activity field is named et_search, with an underscore; renaming it on the activity needs
    // the same change here and in unbind.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // findRequiredView with no cast: the scan view may be any View type, because only its click is
    // used. It must still exist, or binding throws.
    view = Utils.findRequiredView(source, R.id.scanImageView, "method 'onViewClicked'");
    scanImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    // All three listeners call the same method, so onViewClicked must branch on the clicked view's
    // id.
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
    NewSelectEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.recyclerView = null;
    target.et_search = null;

    // Detaching each listener drops the captured target, so after unbind the views no longer
    // reference the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    scanImageViewView.setOnClickListener(null);
    scanImageViewView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
