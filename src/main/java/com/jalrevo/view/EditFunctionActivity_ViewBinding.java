/*
 * Binds five views of the edit screen into EditFunctionActivity's fields and forwards clicks on
 * the back button and the first right-hand button to its onViewClicked. Lookups throw when an id
 * is missing or has the wrong type, so the layout must define all five ids. unbind nulls the
 * fields, detaches both listeners, and may be called only once.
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

public class EditFunctionActivity_ViewBinding implements Unbinder {
  private EditFunctionActivity target;

  /**
   * Only the two clickable views are kept here, so that unbind can remove their listeners after
   * the activity fields are cleared.
   */
  private View backImageViewView;

  private View rightFunction1TextViewView;

  public EditFunctionActivity_ViewBinding(EditFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFunctionActivity_ViewBinding(final EditFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second right-hand button is bound as a field only, with no click listener.
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView' and method 'onViewClicked'");
    target.rightFunction1TextView = Utils.castView(view, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    rightFunction1TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRecyclerView = Utils.findRequiredViewAsType(source, R.id.editRecyclerView, "field 'editRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a repeated unbind throw IllegalStateException.
    EditFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.editRecyclerView = null;

    // Detaching the listeners drops the captured target that each anonymous listener holds.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction1TextViewView.setOnClickListener(null);
    rightFunction1TextViewView = null;
  }
}
