/*
 * Looks up GoodsInfoActivity's views, stores six of them in its fields and forwards clicks on the
 * back view and the search button to onViewClicked. unbind nulls the fields and detaches both
 * listeners. The one-argument constructor searches the window's decor view, so the activity's
 * layout must be set first. Each clickable view is kept here as well as in the activity, so unbind
 * can still reach it after the activity's fields are nulled.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills GoodsInfoActivity's 6 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind. GoodsInfoActivity carries no @BindView/@OnClick
 * annotations, so the ids here come from the R.id cases of its click handler and from its field
 * names.
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * target is the binding's link to the activity, and being null after unbind marks the binding as
   * cleared.
   */
  private GoodsInfoActivity target;

  /**
   * These two references exist only so unbind can clear the listeners.
   */
  private View backImageViewView;
  private View btSearchView;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // The decor view is the top of the window hierarchy, so it contains every id in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once as a View, cast for the field, then given the listener, so
    // only a single lookup is done.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The listener passes the clicked view to onViewClicked, which switches on its id. The
    // debouncing base drops repeat clicks that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    // bt_search must be a Button in the layout, or castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'onViewClicked'");
    target.bt_search = Utils.castView(view, R.id.bt_search, "field 'bt_search'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the two text views are only assigned here. Any clicks on tv_add or tv_edit are
    // set up by the activity itself.
    target.rv_product_info = Utils.findRequiredViewAsType(source, R.id.rv_product_info, "field 'rv_product_info'", RecyclerView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.searchEditText = null;
    target.bt_search = null;
    target.rv_product_info = null;
    target.tv_add = null;
    target.tv_edit = null;

    // Clearing the listeners leaves these views holding no reference to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}
