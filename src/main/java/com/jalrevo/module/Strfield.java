/*
 * Carries one printable text item's layout, all as Strings: sfield, xpos, ypos, prnwidth,
 * prnheight, pagefont, fontsize, fontsolid and txtvalue, each with a get/set pair. Numeric
 * settings stay text, so callers parse them: an xpos set to "12" comes back as "12", not 12. Unset
 * values read null.
 */
package com.jalrevo.module;

public class Strfield {
    public void setSfield(String sfield) {
        this.sfield = sfield;
    }

    public String getSfield() {
        return sfield;
    }

    private String sfield;

    public void setXpos(String xpos) {
        this.xpos = xpos;
    }

    public String getXpos() {
        return xpos;
    }

    /**
     * xpos, like every field below, is declared apart from its accessors. Java permits this
     * ordering.
     */
    private String xpos;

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

    public void setTxtvalue(String txtvalue) {
        this.txtvalue = txtvalue;
    }

    public String getTxtvalue() {
        return txtvalue;
    }

    /**
     * ypos onward are declared after all the accessors that use them. Java resolves members
     * regardless of order.
     */
    private String ypos;
    private String prnwidth;
    private String  prnheight;
    private String pagefont;
    private String fontsize;
    private String fontsolid;
    private String txtvalue;
}
