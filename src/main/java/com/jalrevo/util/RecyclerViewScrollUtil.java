/*
 * Scrolls a RecyclerView toward a target position, choosing how by comparing it with the first and
 * last visible children; only the case of a target past the last visible item leaves mToPosition
 * and mShouldScroll set, and nothing here clears them.
 */
package com.jalrevo.util;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewScrollUtil {
    // 目标项是否在最后一个可见项之后
    public static boolean mShouldScroll;
    // 记录目标项位置
    public static int mToPosition;

    /**
     * 滑动到指定位置
     *
     * @param mRecyclerView
     * @param position
     */
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // The offset from the first visible position is the target's child index, e.g.
            // firstItem 10 and position 13 give child 3, whose top distance scrolls it to the top
            // of the list.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Only this branch records the target and raises the flag.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
