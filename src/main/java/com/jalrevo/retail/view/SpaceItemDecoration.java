/*
 * Sets the offsets of each RecyclerView grid cell from its column index, so that the gaps between
 * neighbouring cells are equal and every cell keeps about the same width. Each row after the first
 * also gets a top gap.
 */
package com.jalrevo.retail.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps for a grid of spanCount columns: every cell gets space pixels between itself and its
 * neighbours, and none against the list's own edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position, for example one being removed, keeps the offsets it
        // came with.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Example with spanCount 3 and space 12: column 0 gets left 0 and right 8, column 1 gets 4
        // and 4, column 2 gets 8 and 0. Each gap between neighbours adds up to 12. When space is
        // not a multiple of spanCount, integer division can lose a pixel.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only rows after the first get a top gap, so the first row sits against the list's top
        // edge.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
