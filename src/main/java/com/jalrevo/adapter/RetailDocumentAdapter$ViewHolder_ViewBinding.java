/*
 * Wires the eight view fields of a RetailDocumentAdapter.ViewHolder, six TextViews and two
 * ConstraintLayouts, to the views with matching ids under a row's root view. The constructor fills
 * the fields and unbind nulls them all. Only one unbind is allowed per binding, because the held
 * target is cleared on the first call.
 */
package com.jalrevo.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RetailDocumentAdapter.ViewHolder target;

  @UiThread
  public RetailDocumentAdapter$ViewHolder_ViewBinding(RetailDocumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if an id is missing
    // from the row layout or names a view of another type. Every one of these ids must therefore
    // exist in the inflated item layout.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.memberTextView, "field 'memberTextView'", TextView.class);
    target.amtTextView = Utils.findRequiredViewAsType(source, R.id.amtTextView, "field 'amtTextView'", TextView.class);
    target.employeeTextView = Utils.findRequiredViewAsType(source, R.id.employeeTextView, "field 'employeeTextView'", TextView.class);
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
    target.inConstraintLayout = Utils.findRequiredViewAsType(source, R.id.inConstraintLayout, "field 'inConstraintLayout'", ConstraintLayout.class);
    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailDocumentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields ensures that a repeated unbind hits the
    // IllegalStateException above rather than clearing an already released holder.
    this.target = null;

    target.dateTextView = null;
    target.memberTextView = null;
    target.amtTextView = null;
    target.employeeTextView = null;
    target.orderNumberTextView = null;
    target.inConstraintLayout = null;
    target.rootConstraintLayout = null;
    target.tv_num = null;
  }
}
