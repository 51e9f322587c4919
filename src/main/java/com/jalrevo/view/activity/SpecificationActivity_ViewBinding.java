/*
 * Binds SpecificationActivity's form views to its fields and routes four clickable views (back,
 * pricing-type row, save and cancel) to its single onViewClicked handler. The constructor finds
 * each view by id under a root, casts it to the field's type and stores it on the activity. The
 * pricing row and the two buttons have no field and are kept only here, so their listeners can be
 * removed later. unbind() nulls every activity field, detaches each listener and throws if called
 * a second time.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SpecificationActivity_ViewBinding implements Unbinder {
  private SpecificationActivity target;

  private View backImageViewView;

  private View llPricingMannerView;

  private View btSaveView;

  private View btCancelView;

  public SpecificationActivity_ViewBinding(SpecificationActivity target) {
    // Defaults the search root to the window's decor view, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SpecificationActivity_ViewBinding(final SpecificationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the field if the layout lacks the id or the view
    // has an unexpected type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The back button is looked up once and used twice: as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Every listener calls the same onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.et_specification_name = Utils.findRequiredViewAsType(source, R.id.et_specification_name, "field 'et_specification_name'", EditText.class);
    target.et_specification_code = Utils.findRequiredViewAsType(source, R.id.et_specification_code, "field 'et_specification_code'", EditText.class);
    target.et_specification_price = Utils.findRequiredViewAsType(source, R.id.et_specification_price, "field 'et_specification_price'", EditText.class);
    target.et_member_price1 = Utils.findRequiredViewAsType(source, R.id.et_member_price1, "field 'et_member_price1'", EditText.class);
    target.et_member_price2 = Utils.findRequiredViewAsType(source, R.id.et_member_price2, "field 'et_member_price2'", EditText.class);
    target.et_member_price3 = Utils.findRequiredViewAsType(source, R.id.et_member_price3, "field 'et_member_price3'", EditText.class);
    target.et_pf_price1 = Utils.findRequiredViewAsType(source, R.id.et_pf_price1, "field 'et_pf_price1'", EditText.class);
    target.et_pf_price2 = Utils.findRequiredViewAsType(source, R.id.et_pf_price2, "field 'et_pf_price2'", EditText.class);
    target.et_pf_price3 = Utils.findRequiredViewAsType(source, R.id.et_pf_price3, "field 'et_pf_price3'", EditText.class);
    target.et_specification_repertory = Utils.findRequiredViewAsType(source, R.id.et_specification_repertory, "field 'et_specification_repertory'", EditText.class);
    target.tv_pricing_manner = Utils.findRequiredViewAsType(source, R.id.tv_pricing_manner, "field 'tv_pricing_manner'", TextView.class);
    target.iv_pricing_manner = Utils.findRequiredViewAsType(source, R.id.iv_pricing_manner, "field 'iv_pricing_manner'", ImageView.class);
    target.sw_default_specification = Utils.findRequiredViewAsType(source, R.id.sw_default_specification, "field 'sw_default_specification'", Switch.class);
    // Only the method is bound for this id, so the activity gets no field for the pricing row, and
    // the listener is its sole link.
    view = Utils.findRequiredView(source, R.id.ll_pricing_manner, "method 'onViewClicked'");
    llPricingMannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one save click
    // runs save() and finshed() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a repeated unbind() fails at the check rather than on
    // views already cleared.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.et_specification_name = null;
    target.et_specification_code = null;
    target.et_specification_price = null;
    target.et_member_price1 = null;
    target.et_member_price2 = null;
    target.et_member_price3 = null;
    target.et_pf_price1 = null;
    target.et_pf_price2 = null;
    target.et_pf_price3 = null;
    target.et_specification_repertory = null;
    target.tv_pricing_manner = null;
    target.iv_pricing_manner = null;
    target.sw_default_specification = null;

    // Listeners are removed from the kept views so none can call into the activity after its
    // fields are null.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    llPricingMannerView.setOnClickListener(null);
    llPricingMannerView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
