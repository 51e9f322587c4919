/*
 * Carries a single int, position, which reads as 0 until setPosition is called.
 */
package com.jalrevo.module;

/**
 * Event: scroll the function list to this position.
 */
public class FixedPositionBean {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
