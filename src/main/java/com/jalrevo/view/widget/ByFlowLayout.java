/*
 * Lays out children left to right in rows and wraps to a new row when the next child would not fit
 * the given width. onMeasure moves a cursor (useWidth, useHeight) across the rows, stores each
 * child's box in childrenBounds and adds up the total height in showHeight. onLayout then places
 * each child at its stored box and zeroes the cursor, so it relies on onMeasure having stored one
 * Rect for each current child index.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 在onMeasure中按顺序摆放每个子控件，并将每个子控件的矩形区域记录下来；
 * onLayout时按记录的区域进行布局
 */
public class ByFlowLayout extends ViewGroup {

    /**
     * Rect objects are reused from one measure pass to the next; the list only grows, so it can
     * hold more entries than there are children.
     */
    private List<Rect> childrenBounds = new ArrayList<>(); // 存放每个控件的区域

    private static final int spacingY = 10;  // 行间隙
    private static final int spacingX = 10;  // 列间隙

    private static final int marginX = 28;  // 左边右边边距 -- px
    private static final int marginY = 20;  // 上下边距

    /**
     * Measure-pass cursor: useWidth is the x where the next child starts, useHeight is the top of
     * the current row, and showHeight is the height reported to the parent.
     */
    private int useWidth = 0;
    private float useHeight = 0;
    private float showHeight = 0f;

    public ByFlowLayout(Context context) {
        this(context, null);
    }

    public ByFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ByFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams is required because measureChildWithMargins casts each child's params
        // to that type.
        return new MarginLayoutParams(getContext(),attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtils.e("ByFlowLayout onMeasure");
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, (int) useHeight);

            //开始第一个，然后逐个摆放子空间
            if (index == 0) {
                showHeight = 0;
                useHeight = marginY;
                showHeight += child.getMeasuredHeight() + marginY;
                useWidth = marginX;
            }
            //如果满了，则换行
            if (useWidth + child.getMeasuredWidth() + spacingX + marginX > sizeWidth) {
                useHeight += child.getMeasuredHeight() + spacingY;
                showHeight += child.getMeasuredHeight() + spacingY;
                // 满了之后使用宽度从头开始算
                useWidth = marginX;
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, (int) useHeight);
            }
            //开始记录当前控件区域，以便onLayout中确定位置
            if (index > childrenBounds.size() - 1) {
                childrenBounds.add(new Rect());
            }
            Rect childRect = childrenBounds.get(index);
            childRect.set(useWidth, (int)useHeight, useWidth + child.getMeasuredWidth(),(int) (useHeight + child.getMeasuredHeight()));

            useWidth = useWidth + child.getMeasuredWidth() + spacingX;
        }
        setMeasuredDimension(sizeWidth, (int) showHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            Rect rect = childrenBounds.get(i);
            View child = getChildAt(i);
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
        useHeight = 0;
        useWidth = 0;
        showHeight = 0;
    }
}
