/*
 * Carries a single int type, set once in the constructor and read-only afterwards.
 */
package com.jalrevo.event;

public class CheckCardEvent extends BaseEvent {

    private int type;

    public CheckCardEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
