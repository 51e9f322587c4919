/*
 * The Builder collects a layout, a size, an animation, an outside-touch setting and a
 * ViewInterface. create() turns them into a focusable PopupWindow and calls the listener after the
 * window settings are applied but before the popup is returned, so views can be wired before it is
 * shown. Each create() inflates a new view, so one Builder can make several independent popups.
 */
package com.jalrevo.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down popup built from a layout. The Builder inflates the layout, hands it to the
 * ViewInterface so the caller can fill it, and applies the size, animation and outside-touch
 * settings.
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View contentView, int width, int height) {
        // The final true makes the window focusable, so it receives key events such as Back.
        super(contentView, width, height, true);
    }

    /**
     * Called once per popup with the inflated view and the layout id it came from.
     */
    public interface ViewInterface {
        /**
         * The layout id is passed along so that one ViewInterface can serve several popup layouts.
         */
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Sizes are in pixels or LayoutParams constants; both default to WRAP_CONTENT.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means no animation style was chosen, and create() then leaves PopupWindow's default
         * animation in place.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * create() inflates this id, so it must be set before create() is called.
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflating with a null root discards the layout root's own layout parameters; the
            // popup's size comes from width and height instead.
            View contentView = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(contentView, width, height);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // A background is needed for outside touches and Back to close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Works together with the background set above; without a background, outside touches
            // would not close the popup.
            popupWindow.setOutsideTouchable(outsideTouchable);
            if (listener != null) {
                // Runs on each create(), after the window exists but before it is shown, so
                // listeners attach to this popup's own views.
                listener.getChildView(contentView, layoutResId);
            }
            return popupWindow;
        }
    }
}
