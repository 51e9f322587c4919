/*
 * Holds a single int value set at construction and returned by getValue.
 */
package com.jalrevo.event;

public class WrapUnitEvent extends BaseEvent {

    private int value;

    public WrapUnitEvent (int value) {
        this.value = value;
    }

    public int getValue () {
        return value;
    }
}
