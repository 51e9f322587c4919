/*
 * Empty common parent type that each event class shown here extends.
 */
package com.jalrevo.event;

public class BaseEvent {

}
