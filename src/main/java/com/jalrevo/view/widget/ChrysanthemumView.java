/*
 * startAnimation drives a repeating one-second ValueAnimator whose value picks the brightest
 * spoke, and every update redraws the view. onDraw paints twelve rotated spokes, with alpha fading
 * behind that spoke. stopAnimation cancels the animator but keeps it, and a later startAnimation
 * builds a fresh one because the cancelled one no longer runs. Detaching from the window also
 * stops it.
 */
package com.jalrevo.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinning "chrysanthemum" busy indicator: twelve spokes whose brightness runs round the circle
 * while the animation is started. detachView stops it for good when the screen goes away.
 */
public class ChrysanthemumView extends View {

    private static final int SPOKES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Index of the brightest spoke, 0 to 11. The animator writes it and onDraw reads it.
     */
    private int head = 0;

    public ChrysanthemumView(Context context) {
        this(context, null);
    }

    public ChrysanthemumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChrysanthemumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.DKGRAY);
    }

    public void startAnimation() {
        // Calling again while running keeps the current cycle instead of stacking a second
        // animator.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Counts from 0 to 12 every second. The end value 12 wraps to 0 through the modulo below,
        // so head always names a real spoke.
        animator = ValueAnimator.ofInt(0, SPOKES);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            head = (int) animation.getAnimatedValue() % SPOKES;
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Stops the animation and drops the animator, so nothing keeps drawing into a closed screen.
     */
    public void detachView() {
        stopAnimation();
        animator = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is one twelfth of the smaller side, for example 4 px for a 48 px view.
        paint.setStrokeWidth(size / 12f);
        for (int i = 0; i < SPOKES; i++) {
            // The spoke at head is the brightest; the ones behind it fade out.
            int age = (head - i + SPOKES) % SPOKES;
            // Alpha falls by 200/12 per step behind head. Age 0 gives 255, age 6 gives 155, and
            // age 11 gives 72 because 2200/12 is 183 in integer division.
            paint.setAlpha(255 - age * 200 / SPOKES);
            canvas.save();
            // Rotating about the centre places spoke i at i × 30 degrees, so one line drawn
            // straight up serves all twelve spokes.
            canvas.rotate(i * 360f / SPOKES, cx, cy);
            // Each spoke runs from a quarter of size above the centre out toward the half-size
            // edge. The outer end is pulled in by the stroke width so the round cap stays inside
            // the view.
            canvas.drawLine(cx, cy - size / 4f, cx, cy - size / 2f + paint.getStrokeWidth(), paint);
            canvas.restore();
        }
    }
}
