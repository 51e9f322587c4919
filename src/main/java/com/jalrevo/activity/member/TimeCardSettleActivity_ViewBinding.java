/*
 * Looks up the settle screen's views in an inflated layout and stores them into fields of a
 * TimeCardSettleActivity. It also wires five of those views to that activity's
 * onViewClicked(View). Binding happens once, in the constructor, and unbind() later reverses it by
 * nulling the activity's fields and detaching every listener it attached. The five private View
 * fields exist so unbind() can reach the clicked views again, since one of them has no activity
 * field.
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

public class TimeCardSettleActivity_ViewBinding implements Unbinder {
  private TimeCardSettleActivity target;

  private View backImageViewView;

  private View clSaleManView;

  private View ivCheckPrintView;

  private View clPayWayView;

  /**
   * Only reference to the settle button, because it is bound for its click alone and the activity
   * has no field for it; unbind() needs it to detach that listener.
   */
  private View btSettleView;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set, or the first required lookup throws.
   */
  public TimeCardSettleActivity_ViewBinding(TimeCardSettleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view has the wrong type, and the
   * quoted description names the field or method in that error; so a layout change that drops or
   * retypes any of these ids breaks binding as soon as this constructor runs.
   */
  public TimeCardSettleActivity_ViewBinding(final TimeCardSettleActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener ignores a second tap that arrives before the first click's reset has
    // run on the main thread, so a double tap on back reaches onViewClicked once. Every clickable
    // view here calls that same method with itself as argument, so the activity has to tell them
    // apart from the view, for example by its id.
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
    clSaleManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check_print, "field 'ivCheckPrint' and method 'onViewClicked'");
    target.ivCheckPrint = Utils.castView(view, R.id.iv_check_print, "field 'ivCheckPrint'", ImageView.class);
    ivCheckPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPayWay = Utils.findRequiredViewAsType(source, R.id.et_pay_way, "field 'etPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_pay_way, "field 'clPayWay' and method 'onViewClicked'");
    target.clPayWay = Utils.castView(view, R.id.cl_pay_way, "field 'clPayWay'", ConstraintLayout.class);
    clPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPayMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'etPayMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_settle, "method 'onViewClicked'");
    btSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeCardSettleActivity target = this.target;
    // Checked before anything is cleared, so a second unbind() fails here with a clear message
    // instead of partway through the field clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the views of this layout
    // are not kept alive through the activity.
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

    // Each anonymous listener captures target, so detaching them removes the views' path back to
    // the activity; each saved View field is then dropped as well.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    clSaleManView.setOnClickListener(null);
    clSaleManView = null;
    ivCheckPrintView.setOnClickListener(null);
    ivCheckPrintView = null;
    clPayWayView.setOnClickListener(null);
    clPayWayView = null;
    btSettleView.setOnClickListener(null);
    btSettleView = null;
  }
}
