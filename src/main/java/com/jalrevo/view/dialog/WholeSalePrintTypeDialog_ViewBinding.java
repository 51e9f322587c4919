/*
 * Binds WholeSalePrintTypeDialog to its layout. It stores the title view in the dialog and
 * attaches debouncing click listeners to the two print-type views, which forward to onViewClicked.
 * unbind undoes both, and only once.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSalePrintTypeDialog_ViewBinding implements Unbinder {
	private WholeSalePrintTypeDialog target;

	/**
	 * These are kept only so unbind can detach their listeners.
	 */
	private View printDetailView;
	private View printSumView;

	/**
	 * This searches the decor view, which requires the dialog's content view to be set first.
	 */
	public WholeSalePrintTypeDialog_ViewBinding(WholeSalePrintTypeDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	public WholeSalePrintTypeDialog_ViewBinding(final WholeSalePrintTypeDialog target, View source) {
		this.target = target;

		View view;
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.printDetailTextView, "method 'onViewClicked'");
		printDetailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.printSumTextView, "method 'onViewClicked'");
		printSumView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		WholeSalePrintTypeDialog target = this.target;
		// A second unbind throws. The local copy lets this.target be cleared before the title
		// field is nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTextView = null;

		printDetailView.setOnClickListener(null);
		printDetailView = null;
		printSumView.setOnClickListener(null);
		printSumView = null;
	}
}
