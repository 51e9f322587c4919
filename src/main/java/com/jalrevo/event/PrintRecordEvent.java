/*
 * Holds a bill id string set at construction and returned by getBillId.
 */
package com.jalrevo.event;

public class PrintRecordEvent extends BaseEvent {

    private String billId;

    public PrintRecordEvent (String billId) {
        this.billId = billId;
    }

    public String getBillId () {
        return billId;
    }
}
