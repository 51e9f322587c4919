/*
 * Connects the product lookup activity to its layout. Required lookups fill six view fields, and
 * jumpTextView, scanImageView and backImageView each get a debounced click listener that calls
 * onViewClicked, which picks an action by view id. The clickable views are kept here so unbind can
 * detach their listeners and clear the activity's fields. unbind may run only once.
 */
package com.jalrevo.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class QueryProductsActivity_ViewBinding implements Unbinder {
  private QueryProductsActivity target;

  private View jumpTextViewView;
  private View scanImageViewView;
  private View backImageViewView;

  public QueryProductsActivity_ViewBinding(QueryProductsActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public QueryProductsActivity_ViewBinding(final QueryProductsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or the view has the wrong class, so a layout
    // change fails at bind time rather than later as a null field.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jumpTextView, "field 'jumpTextView' and method 'onViewClicked'");
    target.jumpTextView = Utils.castView(view, R.id.jumpTextView, "field 'jumpTextView'", TextView.class);
    jumpTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ordersNumTextView = Utils.findRequiredViewAsType(source, R.id.ordersNumTextView, "field 'ordersNumTextView'", TextView.class);
    target.numStatusImageView = Utils.findRequiredViewAsType(source, R.id.numStatusImageView, "field 'numStatusImageView'", ImageView.class);
    // scanImageView and backImageView have no field on the activity. Only their listeners are set,
    // and the views are kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.scanImageView, "method 'onViewClicked'");
    scanImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryProductsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.totalTextView = null;
    target.jumpTextView = null;
    target.recyclerView = null;
    target.ordersNumTextView = null;
    target.numStatusImageView = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    jumpTextViewView.setOnClickListener(null);
    jumpTextViewView = null;
    scanImageViewView.setOnClickListener(null);
    scanImageViewView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
