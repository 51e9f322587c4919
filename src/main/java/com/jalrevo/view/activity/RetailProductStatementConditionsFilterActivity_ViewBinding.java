/*
 * Connects the views of a filter screen to the fields of
 * RetailProductStatementConditionsFilterActivity. Every click on its back image, its two date
 * texts, its category, client and brand rows and its reset and finish buttons goes to the
 * activity's single onViewClicked method. The constructor looks each view up by id, stores it in
 * the activity and keeps each clickable one in a field of its own. unbind reverses both steps, may
 * run only once, and leaves the activity's view fields null.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Holds the activity it filled in plus one reference per clickable view, because unbind needs
 * those exact view instances to remove their click listeners.
 */
public class RetailProductStatementConditionsFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private RetailProductStatementConditionsFilterActivity target;

  /**
   * Each view-typed field holds one clickable view found in the constructor and exists only so
   * unbind can detach the listener set on it.
   */
  private View view7f09005f;

  private View view7f0908fa;

  private View view7f0908f9;

  private View view7f090469;

  private View view7f09046b;

  private View view7f090468;

  private View view7f09009d;

  private View view7f09008e;

  public RetailProductStatementConditionsFilterActivity_ViewBinding(
          RetailProductStatementConditionsFilterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RetailProductStatementConditionsFilterActivity_ViewBinding(
          final RetailProductStatementConditionsFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and checks the class; a missing view or
    // wrong type stops binding with an error naming the field from the description text.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Clickable views are first found as plain views and then cast to the field type, so the same
    // instance can be given a listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f09005f = view;
    // The debouncing listener turns a fast double tap into one call; onViewClicked then tells the
    // sources apart by their view ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
    target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
    view7f0908fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    view7f0908f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSelectDate and the other views bound here without a listener never route clicks to
    // onViewClicked.
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", RelativeLayout.class);
    target.tvSelectCategory = Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'tvSelectCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_category, "field 'llSelectCategory' and method 'onViewClicked'");
    target.llSelectCategory = Utils.castView(view, R.id.ll_select_category, "field 'llSelectCategory'", LinearLayout.class);
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClientHint = Utils.findRequiredViewAsType(source, R.id.tv_client_hint, "field 'tvClientHint'", TextView.class);
    target.tvSelectClient = Utils.findRequiredViewAsType(source, R.id.tv_select_client, "field 'tvSelectClient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_client, "field 'llSelectClient' and method 'onViewClicked'");
    target.llSelectClient = Utils.castView(view, R.id.ll_select_client, "field 'llSelectClient'", LinearLayout.class);
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'llSelectBrand' and method 'onViewClicked'");
    target.llSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'llSelectBrand'", LinearLayout.class);
    view7f090468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_2 is kept as a plain View because no cast to a narrower type is requested.
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
  }

  @Override
  public void unbind() {
    RetailProductStatementConditionsFilterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a lifecycle path
    // that releases the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes every later unbind fail at the check above.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvSelectDateEnd = null;
    target.tvSelectDate = null;
    target.llSelectDate = null;
    target.tvSelectCategory = null;
    target.llSelectCategory = null;
    target.tvClientHint = null;
    target.tvSelectClient = null;
    target.llSelectClient = null;
    target.tvSelectBrand = null;
    target.llSelectBrand = null;
    target.btReset = null;
    target.btFinish = null;
    target.line_2 = null;

    // Listeners are removed as well as the field references, so a view that outlives the activity
    // can no longer call onViewClicked on it.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f0908fa.setOnClickListener(null);
    view7f0908fa = null;
    view7f0908f9.setOnClickListener(null);
    view7f0908f9 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
  }
}
