/*
 * One method, so one anonymous class can serve as the row click handler.
 */
package com.jalrevo.callback;

import android.view.View;

/**
 * Click on a list row: the clicked view and the row's position.
 */
public interface ClickAndPositionCallBack {
    void OnclickLisenter(View view, int position);
}
