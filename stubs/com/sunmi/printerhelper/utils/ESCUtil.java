// Stand-in for the Sunmi printer helper's ESC/POS byte builder (alignment commands ESC a n).
package com.sunmi.printerhelper.utils;

public class ESCUtil {

    public static final byte ESC = 0x1B;

    public static byte[] alignLeft() {
        return new byte[]{ESC, 'a', 0};
    }

    public static byte[] alignCenter() {
        return new byte[]{ESC, 'a', 1};
    }

    public static byte[] alignRight() {
        return new byte[]{ESC, 'a', 2};
    }
}
