/*
 * Names the two command sets a printer connection can speak.
 */
package com.jalrevo.gprinter;

/**
 * Command set the connected printer answered to: ESC/POS (tickets) or TSC (labels).
 */
public enum PrinterCommand {
    ESC,
    TSC
}
