/*
 * Connects UploadFailedRecordActivity's fields to the views of its inflated layout. The
 * constructor looks up each id under a root view and stores the typed view in the activity's
 * field. The back view also gets a debounced listener that forwards to the activity's
 * onViewClicked. unbind nulls every field, then detaches that listener, and may run only once per
 * binding.
 */
package com.jalrevo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills UploadFailedRecordActivity's 5 view fields and routes clicks on 1
 * view to onViewClicked by id, and clears them in unbind. UploadFailedRecordActivity carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class UploadFailedRecordActivity_ViewBinding implements Unbinder {
  private UploadFailedRecordActivity target;

  /**
   * Kept apart from target.ivBack so unbind can still reach the view to remove its listener after
   * the activity's fields are nulled.
   */
  private View ivBackView;

  @UiThread
  public UploadFailedRecordActivity_ViewBinding(UploadFailedRecordActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFailedRecordActivity_ViewBinding(final UploadFailedRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the layout has
    // no iv_back, and castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clInput = Utils.findRequiredViewAsType(source, R.id.cl_input, "field 'clInput'", ConstraintLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFailedRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.clInput = null;
    target.rvRecord = null;
    target.ivSearch = null;

    // The anonymous listener holds the activity through the final target parameter, so detaching
    // it stops the view from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
