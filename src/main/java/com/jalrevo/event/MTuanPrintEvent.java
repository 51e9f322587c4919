/*
 * Carries ready byte arrays with a copy count. The list and arrays are kept by reference, so later
 * changes to them alter what the event holds.
 */
package com.jalrevo.event;

import java.util.List;

public class MTuanPrintEvent<T> extends BaseEvent{

    private List<byte[]> bytes;
    private int num;//打印份数

    public MTuanPrintEvent(List<byte[]> bytes, int num) {
        this.bytes = bytes;
        this.num = num;
    }

    public List<byte[]> getBytes() {
        return bytes;
    }

    public int getNum() {
        return num;
    }
}
