/*
 * Holds one printer row with matching getters and setters and no logic of its own: id, name, code,
 * pono, the printtype text, status_msg and a check flag.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * 云打印机，printtype "0" 映美云 "1" 芯烨 其它 博优云
 */
public class YunPrinterBean extends BaseBean {

    /**
     * A primitive int, so it reads 0 when no id was ever set.
     */
    private int id;
    private String name;
    private String code;
    private String pono;
    /**
     * Kept as a String, so the printer kind is told apart by text, not by number.
     */
    private String printtype;
    private String status_msg;
    /**
     * Plain boolean, false until set, carried on the row so a list can show it as ticked.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPono() {
        return pono;
    }

    public void setPono(String pono) {
        this.pono = pono;
    }

    public String getPrinttype() {
        return printtype;
    }

    public void setPrinttype(String printtype) {
        this.printtype = printtype;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
