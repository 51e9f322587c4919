/*
 * Connects TimeCardReturnSettleActivity's annotated fields to views found under a source view, and
 * sends clicks on five views to its onViewClicked. The constructor assigns every field and
 * listener in one pass. unbind reverses that by nulling the fields and removing the listeners, and
 * it may be called only once.
 */
package com.jalrevo.activity.member;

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

public class TimeCardReturnSettleActivity_ViewBinding implements Unbinder {
  private TimeCardReturnSettleActivity target;

  /**
   * The views that carry click listeners; they are held here only so that unbind can detach those
   * listeners.
   */
  private View viewBackImageView;
  private View viewClSaleMan;
  private View viewIvCheckPrint;
  private View viewClPayWay;
  private View viewBtSettle;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before binding, as onCreate does.
   */
  public TimeCardReturnSettleActivity_ViewBinding(TimeCardReturnSettleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong type makes the binding throw an
   * IllegalStateException naming the field, instead of leaving the field null.
   */
  public TimeCardReturnSettleActivity_ViewBinding(final TimeCardReturnSettleActivity target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // DebouncingOnClickListener ignores clicks that follow another in quick succession, which
    // keeps a double tap from running onViewClicked twice, for example submitting twice from the
    // settle button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.billOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.billOrderRecyclerView, "field 'billOrderRecyclerView'", RecyclerView.class);
    target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.totalNumTextView, "field 'totalNumTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.collectTotalTextView = Utils.findRequiredViewAsType(source, R.id.collectTotalTextView, "field 'collectTotalTextView'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_sale_man, "field 'clSaleMan' and method 'onViewClicked'");
    target.clSaleMan = Utils.castView(view, R.id.cl_sale_man, "field 'clSaleMan'", ConstraintLayout.class);
    viewClSaleMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check_print, "field 'ivCheckPrint' and method 'onViewClicked'");
    target.ivCheckPrint = Utils.castView(view, R.id.iv_check_print, "field 'ivCheckPrint'", ImageView.class);
    viewIvCheckPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPayWay = Utils.findRequiredViewAsType(source, R.id.et_pay_way, "field 'etPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_pay_way, "field 'clPayWay' and method 'onViewClicked'");
    target.clPayWay = Utils.castView(view, R.id.cl_pay_way, "field 'clPayWay'", ConstraintLayout.class);
    viewClPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPayMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'etPayMoney'", EditText.class);
    // The settle button has no field in the activity; only its listener is bound, and
    // onViewClicked tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.bt_settle, "method 'onViewClicked'");
    viewBtSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeCardReturnSettleActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are reset.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.tvMemberName = null;
    target.tvMemberNo = null;
    target.billOrderRecyclerView = null;
    target.totalNumTextView = null;
    target.totalTextView = null;
    target.collectTotalTextView = null;
    target.tvSale = null;
    target.clSaleMan = null;
    target.memoEditText = null;
    target.ivCheckPrint = null;
    target.etPayWay = null;
    target.clPayWay = null;
    target.etPayMoney = null;

    // Listeners are removed so that the views stop holding the anonymous listeners, each of which
    // references the activity.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewClSaleMan.setOnClickListener(null);
    viewClSaleMan = null;
    viewIvCheckPrint.setOnClickListener(null);
    viewIvCheckPrint = null;
    viewClPayWay.setOnClickListener(null);
    viewClPayWay = null;
    viewBtSettle.setOnClickListener(null);
    viewBtSettle = null;
  }
}
