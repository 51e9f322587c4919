/*
 * Connects the views of a retail report filter screen to RetailStatementConditionsFilterActivity.
 * Clicks on its back image, both date texts, reset and finish buttons and its payment-method and
 * document-type rows all go to the activity's onViewClicked. The constructor finds each view by id
 * under a root view, writes it into the activity's fields and keeps each clickable one so unbind
 * can remove its listener. The activity's initIntentData relies on ll_pay_way and ll_document_type
 * being filled here first. unbind may be called once and clears those fields and listeners.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Besides the target, keeps one reference per clickable view, because unbind must detach listeners
 * from those same instances.
 */
public class RetailStatementConditionsFilterActivity_ViewBinding implements Unbinder {
  private RetailStatementConditionsFilterActivity target;

  private View view7f09005f;

  private View view7f0908fa;

  private View view7f0908f9;

  private View view7f09009d;

  private View view7f09008e;

  private View view7f0903f3;

  private View view7f0903aa;

  public RetailStatementConditionsFilterActivity_ViewBinding(
          RetailStatementConditionsFilterActivity target) {
    // Searches under the window's decor view, so setContentView has to come first, as it does in
    // the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public RetailStatementConditionsFilterActivity_ViewBinding(
          final RetailStatementConditionsFilterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that finds no view, or finds one of the wrong class, stops binding with an
    // error naming the field from the description text.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f09005f = view;
    // Debounced, so a quick double tap yields a single onViewClicked call; the activity then
    // branches on the view id.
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
    // tv_document_type and tv_pay_way only display text and get no listener; the ll_ rows carry
    // the click listeners.
    target.tv_document_type = Utils.findRequiredViewAsType(source, R.id.tv_document_type, "field 'tv_document_type'", TextView.class);
    // Both the payment-method and document-type rows are bound and wired whatever the type; the
    // activity only decides which one is visible.
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "field 'll_pay_way' and method 'onViewClicked'");
    target.ll_pay_way = Utils.castView(view, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_document_type, "field 'll_document_type' and method 'onViewClicked'");
    target.ll_document_type = Utils.castView(view, R.id.ll_document_type, "field 'll_document_type'", LinearLayout.class);
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailStatementConditionsFilterActivity target = this.target;
    // Throws on a second call, because target is cleared just below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvSelectDateEnd = null;
    target.tvSelectDate = null;
    target.btReset = null;
    target.btFinish = null;
    target.tv_document_type = null;
    target.ll_pay_way = null;
    target.tv_pay_way = null;
    target.ll_document_type = null;

    // Detaching listeners stops a view that outlives the activity from calling back into it.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f0908fa.setOnClickListener(null);
    view7f0908fa = null;
    view7f0908f9.setOnClickListener(null);
    view7f0908f9 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
  }
}
