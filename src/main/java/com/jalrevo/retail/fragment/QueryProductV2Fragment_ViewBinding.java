/*
 * Connects QueryProductV2Fragment to its inflated layout. The constructor looks up each annotated
 * view by id and stores it in the fragment's field. It also routes taps on img_down and img_top to
 * onViewClicked through debouncing listeners. unbind reverses this: it nulls the fields and
 * detaches the click listeners. A second call to unbind throws.
 */
package com.jalrevo.retail.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.RBCallbkRecyclerView;

public class QueryProductV2Fragment_ViewBinding implements Unbinder {
  private QueryProductV2Fragment target;

  private View imgDownView;

  private View imgTopView;

  @UiThread
  public QueryProductV2Fragment_ViewBinding(final QueryProductV2Fragment target, View source) {
    this.target = target;

    View view;
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RBCallbkRecyclerView.class);
    target.ivNoProduct = Utils.findRequiredViewAsType(source, R.id.iv_no_product, "field 'ivNoProduct'", ImageView.class);
    target.tvNoProduct = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'tvNoProduct'", TextView.class);
    target.expand_ll = Utils.findRequiredViewAsType(source, R.id.expand_ll, "field 'expand_ll'", LinearLayout.class);
    target.sort_RecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_RecyclerView, "field 'sort_RecyclerView'", RecyclerView.class);
    target.horizontal_RecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_RecyclerView, "field 'horizontal_RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_down, "field 'img_down' and method 'onViewClicked'");
    target.img_down = Utils.castView(view, R.id.img_down, "field 'img_down'", ImageView.class);
    imgDownView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onViewClicked'");
    target.img_top = Utils.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
    imgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QueryProductV2Fragment target = this.target;
    // Clearing target first makes any later unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelect = null;
    target.ivNoProduct = null;
    target.tvNoProduct = null;
    target.expand_ll = null;
    target.sort_RecyclerView = null;
    target.horizontal_RecyclerView = null;
    target.img_down = null;
    target.img_top = null;
    target.ll_type = null;

    // The two clickable views were kept so their listeners can be removed here; those listeners
    // hold a reference to the fragment.
    imgDownView.setOnClickListener(null);
    imgDownView = null;
    imgTopView.setOnClickListener(null);
    imgTopView = null;
  }
}
