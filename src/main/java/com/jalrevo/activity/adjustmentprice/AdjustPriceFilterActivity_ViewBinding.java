/*
 * ButterKnife-style view binding that looks up the filter screen's views inside a source view,
 * stores them in the activity's fields and sends clicks on the date, reset, finish and back views
 * to the activity's single onViewClicked handler. The constructor does all lookups at once, and
 * unbind undoes them; unbind works only once.
 */
package com.jalrevo.activity.adjustmentprice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AdjustPriceFilterActivity_ViewBinding implements Unbinder {
  private AdjustPriceFilterActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View tvSelectDateEndView;
  private View tvSelectDateView;
  private View btResetView;
  private View btFinishView;
  private View backView;

  public AdjustPriceFilterActivity_ViewBinding(AdjustPriceFilterActivity target) {
    // By default views are looked up under the window's decor view, so the activity's layout must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdjustPriceFilterActivity_ViewBinding(final AdjustPriceFilterActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the quoted description in the error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
    target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
    tvSelectDateEndView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image only gets a listener: no activity field is assigned for it, so unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjustPriceFilterActivity target = this.target;
    // A second unbind call finds target already null and throws, which keeps the listener cleanup
    // below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tvSelectDateEnd = null;
    target.tvSelectDate = null;
    target.btReset = null;
    target.btFinish = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by
    // views that may outlive it.
    tvSelectDateEndView.setOnClickListener(null);
    tvSelectDateEndView = null;
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
