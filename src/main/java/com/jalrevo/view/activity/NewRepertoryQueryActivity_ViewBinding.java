/*
 * Connects the query activity to its layout. It looks up the nine views by id, stores them in the
 * activity's fields, and sends clicks on four of them to `onViewClicked` through debouncing
 * listeners. `unbind` clears the fields and those listeners and can run only once.
 */
package com.jalrevo.view.activity;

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

public class NewRepertoryQueryActivity_ViewBinding implements Unbinder {
  private NewRepertoryQueryActivity target;

  /**
   * Kept so `unbind` can remove the click listeners from these four views.
   */
  private View backClick;
  private View filterClick;
  private View scanClick;
  private View queryClick;

  /**
   * Uses the window's decor view as the root, so it must be created after `setContentView`, as
   * `onCreate` does.
   */
  public NewRepertoryQueryActivity_ViewBinding(NewRepertoryQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRepertoryQueryActivity_ViewBinding(final NewRepertoryQueryActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_repertory_back, "field 'ivRepertoryBack' and method 'onViewClicked'");
    target.ivRepertoryBack = Utils.castView(view, R.id.iv_repertory_back, "field 'ivRepertoryBack'", ImageView.class);
    backClick = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repertory_filter, "field 'tvRepertoryFilter' and method 'onViewClicked'");
    target.tvRepertoryFilter = Utils.castView(view, R.id.tv_repertory_filter, "field 'tvRepertoryFilter'", TextView.class);
    filterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.etQueryRepertory = Utils.findRequiredViewAsType(source, R.id.et_query_repertory, "field 'etQueryRepertory'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    scanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_repertory_query, "field 'ivRepertoryQuery' and method 'onViewClicked'");
    target.ivRepertoryQuery = Utils.castView(view, R.id.iv_repertory_query, "field 'ivRepertoryQuery'", ImageView.class);
    queryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'clSearchLayout'", ConstraintLayout.class);
    target.tvRepertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_repertory_count, "field 'tvRepertoryCount'", TextView.class);
    target.tvRepertoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_repertory_price, "field 'tvRepertoryPrice'", TextView.class);
    target.rvRepertory = Utils.findRequiredViewAsType(source, R.id.rv_repertory, "field 'rvRepertory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewRepertoryQueryActivity target = this.target;
    // A second `unbind` throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRepertoryBack = null;
    target.tvRepertoryFilter = null;
    target.etQueryRepertory = null;
    target.ivScan = null;
    target.ivRepertoryQuery = null;
    target.clSearchLayout = null;
    target.tvRepertoryCount = null;
    target.tvRepertoryPrice = null;
    target.rvRepertory = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    backClick.setOnClickListener(null);
    backClick = null;
    filterClick.setOnClickListener(null);
    filterClick = null;
    scanClick.setOnClickListener(null);
    scanClick = null;
    queryClick.setOnClickListener(null);
    queryClick = null;
  }
}
