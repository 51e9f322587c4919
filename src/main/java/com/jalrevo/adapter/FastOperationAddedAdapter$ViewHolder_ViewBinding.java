/*
 * Connects and releases the nameTextView field of FastOperationAddedAdapter.ViewHolder. The
 * constructor looks up R.id.nameTextView in the row view and stores it on the holder; unbind
 * clears that field.
 */
package com.jalrevo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class FastOperationAddedAdapter$ViewHolder_ViewBinding implements Unbinder {
	private FastOperationAddedAdapter.ViewHolder target;

	public FastOperationAddedAdapter$ViewHolder_ViewBinding(FastOperationAddedAdapter.ViewHolder target, View source) {
		this.target = target;

		// Throws if the view is missing or has another type, and names the field in the message.
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		FastOperationAddedAdapter.ViewHolder target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nameTextView = null;
	}
}
