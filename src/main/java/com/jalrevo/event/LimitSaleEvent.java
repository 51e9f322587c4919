/*
 * Data-free BaseEvent; it has no fields, so its class alone is its message.
 */
package com.jalrevo.event;

public class LimitSaleEvent extends BaseEvent {
}
