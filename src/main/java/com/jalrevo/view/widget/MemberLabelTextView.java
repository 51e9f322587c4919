/*
 * Paints a filled rounded rectangle over the whole view in show_color, then lets AppCompatTextView
 * draw the text on top, producing a pill-shaped label. Padding of x_padding and y_padding is
 * applied at construction to keep the text off the rounded edges. The corner radius and colour can
 * be changed afterwards through the two setters.
 */
package com.jalrevo.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalrevo.util.UIUtils;

/**
 * 圆角矩形文字标签
 */

public class MemberLabelTextView extends AppCompatTextView {
    private Paint paint;
    private int show_color= Color.parseColor("#F78000");
    private int corner_radius= UIUtils.dp2px(10);
    /**
     * 标签内边距
     */
    private int x_padding= UIUtils.dp2px(5);
    private int y_padding = UIUtils.dp2px(1);

    //region 构造函数
    public MemberLabelTextView(Context context) {
        this(context, null);
    }

    public MemberLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // paint exists only after initPaint, and setShow_color relies on it.
        loadAttrs(context, attrs);
        initPaint();
    }
    //endregion
    //region 公开方法
    public void setCorner_radius(int rectangle_round) {

        // Unlike setShow_color this does not invalidate, so the new radius appears at the next
        // redraw.
        corner_radius = rectangle_round;
    }
    public void setShow_color(int rectangle_color) {
        show_color = rectangle_color;
        paint.setColor(rectangle_color);
        invalidate();
    }
    //endregion
    //region 私有初始化方法
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(show_color);
        // 标签内边距
        setPadding(x_padding,
                y_padding,
                x_padding,
                y_padding);
    }
    private void loadAttrs(Context context, AttributeSet attrs) {
    }
    //endregion

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is drawn before super.onDraw so the text lands on top of it.
        canvas.drawRoundRect(0,0,getWidth(),getHeight(),corner_radius,corner_radius,paint);
        super.onDraw(canvas);
    }
}
