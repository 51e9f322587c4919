// Stand-in for the Sunmi built-in printer service interface handed over by InnerPrinterManager.
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

import woyou.aidlservice.jiuiv5.ICallback;

public interface SunmiPrinterService {

    void printText(String text, ICallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback) throws RemoteException;

    /** Moves the paper to the start of the next label. */
    void labelLocate() throws RemoteException;

    /** Moves the printed label out. */
    void labelOutput() throws RemoteException;
}
