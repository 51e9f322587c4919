/*
 * Carries one int type to subscribers and has no setter, so the value is fixed when the event is
 * built.
 */
package com.jalrevo.event;

/**
 * Asks the product-info page to refresh; type 1 hides the opening-stock row.
 */
public class RefreshIeventEvent extends BaseEvent {

    private int type;

    public RefreshIeventEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
