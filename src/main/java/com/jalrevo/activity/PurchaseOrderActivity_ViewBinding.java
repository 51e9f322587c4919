/*
 * Binds each view field of PurchaseOrderActivity to the view with the matching id in a source
 * view, and clears those fields again on unbind. It backs the ButterKnife.bind call in onCreate,
 * which has to follow setContentView so the ids can be found.
 */
package com.jalrevo.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PurchaseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which then uses null here to detect a second call.
   */
  private PurchaseOrderActivity target;

  /**
   * Uses the window's decor view as the source, so every id is searched in the activity's whole
   * view tree.
   */
  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type; the quoted text is that name.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rvSelectNotCheckBills = Utils.findRequiredViewAsType(source, R.id.rv_select_not_check_bills, "field 'rvSelectNotCheckBills'", RecyclerView.class);
    target.btOpenNewBills = Utils.findRequiredViewAsType(source, R.id.bt_open_new_bills, "field 'btOpenNewBills'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // include_search is a plain View field, so it is looked up without a type check.
    target.include_search = Utils.findRequiredView(source, R.id.include_search, "field 'include_search'");
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvSelectNotCheckBills = null;
    target.btOpenNewBills = null;
    target.tabLayout = null;
    target.include_search = null;
    target.iv_scan = null;
    target.tv_search = null;
    target.et_search = null;
  }
}
