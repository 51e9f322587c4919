/*
 * Wires FastOperationActivity's views to its fields and sends back-button clicks to its
 * onViewClicked, then undoes both on unbind. The constructor looks each view up by id under a root
 * view and fails at once if one is missing or has the wrong class. unbind clears the fields and
 * the listener so the binding no longer holds the activity's views.
 */
package com.jalrevo.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FastOperationActivity_ViewBinding implements Unbinder {
  private FastOperationActivity target;

  /**
   * Kept only so unbind can still reach the back button to remove its listener after the activity
   * field is cleared.
   */
  private View viewBackImageView;

  public FastOperationActivity_ViewBinding(FastOperationActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FastOperationActivity_ViewBinding(final FastOperationActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The description string is what the thrown error names if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps, so a burst of taps does not
    // call onViewClicked many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.operationRecyclerView = Utils.findRequiredViewAsType(source, R.id.operationRecyclerView, "field 'operationRecyclerView'", RecyclerView.class);
    target.addedRecyclerView = Utils.findRequiredViewAsType(source, R.id.addedRecyclerView, "field 'addedRecyclerView'", RecyclerView.class);
    target.notAddRecyclerView = Utils.findRequiredViewAsType(source, R.id.notAddRecyclerView, "field 'notAddRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FastOperationActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.operationRecyclerView = null;
    target.addedRecyclerView = null;
    target.notAddRecyclerView = null;

    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
  }
}
