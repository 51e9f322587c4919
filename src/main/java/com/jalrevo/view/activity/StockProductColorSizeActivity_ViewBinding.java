/*
 * Binds StockProductColorSizeActivity's header, product summary, list, bulk-edit input and buttons
 * to its fields. Four of these views (the bulk-edit button, the second right-hand header text, the
 * finish button and the back image) also get debounced listeners that call onViewClicked. unbind
 * nulls all fourteen fields and then detaches the four listeners. The constructor must run after
 * the content view is set, and unbind may run once.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills StockProductColorSizeActivity's 14 view fields and routes clicks on 4
 * views to onViewClicked by id, and clears them in unbind.
 */
public class StockProductColorSizeActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving fields and clicks. Nulled by unbind to block a second call.
   */
  private StockProductColorSizeActivity target;

  /**
   * Same instances as the matching activity fields, kept separately so unbind can still reach them
   * after it has nulled those fields.
   */
  private View btModifyAllView;
  private View rightFunction2TextViewView;
  private View btFinishView;
  private View backImageViewView;

  @UiThread
  public StockProductColorSizeActivity_ViewBinding(StockProductColorSizeActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockProductColorSizeActivity_ViewBinding(final StockProductColorSizeActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException quoting the field, instead of leaving a null for later code.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The RecyclerView is only stored here. Its adapter and layout manager must be set by the
    // activity afterwards.
    target.rvColorSize = Utils.findRequiredViewAsType(source, R.id.rv_color_size, "field 'rvColorSize'", RecyclerView.class);
    target.etModifyAll = Utils.findRequiredViewAsType(source, R.id.et_modify_all, "field 'etModifyAll'", EditText.class);
    // Found as a plain View, cast to Button for the field, and reused for the listener, so
    // bt_modify_all must be a Button in the layout.
    view = Utils.findRequiredView(source, R.id.bt_modify_all, "field 'btModifyAll' and method 'onViewClicked'");
    target.btModifyAll = Utils.castView(view, R.id.bt_modify_all, "field 'btModifyAll'", Button.class);
    btModifyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightFunction2TextView is both a field and a click source. rightFunction1TextView, bound at
    // the end, is a field only. Only the second one's clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    // All four listeners share one handler. It must branch on the clicked view's id, and
    // debouncing drops a second tap that lands before the posted re-enable runs.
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
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups are independent, so this late position does not affect the result. Only the set
    // of ids matters.
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockProductColorSizeActivity target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.ivIcon = null;
    target.tvCode = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvCount = null;
    target.rvColorSize = null;
    target.etModifyAll = null;
    target.btModifyAll = null;
    target.rightFunction2TextView = null;
    target.btFinish = null;
    target.backImageView = null;
    target.rightFunction1TextView = null;

    // Runs after the activity fields are nulled. The binding's own view references keep detaching
    // possible even though the activity has lost its fields.
    btModifyAllView.setOnClickListener(null);
    btModifyAllView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
