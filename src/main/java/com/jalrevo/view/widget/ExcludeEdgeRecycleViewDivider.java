/*
 * Decorates RecyclerView items with dividers. getItemOffsets reserves a strip of mDividerHeight
 * below every item, plus margin on both sides, and onDraw paints bars according to mOrientation. A
 * bar is drawn with a Drawable (the theme's listDivider or a given resource), with a Paint colour,
 * or with both, because each draw method paints whichever of mDivider and mPaint is non-null at
 * the same bounds. HORIZONTAL draws bars across the parent's padded width under every child but
 * the last, and VERTICAL draws bars down its padded height to the right of every child.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ExcludeEdgeRecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Single-entry attribute list; the default constructor reads index 0 of it from the context's
     * theme.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mOrientation;
    private Drawable mDivider;
    private Paint mPaint;
    // 分隔线高度，默认为2px
    private int mDividerHeight = 2;

    /**
     * Left and right inset in pixels reserved beside each item. Only the five-argument constructor
     * sets it, so otherwise it stays 0.
     */
    private int margin = 0;

    /**
     * Default divider will be used
     */
    public ExcludeEdgeRecycleViewDivider(Context context, int orientation) {
        this.mOrientation = orientation;
        // The drawable is null when the theme defines no listDivider, which is why both draw
        // methods test mDivider first. mDividerHeight stays at 2 here whatever the drawable's
        // size.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Custom divider will be used
     */
    public ExcludeEdgeRecycleViewDivider(Context context, int orientation, int drawableId) {
        // The theme drawable is loaded first and then replaced, so the resource drawable is the
        // one drawn.
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A drawable with no intrinsic size returns -1 here, and then the default height is kept.
        mDividerHeight = mDivider.getIntrinsicHeight() >= 0 ? mDivider.getIntrinsicHeight() : mDividerHeight;
    }

    public ExcludeEdgeRecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, int margin) {
        // The theme drawable loaded by this() is kept, so onDraw paints it and then the coloured
        // rectangle into the same bounds. dividerHeight is used as given, in pixels.
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The same offsets apply to every item and both orientations. With margin 16 and height 2
        // an item gets 16px left, 16px right, 2px below and nothing above.
        outRect.set(margin, 0, margin, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // An orientation equal to neither constant draws nothing, though the offsets are still
        // reserved.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontal(c, parent);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // 从第一条绘制至倒数第二条
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The bar starts at the child's bottom edge plus its bottom margin and is
            // mDividerHeight tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }

            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Each bar spans the parent's padded height, sits just past the child's right margin and
        // is mDividerHeight wide. Unlike drawHorizontal, the last child gets one too.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // 从第一条绘制至最后一条
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }

            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
