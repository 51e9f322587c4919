/*
 * Lays the first child at the left edge, shifted by offset, and places the visible other children
 * side by side right after it, so a negative offset reveals them. onMeasure sizes the row from the
 * first child and adds the menu widths into menuWidth. onLayout, setOffset and the touch listener
 * all use menuWidth as the open limit. The nested OnSwipeItemTouchListener turns drags on the
 * RecyclerView into setOffset calls. On release it calls open or close, which animate offset
 * through one shared ValueAnimator.
 */
package com.jalrevo.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row that slides left to uncover its menu. The first child is the row itself; every other
 * child is a menu button laid out to its right, hidden until the row is swiped open.
 * OnSwipeItemTouchListener, added to the RecyclerView, does the dragging.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * How far the row is moved, from 0 (closed) to -menuWidth (open).
     */
    private int offset = 0;
    private int menuWidth = 0;
    private ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        // resolveSize keeps the row within the parent's spec. With EXACTLY the row takes the given
        // size even if the child measured differently; with AT_MOST the size is capped.
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        // If the row width differs from the child's, the first child is measured again at exactly
        // that width. It then fills the row, and the menu starts right at its right edge.
        if (main.getMeasuredWidth() != width) {
            main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(main.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        menuWidth = 0;
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A menu with a fixed positive width gets exactly that width. MATCH_PARENT or
            // WRAP_CONTENT, both negative, is measured unbounded and takes its natural width.
            // Every menu is forced to the row's height.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        // offset is clamped here too because menuWidth may have shrunk since it was last set. For
        // example, if a menu became GONE and menuWidth is now 120, an offset of -150 becomes -120.
        offset = Math.max(-menuWidth, Math.min(0, offset));
        View main = getChildAt(0);
        main.layout(offset, 0, offset + main.getMeasuredWidth(), main.getMeasuredHeight());
        int left = offset + main.getMeasuredWidth();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), getMeasuredHeight());
            left += menu.getMeasuredWidth();
        }
    }

    private void setOffset(int newOffset) {
        // The same clamp as onLayout: with menuWidth 200, a drag to -260 stops at -200 and a drag
        // to 40 stops at 0.
        newOffset = Math.max(-menuWidth, Math.min(0, newOffset));
        int dx = newOffset - offset;
        if (dx == 0) {
            return;
        }
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            // offsetLeftAndRight moves the children already laid out without a new layout pass.
            // offset records the shift, so the next onLayout puts them in the same place.
            getChildAt(i).offsetLeftAndRight(dx);
        }
        invalidate();
    }

    private void animateTo(int target) {
        if (animator != null) {
            // Cancelling the running animation first keeps two animators from fighting over offset
            // when open and close follow each other closely.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((int) a.getAnimatedValue()));
        animator.start();
    }

    public boolean isOpen() {
        return offset != 0;
    }

    public void open() {
        animateTo(-menuWidth);
    }

    public void close() {
        animateTo(0);
    }

    /**
     * Closes every open row of the list at once.
     */
    public static void closeAllItems(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                ((SwipeItemLayout) child).close();
            }
        }
    }

    /**
     * Touch listener for a RecyclerView whose rows are SwipeItemLayouts. A sideways drag moves the
     * row under the finger; on release it snaps open if more than half the menu shows. A touch
     * elsewhere while a row is open only closes that row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        /**
         * State for one gesture, reset on each ACTION_DOWN. target is the row under the finger and
         * startOffset is its offset at touch down. dragging says whether a sideways drag was
         * recognised, and swallow says whether the gesture was taken only to close a row.
         */
        private SwipeItemLayout target;
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        private int startOffset;
        private boolean dragging;
        private boolean swallow;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    swallow = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    target = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // Only the first open row found is considered. Its close starts at once and
                    // this gesture is consumed, so the list neither scrolls nor clicks with it.
                    openItem = findOpenItem(rv);
                    if (openItem != null && openItem != target) {
                        // The first touch outside an open row only closes it.
                        openItem.close();
                        openItem = null;
                        swallow = true;
                        return true;
                    }
                    if (target != null) {
                        startOffset = target.offset;
                        // A touch on the uncovered menu buttons of an open row is not intercepted,
                        // so the buttons get their clicks.
                        if (target.isOpen() && !onMenu(target, e)) {
                            // A tap on the visible part of an open row closes it.
                            swallow = true;
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (target == null || target.menuWidth == 0) {
                        return false;
                    }
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // The listener intercepts only when the horizontal movement exceeds both the
                    // slop and the vertical movement, so vertical list scrolling keeps working.
                    // Rows with no menu never drag.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (dragging && target != null) {
                        // The finger's total horizontal movement is added to the offset at touch
                        // down, so a drag that starts on an open row carries on from its open
                        // position.
                        target.setOffset(startOffset + (int) (e.getX() - downX));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (swallow) {
                        // For a tap on an open row outside its menu, the close happens here on
                        // release.
                        if (target != null && target.isOpen()) {
                            target.close();
                        }
                    } else if (dragging && target != null) {
                        // Snaps by how much of the menu is uncovered. With menuWidth 200, 200 / 2
                        // is 100, so an offset of -101 opens fully and -100 closes.
                        if (-target.offset > target.menuWidth / 2) {
                            target.open();
                        } else {
                            target.close();
                        }
                    }
                    dragging = false;
                    swallow = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static SwipeItemLayout findOpenItem(RecyclerView rv) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                    return (SwipeItemLayout) child;
                }
            }
            return null;
        }

        private static boolean onMenu(SwipeItemLayout item, MotionEvent e) {
            Rect rect = new Rect();
            item.getHitRect(rect);
            float x = e.getX() - rect.left;
            // Moves the event x into the row's coordinates and tests whether it lies right of the
            // row's shifted edge. With width 1080 and offset -200, any x from 880 on is on the
            // menu.
            return x >= item.getWidth() + item.offset;
        }
    }
}
