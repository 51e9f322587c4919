/*
 * Binds the views of the wholesale customer-choice screen to fields of a
 * WholeSaleChoiceCustomerActivity. Clicks on the right-hand title action and on the back image go
 * to the activity's onViewClicked. The constructor looks up every view once in the given root and
 * wires the listeners. unbind reverses this and may run only once per binding.
 */
package com.jalrevo.view;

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

public class WholeSaleChoiceCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null is also how a second unbind is
   * detected.
   */
  private WholeSaleChoiceCustomerActivity target;

  private View rightFunction2View;
  /**
   * The back image has no field in the activity, so this reference exists only to let unbind
   * detach its listener.
   */
  private View backView;

  @UiThread
  public WholeSaleChoiceCustomerActivity_ViewBinding(WholeSaleChoiceCustomerActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleChoiceCustomerActivity_ViewBinding(final WholeSaleChoiceCustomerActivity target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // Fetched as a plain View first because the same instance both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2View = view;
    // The listener captures target, so it keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.scanImageView = Utils.findRequiredViewAsType(source, R.id.scanImageView, "field 'scanImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backView = view;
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
    WholeSaleChoiceCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.searchEditText = null;
    target.scanImageView = null;
    target.recyclerView = null;

    rightFunction2View.setOnClickListener(null);
    rightFunction2View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
