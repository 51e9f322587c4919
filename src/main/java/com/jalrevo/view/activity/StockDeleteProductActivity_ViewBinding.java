/*
 * Connects StockDeleteProductActivity's view fields to its layout and routes clicks to its
 * onViewClicked. The constructor finds each required view by id and casts it into the activity's
 * field. For the six clickable views it also keeps a reference here and sets a debouncing
 * listener. unbind nulls the activity's fields, then removes those six listeners, and throws if it
 * is called a second time.
 */
package com.jalrevo.view.activity;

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

public class StockDeleteProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private StockDeleteProductActivity target;

  /**
   * Each ...View field keeps a clickable view so unbind can detach its listener after the
   * activity's own field is nulled.
   */
  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View btInvertView;

  private View btDeleteView;

  private View ivScanView;

  private View tvSearchView;

  public StockDeleteProductActivity_ViewBinding(StockDeleteProductActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    // StockDeleteProductActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public StockDeleteProductActivity_ViewBinding(final StockDeleteProductActivity target,
      View source) {
    // A missing id, or a view of the wrong class, makes the required lookups throw with the quoted
    // field name in the message.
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
    // rightFunction2TextView gets a listener here, unlike in
    // StatementInnerConditionsFilterActivity's binding, because this activity routes it to
    // clickSelectAll.
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // rvDeleteProduct and etSearch get no listener. The list is driven by its adapter, and the
    // search text is read only when tvSearch is clicked.
    target.rvDeleteProduct = Utils.findRequiredViewAsType(source, R.id.rv_delete_product, "field 'rvDeleteProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_invert, "field 'btInvert' and method 'onViewClicked'");
    target.btInvert = Utils.castView(view, R.id.bt_invert, "field 'btInvert'", Button.class);
    btInvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tvSearch is cast to ImageView, matching the activity's field type; a different view class in
    // the layout would make castView throw.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockDeleteProductActivity target = this.target;
    // Fails loudly on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity stops referencing the view
    // hierarchy.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvDeleteProduct = null;
    target.btInvert = null;
    target.btDelete = null;
    target.etSearch = null;
    target.ivScan = null;
    target.tvSearch = null;

    // Listeners are detached through the kept references, since the activity's fields are already
    // null. This releases the anonymous listeners that capture target.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    btInvertView.setOnClickListener(null);
    btInvertView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
