/*
 * Pads every item by the same pixel amount on all four sides through getItemOffsets and draws
 * nothing.
 */
package com.jalrevo.view.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same gap of space pixels on every side of each item, for lists and grids alike; the
 * orientation is taken for symmetry with LineItemDecoratior and does not change the gap.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space, int orientation) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own gap, so two items end up 2 × space apart while the
        // outer edges get 1 × space. With space 8, items sit 16 px apart and 8 px from the edge.
        outRect.set(space, space, space, space);
    }
}
