/*
 * Pairs one code string with a selection flag and can be passed on through Java serialization. The
 * only constructor takes the code, so there is no no-argument constructor, and select always
 * starts false.
 */
package com.jalrevo.module;

import java.io.Serializable;

/**
 * One extra barcode of a product.
 */
public class SelfCodeBean implements Serializable {

    private String code;
    /**
     * Starts false because the constructor never sets it; only setSelect changes it.
     */
    private boolean select;

    /**
     * Accepts any string, null included, without checking it.
     */
    public SelfCodeBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
