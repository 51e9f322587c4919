/*
 * Looks up nine views under a root view by resource id and stores each one in a field of a
 * RetailBillsActivity. unbind sets those fields back to null. The one-argument constructor passes
 * the window's decor view to the two-argument one, which does the lookups. unbind may run once,
 * after a constructor has returned.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills RetailBillsActivity's 9 view fields by id, and clears them in unbind.
 */
public class RetailBillsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private RetailBillsActivity target;

  @UiThread
  public RetailBillsActivity_ViewBinding(RetailBillsActivity target) {
    // Uses the decor view as the search root, so this must run after the activity has set its
    // content view. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailBillsActivity_ViewBinding(RetailBillsActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent under source or the view is not of the given class. So if construction returns, all
    // nine fields are non-null.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailBillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above and throws.
    this.target = null;

    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llRoot = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
