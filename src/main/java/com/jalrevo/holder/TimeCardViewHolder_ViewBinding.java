/*
 * Assigns each public view field of a TimeCardViewHolder from its row view by resource id, and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor creates this object,
 * so every lookup happens once, up front, and unbind can succeed only once afterwards.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class TimeCardViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private TimeCardViewHolder target;

    @UiThread
    public TimeCardViewHolder_ViewBinding(TimeCardViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the layout lacks the
        // id or the view is not a TextView, so a broken row layout fails as soon as the holder is
        // created.
        target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
        target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
        target.tv_use_count = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'tv_use_count'", TextView.class);
        target.tv_residue_count = Utils.findRequiredViewAsType(source, R.id.tv_residue_count, "field 'tv_residue_count'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeCardViewHolder target = this.target;
        // A null target means unbind already ran; calling it twice is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the row views be collected even if the holder itself
        // stays reachable.
        target.tv_pro_name = null;
        target.tv_total_count = null;
        target.tv_use_count = null;
        target.tv_residue_count = null;
        target.tv_end_time = null;
    }
}
