// Stand-in for the Sunmi printer helper's result listener.
package com.sunmi.printerhelper.utils;

public interface PrinterCallback {

    void onReturnString(String result);
}
