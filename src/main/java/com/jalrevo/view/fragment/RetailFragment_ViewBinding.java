/*
 * Connects the five header and list fields of a RetailFragment to views in its layout by id, and
 * sets all five back to null on unbind. Each lookup uses findRequiredViewAsType, which throws if
 * the id is missing or the view is not of the expected class. The layout must therefore contain
 * titleTextView, backImageView, functionRecyclerView and both right-function text views.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailFragment_ViewBinding implements Unbinder{

    private RetailFragment target;

    public RetailFragment_ViewBinding(RetailFragment target, View source) {
        this.target = target;
        this.target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        this.target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        this.target.functionRecyclerView = Utils.findRequiredViewAsType(source, R.id.functionRecyclerView, "field 'functionRecyclerView'", RecyclerView.class);
        this.target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        this.target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target before clearing the fields makes a repeated unbind throw instead of
        // running twice.
        this.target = null;
        target.titleTextView = null;
        target.backImageView = null;
        target.functionRecyclerView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
    }
}
