/*
 * Connects MoreOperationActivity to its layout once the content view exists. The constructor finds
 * each view by id and assigns it to the activity's field, then attaches debounced click listeners.
 * It keeps those two views so that unbind can detach them later. unbind may run only once; after
 * it, the activity's fields are null.
 */
package com.jalrevo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
 * ButterKnife binding: fills MoreOperationActivity's 6 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind.
 */
public class MoreOperationActivity_ViewBinding implements Unbinder {
  private MoreOperationActivity target;

  private View backImageViewView;
  private View editButtonView;

  @UiThread
  public MoreOperationActivity_ViewBinding(MoreOperationActivity target) {
    // Using the window's decor view as the source lets the lookups reach every view in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreOperationActivity_ViewBinding(final MoreOperationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the field named in the message,
    // when the id is missing from the layout.
    target.functionsTextView = Utils.findRequiredViewAsType(source, R.id.functionsTextView, "field 'functionsTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.functionTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.functionTypeRecyclerView, "field 'functionTypeRecyclerView'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.scanImageView = Utils.findRequiredViewAsType(source, R.id.scanImageView, "field 'scanImageView'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    // DebouncingOnClickListener ignores clicks until the main thread runs its re-enable post, so a
    // quick double tap calls onViewClicked once; both views share that method, and the activity
    // tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editButton, "method 'onViewClicked'");
    editButtonView = view;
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
    MoreOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.functionsTextView = null;
    target.imageView = null;
    target.functionTypeRecyclerView = null;
    target.searchEditText = null;
    target.scanImageView = null;
    target.constraintLayout = null;

    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
