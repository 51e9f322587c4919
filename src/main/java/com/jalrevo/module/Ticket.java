/*
 * Two public fields with no accessors; both start null and are read and written directly and
 * independently.
 */
package com.jalrevo.module;

/**
 * A bill number: as shown and as stored.
 */
public class Ticket {

    public String showTicket;
    public String sourceTicket;
}
