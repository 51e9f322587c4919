/*
 * Connects KcSellDetailActivity's @BindView fields to their views: the constructor looks up each
 * id under a root view and assigns the result to the matching field. unbind sets every one of
 * those fields to null again. The one-argument constructor uses the window's decor view as the
 * root, which is what ButterKnife.bind(this) in the activity's onCreate relies on.
 */
package com.jalrevo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class KcSellDetailActivity_ViewBinding implements Unbinder {
  private KcSellDetailActivity target;

  @UiThread
  public KcSellDetailActivity_ViewBinding(KcSellDetailActivity target) {
    // Searching from the decor view finds any id inside the layout set by setContentView, so
    // binding must happen after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KcSellDetailActivity_ViewBinding(KcSellDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // field name appears in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rvSelectNotCheckBills = Utils.findRequiredViewAsType(source, R.id.rv_kcSellrecyclerView, "field 'rvSelectNotCheckBills'", RecyclerView.class);
    target.btOpenNewBills = Utils.findRequiredViewAsType(source, R.id.bt_open_new_bills, "field 'btOpenNewBills'", LinearLayout.class);
    target.hs_code = Utils.findRequiredViewAsType(source, R.id.hs_code, "field 'hs_code'", TextView.class);
    target.hs_name = Utils.findRequiredViewAsType(source, R.id.hs_name, "field 'hs_name'", TextView.class);
    target.hs_tel = Utils.findRequiredViewAsType(source, R.id.hs_tel, "field 'hs_tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KcSellDetailActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvSelectNotCheckBills = null;
    target.btOpenNewBills = null;
    target.hs_code = null;
    target.hs_name = null;
    target.hs_tel = null;
  }
}
