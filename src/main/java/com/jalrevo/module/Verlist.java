/*
 * Holds one bought product version: procode and proname as text and an int status, each read and
 * written through a plain getter and setter with no checks.
 */
package com.jalrevo.module;

/**
 * One product version the account has bought.
 */
public class Verlist {

    private String procode;
    private String proname;
    private int status;

    public String getProcode() {
        return procode;
    }

    public void setProcode(String procode) {
        this.procode = procode;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
