/*
 * Binds the views of AdjustProductDetailsActivity into its fields and wires its clicks, in the
 * ButterKnife style. The constructor looks up each required view under a root view, casts it and
 * stores it in the target's fields. It gives five views debounced click listeners, all of which
 * forward to target.onViewClicked, so one method on the activity handles every click. Those five
 * views are also kept in this object's own fields so that unbind can detach their listeners after
 * it has cleared the target's fields.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AdjustProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here means the bindings were already cleared.
   */
  private AdjustProductDetailsActivity target;

  /**
   * Keeps a view that has a click listener so unbind can remove that listener; the other four view
   * fields below serve the same purpose.
   */
  private View view7f09006d;

  private View view7f0900ee;

  private View view7f09019c;

  private View view7f09019a;

  private View view7f090199;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's current content.
   */
  public AdjustProductDetailsActivity_ViewBinding(AdjustProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustProductDetailsActivity_ViewBinding(final AdjustProductDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // The view is fetched uncast first because it is needed twice: once cast for the field, and
    // once as the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f09006d = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgEdshop = Utils.findRequiredViewAsType(source, R.id.imgEdshop, "field 'imgEdshop'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    target.tv_sz_unit = Utils.findRequiredViewAsType(source, R.id.tv_sz_unit, "field 'tv_sz_unit'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_Num, "field 'etNum'", TextView.class);
    target.ed_batch = Utils.findRequiredViewAsType(source, R.id.ed_batch, "field 'ed_batch'", TextView.class);
    target.tvSzData = Utils.findRequiredViewAsType(source, R.id.tv_szData, "field 'tvSzData'", TextView.class);
    target.edYxData = Utils.findRequiredViewAsType(source, R.id.ed_yxData, "field 'edYxData'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ture, "field 'bt_ture' and method 'onViewClicked'");
    target.bt_ture = Utils.castView(view, R.id.bt_ture, "field 'bt_ture'", TextView.class);
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numText = Utils.findRequiredViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    target.imgJian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'imgJian'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.iv_xun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'iv_xun'", ImageView.class);
    // This view and the next two get click handling only and have no field on the activity, so
    // this class holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.ll_scData, "method 'onViewClicked'");
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yxData, "method 'onViewClicked'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch, "method 'onViewClicked'");
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling this.target makes a second unbind call fail with
    // IllegalStateException instead of silently running twice.
    AdjustProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.backImageView = null;
    target.imgEdshop = null;
    target.tv_title = null;
    target.tv_code = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.tv_kucun = null;
    target.tv_sz_unit = null;
    target.etNum = null;
    target.ed_batch = null;
    target.tvSzData = null;
    target.edYxData = null;
    target.etRemark = null;
    target.bt_ture = null;
    target.numText = null;
    target.imgJian = null;
    target.imgAdd = null;
    target.iv_xun = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener.
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
