/*
 * Carries a list of byte arrays and an int count, both set once in the constructor and returned as
 * stored by the two getters.
 */
package com.jalrevo.event;

import java.util.List;

public class PrintBillEvent extends BaseEvent {

    private List<byte[]> bytes;
    private int num;

    public PrintBillEvent (List<byte[]> bytes, int num) {
        this.bytes = bytes;
        this.num = num;
    }

    public List<byte[]> getBytes () {
        return bytes;
    }

    public int getNum () {
        return num;
    }
}
