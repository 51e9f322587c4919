/*
 * Finds each view this activity needs by resource id under a root view, checks its type and stores
 * it in the matching activity field. Four of those views get debounced click listeners that all
 * forward to the activity's single onViewClicked handler. The constructor does every lookup at
 * once, so the layout must already be inflated under the source view. unbind reverses the work: it
 * nulls every field the constructor set and detaches the four listeners, and it may run only once
 * per binding.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeProductColorSizeActivity_ViewBinding implements Unbinder {
  private WholeProductColorSizeActivity target;

  /**
   * Holds the same view object as target.backImageView, so unbind can still remove its listener
   * after the activity field is nulled; the other three view fields follow the same rule.
   */
  private View viewBackImageView;

  private View viewRightFunction2TextView;

  private View viewBtModifyAll;

  private View viewBtFinish;

  /**
   * Searches from the window's decor view, so this must run after setContentView; before that, the
   * first lookup finds no titleTextView and throws.
   */
  public WholeProductColorSizeActivity_ViewBinding(WholeProductColorSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WholeProductColorSizeActivity_ViewBinding(final WholeProductColorSizeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change fails here instead of later as a
    // null.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The view is fetched untyped because it has two uses, the field cast and the listener, and
    // the description names both so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap calls the
    // handler once; passing p0 on lets the one shared onViewClicked tell the four source views
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    viewRightFunction2TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ivIconImg = Utils.findRequiredViewAsType(source, R.id.iv_icon_img, "field 'ivIconImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvColorSize = Utils.findRequiredViewAsType(source, R.id.rv_color_size, "field 'rvColorSize'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_modify_all, "field 'btModifyAll' and method 'onViewClicked'");
    target.btModifyAll = Utils.castView(view, R.id.bt_modify_all, "field 'btModifyAll'", Button.class);
    viewBtModifyAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyAll = Utils.findRequiredViewAsType(source, R.id.et_modify_all, "field 'etModifyAll'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    viewBtFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etModifySend = Utils.findRequiredViewAsType(source, R.id.et_modify_send, "field 'etModifySend'", EditText.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
    target.etModifyPrice = Utils.findRequiredViewAsType(source, R.id.et_modify_price, "field 'etModifyPrice'", EditText.class);
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    // viewLine is fetched without a type check, so any View subclass under view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llPriceSale = Utils.findRequiredViewAsType(source, R.id.ll_price_sale, "field 'llPriceSale'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before anything else, so a second unbind finds null and throws instead
    // of touching views that are already released.
    WholeProductColorSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ivIconImg = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.rvColorSize = null;
    target.btModifyAll = null;
    target.etModifyAll = null;
    target.btFinish = null;
    target.tvCount = null;
    target.etModifySend = null;
    target.tvPriceTips = null;
    target.etModifyPrice = null;
    target.llModify = null;
    target.viewLine = null;
    target.llPriceSale = null;

    // Each anonymous listener captures the activity, so leaving one attached would keep the
    // activity reachable from the view after unbind.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewRightFunction2TextView.setOnClickListener(null);
    viewRightFunction2TextView = null;
    viewBtModifyAll.setOnClickListener(null);
    viewBtModifyAll = null;
    viewBtFinish.setOnClickListener(null);
    viewBtFinish = null;
  }
}
