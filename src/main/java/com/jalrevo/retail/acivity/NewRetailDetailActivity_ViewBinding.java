/*
 * ButterKnife view binding for NewRetailDetailActivity, the detail screen for one retail document.
 * The constructor resolves every required view from the source view and assigns it to the matching
 * activity field. The back image, return button and print button each get their own debouncing
 * listener. All three listeners call the same onViewClicked, so the activity must tell them apart
 * by view id. unbind nulls the activity fields, detaches the three listeners and marks the binding
 * cleared, so it may be called only once.
 */
package com.jalrevo.retail.acivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRetailDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to reject a
   * second call.
   */
  private NewRetailDetailActivity target;

  /**
   * The three click views are kept as raw Views so their listeners can be removed in unbind,
   * independent of the activity fields nulled there.
   */
  private View backImageViewView;

  private View returnButtonView;

  private View printButtonView;

  public NewRetailDetailActivity_ViewBinding(NewRetailDetailActivity target) {
    // Uses the window's decor view as the lookup root, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public NewRetailDetailActivity_ViewBinding(final NewRetailDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted field name if the layout lacks the
    // id or the view type differs, so any layout change must keep these ids and types.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Found as a plain View first because the same view is both stored as a field and used as a
    // click source.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Debounced: repeat taps delivered before the main thread re-enables clicks are dropped, so a
    // double tap on back yields one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.billnoTextView = Utils.findRequiredViewAsType(source, R.id.billnoTextView, "field 'billnoTextView'", TextView.class);
    target.billnoOldTextView = Utils.findRequiredViewAsType(source, R.id.billnoOldTextView, "field 'billnoOldTextView'", TextView.class);
    target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.createTimeTextView, "field 'createTimeTextView'", TextView.class);
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.memberTextView, "field 'memberTextView'", TextView.class);
    target.salessalesTextView = Utils.findRequiredViewAsType(source, R.id.salessalesTextView, "field 'salessalesTextView'", TextView.class);
    target.cashTextView = Utils.findRequiredViewAsType(source, R.id.cashTextView, "field 'cashTextView'", TextView.class);
    target.memoTextView = Utils.findRequiredViewAsType(source, R.id.memoTextView, "field 'memoTextView'", TextView.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailRecyclerView, "field 'detailRecyclerView'", RecyclerView.class);
    target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.totalNumTextView, "field 'totalNumTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.collectTotalTextView = Utils.findRequiredViewAsType(source, R.id.collectTotalTextView, "field 'collectTotalTextView'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    // The return button follows the same field-plus-click pattern; its taps reach onViewClicked
    // with the returnButton view as argument.
    view = Utils.findRequiredView(source, R.id.returnButton, "field 'returnButton' and method 'onViewClicked'");
    target.returnButton = Utils.castView(view, R.id.returnButton, "field 'returnButton'", Button.class);
    returnButtonView = view;
    // Sharing one handler with the back and print views, so onViewClicked must switch on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The print button is bound the same way; a debounced tap matters here so one tap sends one
    // print request through onViewClicked.
    view = Utils.findRequiredView(source, R.id.printButton, "field 'printButton' and method 'onViewClicked'");
    target.printButton = Utils.castView(view, R.id.printButton, "field 'printButton'", Button.class);
    printButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewRetailDetailActivity target = this.target;
    // Guard against double unbind; the target reference is the only record of whether bindings are
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the guard trips on any further call even if a later step throws.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.billnoTextView = null;
    target.billnoOldTextView = null;
    target.createTimeTextView = null;
    target.memberTextView = null;
    target.salessalesTextView = null;
    target.cashTextView = null;
    target.memoTextView = null;
    target.detailRecyclerView = null;
    target.totalNumTextView = null;
    target.totalTextView = null;
    target.textView14 = null;
    target.tvDiscountAmount = null;
    target.tvCollect = null;
    target.collectTotalTextView = null;
    target.tvWay = null;
    target.tvPayWay = null;
    target.rvPayWay = null;
    target.returnButton = null;
    target.printButton = null;

    // Each listener is detached before its reference is dropped; the anonymous listeners capture
    // the activity, so leaving them attached would keep it reachable through the views.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    printButtonView.setOnClickListener(null);
    printButtonView = null;
  }
}
