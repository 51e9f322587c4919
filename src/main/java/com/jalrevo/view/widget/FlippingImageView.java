/*
 * Spins the image round its vertical axis once every 1.2 seconds, endlessly, but only while the
 * view is both attached to a window and visible. The one animator is built in the constructor, and
 * the attach, detach and visibility callbacks then start or cancel it. A cancelled animator starts
 * again from 0 degrees the next time it is started.
 */
package com.jalrevo.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading image that keeps flipping round its vertical axis while it is shown on screen.
 */
public class FlippingImageView extends AppCompatImageView {

    private ObjectAnimator animator;

    public FlippingImageView(Context context) {
        this(context, null);
    }

    public FlippingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlippingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A linear turn from 0 to 360 degrees that repeats forever keeps a constant speed with no
        // pause at the seam, because 360 and 0 degrees look the same.
        animator = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 0f, 360f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The constructor of the super class can call this before the animator exists.
        if (animator == null) {
            return;
        }
        if (visibility == VISIBLE && isAttachedToWindow()) {
            // The isStarted check stops a spin that is already running from jumping back to 0 when
            // visibility is set to VISIBLE again.
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
    }
}
