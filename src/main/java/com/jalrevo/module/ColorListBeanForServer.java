/*
 * Two strings that the caller sets before upload. The same colorcode field also appears on each
 * ColorSizeListBeanForServer line.
 */
package com.jalrevo.module;

/**
 * One colour of a product as uploaded when the product is saved.
 */
public class ColorListBeanForServer {

    private String colorcode;
    private String name;

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
