/*
 * Wires ProductColorSize_1Activity's fields to views found by id under a source view, casting each
 * to its field's type. The clickable views get a debounced listener that calls
 * target.onViewClicked with the clicked view. Those clickable views are also kept here, because
 * unbind detaches their listeners after nulling the activity's fields. Build the binding once,
 * after the layout is set, and unbind it once, since a second call throws.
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
 * ButterKnife binding: fills ProductColorSize_1Activity's 14 view fields and routes clicks on 4
 * views to onViewClicked by id, and clears them in unbind.
 */
public class ProductColorSize_1Activity_ViewBinding implements Unbinder {
  private ProductColorSize_1Activity target;

  /**
   * These are kept only for unbind. bt_query has no activity field, so btQueryView is the only
   * reference to it.
   */
  private View backImageViewView;
  private View btFinishView;
  private View ivDeleteView;
  private View btQueryView;

  @UiThread
  public ProductColorSize_1Activity_ViewBinding(ProductColorSize_1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductColorSize_1Activity_ViewBinding(final ProductColorSize_1Activity target, View source) {
    this.target = target;

    View view;
    // A missing backImageView, or one that isn't an ImageView, throws here and stops the
    // constructor before any other field is set.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyAll = Utils.findRequiredViewAsType(source, R.id.etModifyAll, "field 'etModifyAll'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    // The field ivIcon is filled from the id iv_icon_img; the id, not the field name, decides
    // which view is taken.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_img, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    // The debounce is shared with the other listeners. After any debounced click, all of them
    // ignore clicks until the main thread runs the re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_color = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'et_color'", EditText.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    // Only a listener is set here; the description names no field because none is assigned.
    view = Utils.findRequiredView(source, R.id.bt_query, "method 'onViewClicked'");
    btQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductColorSize_1Activity target = this.target;
    // Nulling target before the clearing means a repeated unbind throws here, even if a step below
    // failed the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these activity fields read null.
    target.backImageView = null;
    target.etModifyAll = null;
    target.btFinish = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvRepertory = null;
    target.iv_delete = null;
    target.et_color = null;
    target.rvColor = null;
    target.rvSize = null;

    // Removing each listener drops the reference to the activity that it holds through the final
    // target parameter.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btQueryView.setOnClickListener(null);
    btQueryView = null;
  }
}
