// Stand-in for the Sunmi camera-scan result: one decoded code.
package com.sunmi.scan;

public class Symbol {

    private final String result;

    Symbol(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
