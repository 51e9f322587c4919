/*
 * A decimal-place option. The constructor fixes type and name, while secletItem marks the
 * currently chosen option and starts as false.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * 小数位选项：type 保留的小数位数(0 为整数)
 */
public class ChangeDecimalBean extends BaseBean {

    /**
     * Digits kept after the point, for example 2 for an amount shown as 1.25.
     */
    private int type;
    private String name;
    private boolean secletItem;

    public ChangeDecimalBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSecletItem() {
        return secletItem;
    }

    public void setSecletItem(boolean secletItem) {
        this.secletItem = secletItem;
    }
}
