// Stand-in for the Sunmi built-in printer service interface handed over by InnerPrinterManager.
package com.sunmi.peripheral.printer;

public interface SunmiPrinterService {
}
