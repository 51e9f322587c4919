/*
 * Draws a filled right triangle along the view's top and right edges, with a short label rotated
 * 45 degrees across it. The colour and the label can be changed at runtime, and each change
 * triggers a redraw.
 */
package com.jalrevo.activity.wholesaleorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Corner ribbon for a bill row: a triangle in the top-right corner in the background colour, with
 * the status text written along its diagonal.
 */
public class CornerFlagView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Starts empty and is never set to null, so onDraw can always pass it to drawText.
     */
    private String text = "";

    public CornerFlagView(Context context) {
        this(context, null);
    }

    public CornerFlagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerFlagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default fill is opaque red until setBackGroundColor is called.
        bgPaint.setColor(0xFFDB0000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 11 scaled pixels. Multiplying by scaledDensity makes it follow the user's
        // font scale.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextContent(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setBackGroundColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The path is reused across draws, so it is reset to drop the previous triangle, whose
        // size may differ after a resize.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, bgPaint);
        canvas.save();
        // The text runs along the diagonal, centred in the upper half of the triangle.
        canvas.rotate(45, w / 2f, h / 2f);
        // Centred text is drawn one fifth of the height above the centre before rotation. For
        // example, in a 60 by 60 view the anchor is (30, 18), turned with the canvas about (30,
        // 30).
        canvas.drawText(text, w / 2f, h / 2f - h / 5f, textPaint);
        // Undoes the rotation so that any later drawing on this canvas is not rotated.
        canvas.restore();
    }
}
