/*
 * Connects the activity's view fields to the inflated layout and routes clicks to its
 * onViewClicked. The one-argument constructor searches the window's decor view. The two-argument
 * form looks up each ID under source and throws if a view is missing or has another type. Seven
 * clickable views get a debouncing listener and are also kept in fields here, because unbind needs
 * them to remove those listeners after it has cleared every field on the activity. unbind works
 * once; a second call throws.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailBillsFilterConditionsActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private RetailBillsFilterConditionsActivity target;

	/**
	 * References to the seven clickable views, kept apart from the activity's fields so their
	 * listeners can still be removed after those fields are nulled.
	 */
	private View backImageViewView;
	private View tvSelectDateEndView;
	private View tvSelectDateView;
	private View llSelectCategoryView;
	private View llSelectClientView;
	private View btResetView;
	private View btFinishView;

	public RetailBillsFilterConditionsActivity_ViewBinding(RetailBillsFilterConditionsActivity target) {
		// The decor view is the root of the whole window, so every ID in the content layout can be
		// found under it.
		this(target, target.getWindow().getDecorView());
	}

	public RetailBillsFilterConditionsActivity_ViewBinding(final RetailBillsFilterConditionsActivity target, View source) {
		this.target = target;

		View view;
		// The description string is used only in the exception message when the view is missing or
		// has another type.
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
		// A clickable view is looked up once, then cast for the activity field and reused for the
		// listener.
		view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
		target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
		backImageViewView = view;
		// DebouncingOnClickListener ignores further clicks until a runnable it posts re-enables
		// it, then forwards the click to the shared onViewClicked dispatcher.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
		target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
		target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
		tvSelectDateEndView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
		target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
		tvSelectDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", RelativeLayout.class);
		target.tvCategoryHint = Utils.findRequiredViewAsType(source, R.id.tv_category_hint, "field 'tvCategoryHint'", TextView.class);
		target.tvSelectCategory = Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'tvSelectCategory'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_select_category, "field 'llSelectCategory' and method 'onViewClicked'");
		target.llSelectCategory = Utils.castView(view, R.id.ll_select_category, "field 'llSelectCategory'", LinearLayout.class);
		llSelectCategoryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvClientHint = Utils.findRequiredViewAsType(source, R.id.tv_client_hint, "field 'tvClientHint'", TextView.class);
		target.tvSelectClient = Utils.findRequiredViewAsType(source, R.id.tv_select_client, "field 'tvSelectClient'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_select_client, "field 'llSelectClient' and method 'onViewClicked'");
		target.llSelectClient = Utils.castView(view, R.id.ll_select_client, "field 'llSelectClient'", LinearLayout.class);
		llSelectClientView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvBrandHint = Utils.findRequiredViewAsType(source, R.id.tv_brand_hint, "field 'tvBrandHint'", TextView.class);
		target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
		// The brand row is bound but has no click handler; in retail mode setUI hides it.
		target.llSelectBrand = Utils.findRequiredViewAsType(source, R.id.ll_select_brand, "field 'llSelectBrand'", LinearLayout.class);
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
		target.tvDateHint = Utils.findRequiredViewAsType(source, R.id.tv_date_hint, "field 'tvDateHint'", TextView.class);
		// Divider views are bound as plain View, so no cast is needed.
		target.viewBillsNum = Utils.findRequiredView(source, R.id.view_bills_num, "field 'viewBillsNum'");
		target.tvBillOrders = Utils.findRequiredViewAsType(source, R.id.tv_bill_orders, "field 'tvBillOrders'", TextView.class);
		target.tvSelectBillOrder = Utils.findRequiredViewAsType(source, R.id.tv_select_bill_order, "field 'tvSelectBillOrder'", EditText.class);
		target.llSelectBillOder = Utils.findRequiredViewAsType(source, R.id.ll_select_bill_oder, "field 'llSelectBillOder'", LinearLayout.class);
		target.viewSelectBillOder = Utils.findRequiredView(source, R.id.view_select_bill_oder, "field 'viewSelectBillOder'");
		target.viewSelectBrand = Utils.findRequiredView(source, R.id.view_select_brand, "field 'viewSelectBrand'");
	}

	@Override
	public void unbind() {
		RetailBillsFilterConditionsActivity target = this.target;
		// Guards against a second unbind, which would otherwise dereference the already-cleared
		// fields below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing every bound field lets the activity drop its view references.
		target.titleTextView = null;
		target.backImageView = null;
		target.rightFunction2TextView = null;
		target.rightFunction1TextView = null;
		target.tvSelectDateEnd = null;
		target.tvLine = null;
		target.tvSelectDate = null;
		target.llSelectDate = null;
		target.tvCategoryHint = null;
		target.tvSelectCategory = null;
		target.llSelectCategory = null;
		target.tvClientHint = null;
		target.tvSelectClient = null;
		target.llSelectClient = null;
		target.tvBrandHint = null;
		target.tvSelectBrand = null;
		target.llSelectBrand = null;
		target.btReset = null;
		target.btFinish = null;
		target.tvDateHint = null;
		target.viewBillsNum = null;
		target.tvBillOrders = null;
		target.tvSelectBillOrder = null;
		target.llSelectBillOder = null;
		target.viewSelectBillOder = null;
		target.viewSelectBrand = null;

		// Listeners are removed through the saved views, since the matching activity fields were
		// nulled just above.
		backImageViewView.setOnClickListener(null);
		backImageViewView = null;
		tvSelectDateEndView.setOnClickListener(null);
		tvSelectDateEndView = null;
		tvSelectDateView.setOnClickListener(null);
		tvSelectDateView = null;
		llSelectCategoryView.setOnClickListener(null);
		llSelectCategoryView = null;
		llSelectClientView.setOnClickListener(null);
		llSelectClientView = null;
		btResetView.setOnClickListener(null);
		btResetView = null;
		btFinishView.setOnClickListener(null);
		btFinishView = null;
	}
}
