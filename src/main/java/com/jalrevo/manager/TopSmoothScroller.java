/*
 * A RecyclerView smooth scroller that stops with the target item's top edge (vertical) or start
 * edge (horizontal) lined up with the start of the list.
 */
package com.jalrevo.manager;

import android.support.v7.widget.LinearSmoothScroller;

import com.jalrevo.base.YunBaseActivity;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(YunBaseActivity context) {
        super(context);
    }
    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
