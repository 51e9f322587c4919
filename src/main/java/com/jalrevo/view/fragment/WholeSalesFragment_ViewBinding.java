/*
 * Connects the five annotated view fields of the function-list fragment to views in its inflated
 * layout, and clears them on unbind. Each lookup throws at once if an id is missing or the view is
 * of another type. A second unbind throws because target is already null.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class WholeSalesFragment_ViewBinding implements Unbinder {
  private WholeSalesFragment target;

  @UiThread
  public WholeSalesFragment_ViewBinding(WholeSalesFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.functionRecyclerView = Utils.findRequiredViewAsType(source, R.id.functionRecyclerView, "field 'functionRecyclerView'", RecyclerView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WholeSalesFragment target = this.target;
    // Unbind works once per binding; the fragment must bind again before it can unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.functionRecyclerView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
  }
}
