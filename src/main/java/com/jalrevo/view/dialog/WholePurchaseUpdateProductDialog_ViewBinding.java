/*
 * Wires WholePurchaseUpdateProductDialog to its layout. The constructor looks up each required
 * view in source, stores it in the dialog's package-visible fields, and routes clicks on five of
 * them to the dialog's single onViewClicked, which tells them apart by id. Those five views are
 * also kept here, so unbind can detach their listeners after nulling every bound field. Binding
 * must follow the dialog's setContentView, and unbind may run only once.
 */
package com.jalrevo.view.dialog;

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
import com.jalrevo.view.widget.LastInputEditText;

public class WholePurchaseUpdateProductDialog_ViewBinding implements Unbinder {
	private WholePurchaseUpdateProductDialog target;

	/**
	 * These are held only so unbind can remove the click listeners set in the constructor.
	 */
	private View btCancelView;
	private View btSureView;
	private View llBirthdayDateView;
	private View tvBirthdayBatchView;
	private View llBirthdayBatchView;

	/**
	 * The search root is the window's decor view, so the dialog's content view must already be set
	 * or the required lookups fail.
	 */
	public WholePurchaseUpdateProductDialog_ViewBinding(WholePurchaseUpdateProductDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	public WholePurchaseUpdateProductDialog_ViewBinding(final WholePurchaseUpdateProductDialog target, View source) {
		this.target = target;

		// Each findRequiredViewAsType throws if the id is absent or the view is not of the given
		// class. The quoted text names the field in that error message.
		target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
		target.tvOldInPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_inPrice, "field 'tvOldInPrice'", TextView.class);
		target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
		target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
		target.ll_specid = Utils.findRequiredViewAsType(source, R.id.ll_specid, "field 'll_specid'", LinearLayout.class);
		target.tv_specid = Utils.findRequiredViewAsType(source, R.id.tv_specid, "field 'tv_specid'", TextView.class);
		// et_specid is cast to TextView, not EditText, so the dialog's field must accept a
		// TextView.
		target.et_specid = Utils.findRequiredViewAsType(source, R.id.et_specid, "field 'et_specid'", TextView.class);
		target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_new_price, "field 'etNewPrice'", EditText.class);
		target.etNewIndex = Utils.findRequiredViewAsType(source, R.id.et_new_index, "field 'etNewIndex'", EditText.class);
		View view;
		// A view that also takes clicks is found once as a plain View, kept for unbind, then cast
		// for the field. The message names both the field and the handler.
		view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
		target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
		btCancelView = view;
		// DebouncingOnClickListener ignores a click that comes before the previous one has been
		// reset, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
		target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
		btSureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etPresent = Utils.findRequiredViewAsType(source, R.id.et_present, "field 'etPresent'", EditText.class);
		target.llPresent = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'llPresent'", LinearLayout.class);
		target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'etSellPrice'", EditText.class);
		target.llSellPrice = Utils.findRequiredViewAsType(source, R.id.ll_sell_price, "field 'llSellPrice'", LinearLayout.class);
		target.llNewPrice = Utils.findRequiredViewAsType(source, R.id.ll_new_price, "field 'llNewPrice'", LinearLayout.class);
		target.tvNewPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_new_price_tips, "field 'tvNewPriceTips'", TextView.class);
		target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
		target.etBirthdayDate = Utils.findRequiredViewAsType(source, R.id.et_birthday_date, "field 'etBirthdayDate'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ll_birthday_date, "field 'llBirthdayDate' and method 'onViewClicked'");
		target.llBirthdayDate = Utils.castView(view, R.id.ll_birthday_date, "field 'llBirthdayDate'", LinearLayout.class);
		llBirthdayDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_birthday_batch, "field 'tvBirthdayBatch' and method 'onViewClicked'");
		// tvBirthdayBatch is cast to EditText, so a layout change to a plain TextView would fail
		// here.
		target.tvBirthdayBatch = Utils.castView(view, R.id.tv_birthday_batch, "field 'tvBirthdayBatch'", EditText.class);
		tvBirthdayBatchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_birthday_batch, "field 'llBirthdayBatch' and method 'onViewClicked'");
		target.llBirthdayBatch = Utils.castView(view, R.id.ll_birthday_batch, "field 'llBirthdayBatch'", LinearLayout.class);
		llBirthdayBatchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivBatchArrow = Utils.findRequiredViewAsType(source, R.id.iv_batch_arrow, "field 'ivBatchArrow'", ImageView.class);
		target.etValidDate = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'etValidDate'", EditText.class);
		target.llValidDate = Utils.findRequiredViewAsType(source, R.id.ll_valid_date, "field 'llValidDate'", LinearLayout.class);
		target.llChangeGoodsNum = Utils.findRequiredViewAsType(source, R.id.ll_change_goods_num, "field 'llChangeGoodsNum'", LinearLayout.class);
		target.tvPresentCount = Utils.findRequiredViewAsType(source, R.id.tv_present_count, "field 'tvPresentCount'", TextView.class);
		target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
		// etNum must be the custom LastInputEditText; a plain EditText in the layout makes the
		// cast fail.
		target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
		target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
		// tvTotal is bound as an EditText as well.
		target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", EditText.class);
	}

	@Override
	public void unbind() {
		// target is copied to a local so this.target can be cleared first; a second unbind then
		// fails fast with the exception below.
		WholePurchaseUpdateProductDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, any dialog code that touches these fields sees null, so it must not run once
		// unbind has been called.
		target.tvProductName = null;
		target.tvOldInPrice = null;
		target.etDiscount = null;
		target.llDiscount = null;
		target.ll_specid = null;
		target.tv_specid = null;
		target.et_specid = null;
		target.etNewPrice = null;
		target.etNewIndex = null;
		target.btCancel = null;
		target.btSure = null;
		target.etPresent = null;
		target.llPresent = null;
		target.etSellPrice = null;
		target.llSellPrice = null;
		target.llNewPrice = null;
		target.tvNewPriceTips = null;
		target.tvQty = null;
		target.etBirthdayDate = null;
		target.llBirthdayDate = null;
		target.tvBirthdayBatch = null;
		target.llBirthdayBatch = null;
		target.ivBatchArrow = null;
		target.etValidDate = null;
		target.llValidDate = null;
		target.llChangeGoodsNum = null;
		target.tvPresentCount = null;
		target.ivReduce = null;
		target.etNum = null;
		target.ivAdd = null;
		target.tvTotal = null;

		// Removing the listeners stops the anonymous listeners, which capture target, from
		// reaching the dialog after unbind.
		btCancelView.setOnClickListener(null);
		btCancelView = null;
		btSureView.setOnClickListener(null);
		btSureView = null;
		llBirthdayDateView.setOnClickListener(null);
		llBirthdayDateView = null;
		tvBirthdayBatchView.setOnClickListener(null);
		tvBirthdayBatchView = null;
		llBirthdayBatchView.setOnClickListener(null);
		llBirthdayBatchView = null;
	}
}
