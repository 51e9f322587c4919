/*
 * Connects RequisitionApplyActivity to its layout. It looks up each view by id, stores it in the
 * activity's package-private fields, and gives four of them debounced click listeners that all
 * forward to onViewClicked. unbind reverses this by nulling the fields and removing the listeners,
 * and it may run only once.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RequisitionApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value marks the binding as already released.
   */
  private RequisitionApplyActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View tvSearchView;

  private View btPrintView;

  public RequisitionApplyActivity_ViewBinding(RequisitionApplyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RequisitionApplyActivity_ViewBinding(final RequisitionApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is not in the layout, so every id listed here must exist
    // in the content view.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    // castView throws if the found view is not of the expected class.
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not finish the screen or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rvPrintList = Utils.findRequiredViewAsType(source, R.id.rv_print_list, "field 'rvPrintList'", RecyclerView.class);
    target.btUpdate = Utils.findRequiredViewAsType(source, R.id.bt_update, "field 'btUpdate'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequisitionApplyActivity target = this.target;
    // A second call fails here instead of running into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llRoot = null;
    target.tvStatus = null;
    target.rvPrintList = null;
    target.btUpdate = null;
    target.btPrint = null;
    target.llBt = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
  }
}
