/*
 * Binds the views of a SchemeDetailActivity into its fields and routes clicks on five views to its
 * onViewClicked method. The constructor finds each view by id under the root, casts it where the
 * field has a view type, and keeps each clickable view in a private field. unbind nulls the
 * target's eleven view fields, then detaches all five listeners, and throws IllegalStateException
 * if called again.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SchemeDetailActivity_ViewBinding implements Unbinder {
  private SchemeDetailActivity target;

  /**
   * Each holds one clickable view so unbind can remove its listener, even for views with no field
   * on the target.
   */
  private View view7f0901ae;

  private View view7f0904ad;

  private View view7f090672;

  private View view7f09026a;

  private View view7f090282;

  public SchemeDetailActivity_ViewBinding(SchemeDetailActivity target) {
    // The decor view serves as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchemeDetailActivity_ViewBinding(final SchemeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // findRequiredView throws when the id is absent; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f0901ae = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread resets it,
    // and that state is shared by all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tNumberTextView = Utils.findRequiredViewAsType(source, R.id.tNumberTextView, "field 'tNumberTextView'", TextView.class);
    target.et_sheme_name = Utils.findRequiredViewAsType(source, R.id.et_sheme_name, "field 'et_sheme_name'", EditText.class);
    target.et_sheme_memo = Utils.findRequiredViewAsType(source, R.id.et_sheme_memo, "field 'et_sheme_memo'", EditText.class);
    target.rv_product_list = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rv_product_list'", RecyclerView.class);
    // No cast here, because the field is a plain View.
    target.viewScan = Utils.findRequiredView(source, R.id.view_scan, "field 'viewScan'");
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    // This view and the two that follow only get click listeners; the target has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f090672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputTextView, "method 'onViewClicked'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_product, "method 'onViewClicked'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy and nulls the field first, so any later call fails the null check.
    SchemeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tv_clear = null;
    target.tNumberTextView = null;
    target.et_sheme_name = null;
    target.et_sheme_memo = null;
    target.rv_product_list = null;
    target.viewScan = null;
    target.etScan = null;

    // Each listener captures the target, so detaching them releases the activity from these views.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f090672.setOnClickListener(null);
    view7f090672 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
