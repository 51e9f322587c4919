/*
 * Wraps one Numsinfo reference, which the setter stores and the getter returns unchanged.
 */
package com.jalrevo.module;

public class PrnInfo {

    private Numsinfo numsinfo;

    public void setNumsinfo(Numsinfo numsinfo) {
        this.numsinfo = numsinfo;
    }

    public Numsinfo getNumsinfo() {
        return numsinfo;
    }
}
