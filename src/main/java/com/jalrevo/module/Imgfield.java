/*
 * Stores twelve string properties, each written by its setter and returned unchanged by its
 * getter, with no checks, defaults or conversion, so every one stays null until its setter runs.
 */
package com.jalrevo.module;

public class Imgfield {
    private String sfield;

    private String type;

    /**
     * len is text, so a length test such as comparing with 20 needs Integer.parseInt, which throws
     * NumberFormatException on non-digit text and on null.
     */
    private String len;

    private String showtext;

    /**
     * Positions and print sizes are strings rather than numbers, so code that places or scales
     * with them must parse first; a value such as "12.5" or "abc" reaches the caller exactly as
     * stored.
     */
    private String xpos;

    private String ypos;

    private String prnwidth;

    private String prnheight;

    private String pagefont;

    /**
     * fontsize and fontsolid are text as well, and nothing here limits them to a range or to a set
     * of allowed values.
     */
    private String fontsize;

    private String fontsolid;

    private String barcodeinfo;

    public void setSfield(String sfield) {
        this.sfield = sfield;
    }

    public String getSfield() {
        return sfield;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getLen() {
        return len;
    }

    public void setShowtext(String showtext) {
        this.showtext = showtext;
    }

    public String getShowtext() {
        return showtext;
    }

    public void setXpos(String xpos) {
        this.xpos = xpos;
    }

    public String getXpos() {
        return xpos;
    }

    public void setYpos(String ypos) {
        this.ypos = ypos;
    }

    public String getYpos() {
        return ypos;
    }

    public void setPrnwidth(String prnwidth) {
        this.prnwidth = prnwidth;
    }

    public String getPrnwidth() {
        return prnwidth;
    }

    public void setPrnheight(String prnheight) {
        this.prnheight = prnheight;
    }

    public String getPrnheight() {
        return prnheight;
    }

    public void setPagefont(String pagefont) {
        this.pagefont = pagefont;
    }

    public String getPagefont() {
        return pagefont;
    }

    public void setFontsize(String fontsize) {
        this.fontsize = fontsize;
    }

    public String getFontsize() {
        return fontsize;
    }

    public void setFontsolid(String fontsolid) {
        this.fontsolid = fontsolid;
    }

    public String getFontsolid() {
        return fontsolid;
    }

    public void setBarcodeinfo(String barcodeinfo) {
        this.barcodeinfo = barcodeinfo;
    }

    public String getBarcodeinfo() {
        return barcodeinfo;
    }
}
