/*
 * Connects the five status buttons of WholeSaleOrderStatusDialog to its onViewClicked. Each
 * required view is looked up in source, kept in a field here, and given a debouncing click
 * listener that forwards the clicked view. No view is stored in the dialog itself, so unbind only
 * detaches the listeners and clears these references.
 */
package com.jalrevo.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSaleOrderStatusDialog_ViewBinding implements Unbinder {
	private WholeSaleOrderStatusDialog target;

	/**
	 * These references are held only so unbind can detach the listeners.
	 */
	private View notExamineButtonView;
	private View notClearButtonView;
	private View alreadyClearButtonView;
	private View returnNotClearButtonView;
	private View alreadyRefundButtonView;

	/**
	 * The search root is the window's decor view, so the dialog's content view must be set before
	 * binding.
	 */
	public WholeSaleOrderStatusDialog_ViewBinding(WholeSaleOrderStatusDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	public WholeSaleOrderStatusDialog_ViewBinding(final WholeSaleOrderStatusDialog target, View source) {
		this.target = target;

		View view;
		// This throws if the id is missing from the layout; the text names the handler in that
		// error.
		view = Utils.findRequiredView(source, R.id.notExamineButton, "method 'onViewClicked'");
		notExamineButtonView = view;
		// Debouncing drops a click that arrives before the last one is reset, so a double tap
		// sends only one status to the callback.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.notClearButton, "method 'onViewClicked'");
		notClearButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.alreadyClearButton, "method 'onViewClicked'");
		alreadyClearButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.returnNotClearButton, "method 'onViewClicked'");
		returnNotClearButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.alreadyRefundButton, "method 'onViewClicked'");
		alreadyRefundButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind throws here. Clearing target first marks the binding as spent.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;


		// Detaching ends each anonymous listener's captured reference to the dialog.
		notExamineButtonView.setOnClickListener(null);
		notExamineButtonView = null;
		notClearButtonView.setOnClickListener(null);
		notClearButtonView = null;
		alreadyClearButtonView.setOnClickListener(null);
		alreadyClearButtonView = null;
		returnNotClearButtonView.setOnClickListener(null);
		returnNotClearButtonView = null;
		alreadyRefundButtonView.setOnClickListener(null);
		alreadyRefundButtonView = null;
	}
}
