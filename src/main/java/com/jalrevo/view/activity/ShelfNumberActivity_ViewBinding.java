/*
 * Wires ShelfNumberActivity's views to its fields and its click handler, in the ButterKnife
 * binding pattern. The constructor finds each view by id under a root view and assigns it to the
 * matching field of the activity. For the back and search buttons it also installs a debounced
 * listener that forwards to the activity's onViewClicked. Those two clickable views are kept here
 * so unbind() can detach their listeners after clearing the activity's fields, and unbind() may be
 * called only once per binding.
 */
package com.jalrevo.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.ShelfNumberRecycleView;

public class ShelfNumberActivity_ViewBinding implements Unbinder {
  private ShelfNumberActivity target;

  private View backImageViewView;

  private View tvSearchView;

  public ShelfNumberActivity_ViewBinding(ShelfNumberActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShelfNumberActivity_ViewBinding(final ShelfNumberActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Required lookups fail at once if the id is absent from the layout, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.shelfNumberRecycleView = Utils.findRequiredViewAsType(source, R.id.shelfNumberRecycleView, "field 'shelfNumberRecycleView'", ShelfNumberRecycleView.class);
  }

  @Override
  public void unbind() {
    ShelfNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the check above instead of touching views
    // that were already released.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.et_search = null;
    target.tv_search = null;
    target.rightFunction2TextView = null;
    target.swipeRefreshLayout = null;
    target.rightFunction1TextView = null;
    target.shelfNumberRecycleView = null;

    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
