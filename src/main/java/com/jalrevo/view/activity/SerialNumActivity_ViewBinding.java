/*
 * Connects SerialNumActivity's fields to the views of its layout and routes clicks on five of them
 * to onViewClicked. The constructor must run after the content view is set, because it looks every
 * id up under the window's decor view. unbind then clears the fields and listeners and may run
 * only once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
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

public class SerialNumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private SerialNumActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View backImageViewView;

  private View tvSearchView;

  private View tvQuxiaoView;

  private View tvTrueView;

  private View tvChooseView;

  @UiThread
  public SerialNumActivity_ViewBinding(SerialNumActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerialNumActivity_ViewBinding(final SerialNumActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener drops rapid repeated taps, then passes the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao' and method 'onViewClicked'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.serialNumRecyclerView = Utils.findRequiredViewAsType(source, R.id.serial_num_recyclerView, "field 'serialNumRecyclerView'", RecyclerView.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    // The select-all checkbox is also routed to onViewClicked, which sets its checked state
    // itself.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onViewClicked'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", AppCompatCheckBox.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_true, "method 'onViewClicked'");
    tvTrueView = view;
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
    SerialNumActivity target = this.target;
    // A second unbind fails here instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tv_right = null;
    target.backImageView = null;
    target.tv_search = null;
    target.tv_quxiao = null;
    target.et_search = null;
    target.serialNumRecyclerView = null;
    target.ll_choose = null;
    target.tv_choose = null;

    // Removing the listeners also drops their references to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
  }
}
