/*
 * Fills the eight TextView fields of a WholeSaleQueryAdapter.ViewHolder with views looked up by id
 * in the row layout, and nulls them again on unbind. The constructor does all lookups at once when
 * the holder is created. unbind may run only once per binding.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleQueryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WholeSaleQueryAdapter.ViewHolder target;

  public WholeSaleQueryAdapter$ViewHolder_ViewBinding(WholeSaleQueryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view is not a TextView. A row
    // layout missing any of these eight ids therefore fails when the holder is created.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.customerTextView = Utils.findRequiredViewAsType(source, R.id.customerTextView, "field 'customerTextView'", TextView.class);
    target.amtTextView = Utils.findRequiredViewAsType(source, R.id.amtTextView, "field 'amtTextView'", TextView.class);
    target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.operateTextView = Utils.findRequiredViewAsType(source, R.id.operateTextView, "field 'operateTextView'", TextView.class);
    target.precentTextView = Utils.findRequiredViewAsType(source, R.id.precentTextView, "field 'precentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WholeSaleQueryAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing. That works because target is set to null
    // right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.customerTextView = null;
    target.amtTextView = null;
    target.employeeTextView = null;
    target.orderNumberTextView = null;
    target.statusTextView = null;
    target.operateTextView = null;
    target.precentTextView = null;
  }
}
