/*
 * Holds one status string per sale flow result; it is null until the setter runs, so a comparison
 * against "1" must tolerate null.
 */
package com.jalrevo.module;

/**
 * Result of one uploaded sale flow; status "1" is accepted.
 */
public class SaleFlowBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
