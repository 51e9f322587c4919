/*
 * A data-free event that subscribers match on by its type alone.
 */
package com.jalrevo.retail.event;

import com.jalrevo.event.BaseEvent;

public class UploadFlowFailureEvent extends BaseEvent {

}
