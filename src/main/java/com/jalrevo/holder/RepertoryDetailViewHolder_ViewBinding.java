/*
 * Looks up the four views of a RepertoryDetailViewHolder in its item view and clears them on
 * unbind. The two divider fields are plain Views, so they are found without a type cast, while the
 * name label and the nested list must match their declared types.
 */
package com.jalrevo.holder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RepertoryDetailViewHolder_ViewBinding implements Unbinder {
  private RepertoryDetailViewHolder target;

  @UiThread
  public RepertoryDetailViewHolder_ViewBinding(RepertoryDetailViewHolder target, View source) {
    this.target = target;

    target.tvColorName = Utils.findRequiredViewAsType(source, R.id.tv_color_name, "field 'tvColorName'", TextView.class);
    // Plain View lookup: any widget type at this id is accepted, and only its absence fails.
    target.viewLineHor = Utils.findRequiredView(source, R.id.view_line_hor, "field 'viewLineHor'");
    target.viewLineVer = Utils.findRequiredView(source, R.id.view_line_ver, "field 'viewLineVer'");
    target.rvColorSize = Utils.findRequiredViewAsType(source, R.id.rv_color_size, "field 'rvColorSize'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepertoryDetailViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColorName = null;
    target.viewLineHor = null;
    target.viewLineVer = null;
    target.rvColorSize = null;
  }
}
