/*
 * Binds the views of a ProductColorSizeActivity layout into the activity's fields and sends clicks
 * on four of those views to the activity's onViewClicked. The constructor must run after the
 * layout is inflated, because every lookup is required and fails if its view is missing. unbind
 * reverses the work: it nulls every bound field and detaches the four click listeners, and it may
 * run only once per binding. The four view fields exist so that unbind can reach the clicked views
 * after the activity's own fields have been cleared.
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

public class ProductColorSizeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and a null value is how a
   * repeated unbind call is detected.
   */
  private ProductColorSizeActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can remove
   * their listeners after those fields are nulled.
   */
  private View backImageViewView;

  private View rightFunction2TextViewView;

  private View btModifyAllView;

  private View btFinishView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public ProductColorSizeActivity_ViewBinding(ProductColorSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, with the quoted field description, if the id is absent or the
   * view has the wrong type, so a layout that lacks any of these ids fails here.
   */
  public ProductColorSizeActivity_ViewBinding(final ProductColorSizeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Lookup and cast are split for clickable views, so the untyped View can be stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener drops a repeat tap that arrives in quick succession, so a double tap
    // on back or finish does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_img, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvColorSize = Utils.findRequiredViewAsType(source, R.id.rv_color_size, "field 'rvColorSize'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_modify_all, "field 'btModifyAll' and method 'onViewClicked'");
    target.btModifyAll = Utils.castView(view, R.id.bt_modify_all, "field 'btModifyAll'", Button.class);
    btModifyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyAll = Utils.findRequiredViewAsType(source, R.id.et_modify_all, "field 'etModifyAll'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
    target.etModifyPrice = Utils.findRequiredViewAsType(source, R.id.et_modify_price, "field 'etModifyPrice'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.etModifySend = Utils.findRequiredViewAsType(source, R.id.et_modify_send, "field 'etModifySend'", EditText.class);
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    // viewLine is bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ProductColorSizeActivity target = this.target;
    // A second unbind call throws here rather than silently passing over already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a partial unbind leaves the binding marked
    // as released.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.rvColorSize = null;
    target.btModifyAll = null;
    target.etModifyAll = null;
    target.btFinish = null;
    target.tvCount = null;
    target.tvPriceTips = null;
    target.etModifyPrice = null;
    target.tvSend = null;
    target.etModifySend = null;
    target.llModify = null;
    target.viewLine = null;

    // Removing each listener drops the anonymous listener's hold on the activity it captured.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    rightFunction2TextViewView.setOnClickListener(null);
    rightFunction2TextViewView = null;
    btModifyAllView.setOnClickListener(null);
    btModifyAllView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
