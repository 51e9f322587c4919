/*
 * Reports reaching the end of the list only when a scroll that included downward movement comes to
 * rest and the list can no longer scroll down. onScrolled records the downward movement in
 * scrolledDown and onScrollStateChanged uses it up, so each downward scroll to the end fires the
 * callback once.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that calls back once each time the user scrolls down to its last row, so the host
 * can load the next page.
 */
public class RBCallbkRecyclerView extends RecyclerView {

    private OnReachBottomListener onReachBottomListener;
    private boolean scrolledDown;

    public RBCallbkRecyclerView(Context context) {
        super(context);
    }

    public RBCallbkRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RBCallbkRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Upward or purely sideways movement leaves the flag as it is. The flag is cleared only
        // when the callback fires, so a downward scroll that stops short of the end stays counted
        // until a later stop at the end.
        if (dy > 0) {
            scrolledDown = true;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires when scrolling stops at the end after a downward move; an upward scroll that ends
        // at the bottom does not count.
        if (state == SCROLL_STATE_IDLE && scrolledDown && !canScrollVertically(1)) {
            scrolledDown = false;
            if (onReachBottomListener != null) {
                onReachBottomListener.onReachBottom();
            }
        }
    }

    public void setOnReachBottomListener(OnReachBottomListener onReachBottomListener) {
        this.onReachBottomListener = onReachBottomListener;
    }

    public interface OnReachBottomListener {
        void onReachBottom();
    }
}
