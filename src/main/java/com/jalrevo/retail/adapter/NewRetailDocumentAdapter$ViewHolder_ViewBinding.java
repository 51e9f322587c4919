/*
 * Binds the eight views of a NewRetailDocumentAdapter.ViewHolder to the inflated row by id, and
 * later clears them. The constructor looks up each id under source and stores the view in the
 * holder's package-private field of the same name. unbind nulls those fields and the stored
 * target, so each binding can be cleared only once.
 */
package com.jalrevo.retail.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRetailDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private NewRetailDocumentAdapter.ViewHolder target;

  @UiThread
  public NewRetailDocumentAdapter$ViewHolder_ViewBinding(NewRetailDocumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that error message.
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
    NewRetailDocumentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
