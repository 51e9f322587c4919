/*
 * Declares no fields or methods of its own beyond BaseEvent.
 */
package com.jalrevo.event;

public class RetailSaleEvent extends BaseEvent {
}
