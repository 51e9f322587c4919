/*
 * Pairs a bill number with its upload status, both as strings, so a success check compares text
 * rather than numbers.
 */
package com.jalrevo.bean;

/**
 * 上传收银流水的逐单结果，status "1" 为成功
 */
public class SaleUploadBean {

    private String billno;
    private String status;

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
