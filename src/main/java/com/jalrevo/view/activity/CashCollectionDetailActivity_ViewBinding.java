/*
 * Connects a CashCollectionDetailActivity's fields to its layout. It finds views by id under a
 * source root, casts them into the activity's fields, and routes clicks on the back image, the
 * right-hand text and the search icon to target.onViewClicked. The search icon is only listened to
 * and is not stored in the activity. unbind clears the fields, detaches the three listeners, and
 * throws if it is called a second time.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class CashCollectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target means the bindings are already cleared.
   */
  private CashCollectionDetailActivity target;

  private View view7f0901c5;

  private View view7f090305;

  private View view7f090284;

  public CashCollectionDetailActivity_ViewBinding(CashCollectionDetailActivity target) {
    // The decor view is the root, so the ids are searched in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CashCollectionDetailActivity_ViewBinding(final CashCollectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // A required lookup: the binding throws, naming the field and method, if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sales_number = Utils.findRequiredViewAsType(source, R.id.tv_sales_number, "field 'tv_sales_number'", TextView.class);
    target.tv_sales_amount = Utils.findRequiredViewAsType(source, R.id.tv_sales_amount, "field 'tv_sales_amount'", TextView.class);
    target.rv_cash_collection = Utils.findRequiredViewAsType(source, R.id.rv_cash_collection, "field 'rv_cash_collection'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The activity has no field for the search icon, so only this binding keeps the view, so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashCollectionDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.tv_right = null;
    target.tv_sales_number = null;
    target.tv_sales_amount = null;
    target.rv_cash_collection = null;
    target.et_search = null;

    // Detaching each listener removes the view's reference to an anonymous listener that holds the
    // activity.
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
  }
}
