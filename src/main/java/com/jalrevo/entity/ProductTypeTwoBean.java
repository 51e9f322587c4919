/*
 * Holds a second-level product category: its own id typeid2, the parent first-level id typeid1 and
 * a display name.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * 二级商品分类(typeid1 为所属一级分类)
 */
public class ProductTypeTwoBean extends BaseBean {

    private String typeid1;
    private String typeid2;
    private String name;
    /**
     * secletItem has no constructor argument, so it starts false and changes only through
     * setSecletItem.
     */
    private boolean secletItem;

    public String getTypeid1() {
        return typeid1;
    }

    public void setTypeid1(String typeid1) {
        this.typeid1 = typeid1;
    }

    public String getTypeid2() {
        return typeid2;
    }

    public void setTypeid2(String typeid2) {
        this.typeid2 = typeid2;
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
