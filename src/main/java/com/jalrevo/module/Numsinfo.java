/*
 * Holds three String values with plain setters and getters and no other logic; each starts as null
 * and is returned exactly as set.
 */
package com.jalrevo.module;

public class Numsinfo {
    /**
     * prnxnums : 2张
     * prnynums : 1张
     * shijinflag : 1
     */

    private String prnxnums;
    private String prnynums;
    /**
     * Held as a String even when it holds digits, so comparing it needs equals rather than ==.
     */
    private String shijinflag;

    public void setPrnxnums(String prnxnums) {
        this.prnxnums = prnxnums;
    }

    public String getPrnxnums() {
        return prnxnums;
    }

    public void setPrnynums(String prnynums) {
        this.prnynums = prnynums;
    }

    public String getPrnynums() {
        return prnynums;
    }

    public void setShijinflag(String shijinflag) {
        this.shijinflag = shijinflag;
    }

    public String getShijinflag() {
        return shijinflag;
    }
}
