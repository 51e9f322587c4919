/*
 * Declares no fields or methods of its own beyond BaseEvent.
 */
package com.jalrevo.event;

public class ProductInfoChangeEvent extends BaseEvent{
}
