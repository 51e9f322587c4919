/*
 * Holds a list of byte arrays and an int count, both set by the constructor and returned by the
 * two getters.
 */
package com.jalrevo.event;

import java.util.List;

public class XyprintEvent<T> extends BaseEvent {

    private List<byte[]> bytes;
    private int num;

    public XyprintEvent (List<byte[]> bytes, int num) {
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
