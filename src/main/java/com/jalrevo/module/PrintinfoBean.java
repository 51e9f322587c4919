/*
 * Groups three parts of a print setup (paper type, field set and printer info), each stored by
 * reference through plain setters and getters.
 */
package com.jalrevo.module;

public class PrintinfoBean {

    /**
     * Each field shares its name with its type; Java reads the first word of a declaration as the
     * type, so this compiles.
     */
    private PaperType PaperType;
    private FieldSet FieldSet;
    private PrnInfo PrnInfo;

    public void setPaperType(PaperType PaperType) {
        this.PaperType = PaperType;
    }

    public PaperType getPaperType() {
        return PaperType;
    }

    public void setFieldSet(FieldSet FieldSet) {
        this.FieldSet = FieldSet;
    }

    public FieldSet getFieldSet() {
        return FieldSet;
    }

    public void setPrnInfo(PrnInfo PrnInfo) {
        this.PrnInfo = PrnInfo;
    }

    public PrnInfo getPrnInfo() {
        return PrnInfo;
    }


}
