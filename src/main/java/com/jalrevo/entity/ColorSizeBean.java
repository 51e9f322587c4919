/*
 * Holds one color-and-size record of a product as plain fields on top of BaseBean. It is filled
 * either through the full constructor or through setters after the no-arg constructor. Each field
 * has a matching getter and setter that do no checks or conversions. repertoryCount is kept apart
 * from the other fields: no constructor sets it, so it stays 0.0 until setRepertoryCount is
 * called.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

public class ColorSizeBean extends BaseBean {

    /**
     * A boxed Long, so it can be null until a value is assigned; the other numeric fields are
     * primitives and start at 0.
     */
    private Long id;
    private String createtime;
    private String productid;
    private String colorcode;
    private String remark;
    private String operid;
    /**
     * Stored as an int while initstorage is a String; the two are set separately, and this class
     * does not tie one to the other.
     */
    private int initstorageflag;
    private String sizecode;
    private int spid;
    private String initstorage;
    private String cscode;
    private String cscodeother;
    private String opername;
    private String updatetime;
    private int status;
    private String colorname;
    private String sizename;
    private String colorvalue;

    private double repertoryCount; //在本地库查找多颜色多尺码的每个颜色尺码的库存

    /**
     * Sets every field except repertoryCount, which keeps its default of 0.0. Many String
     * arguments sit next to each other, so callers must match this exact order; a swap compiles
     * without error.
     */
    public ColorSizeBean(Long id, String createtime, String productid, String colorcode, String remark, String operid, int initstorageflag, String sizecode, int spid, String initstorage, String cscode, String cscodeother, String opername, String updatetime, int status, String colorname, String sizename, String colorvalue) {
        this.id = id;
        this.createtime = createtime;
        this.productid = productid;
        this.colorcode = colorcode;
        this.remark = remark;
        this.operid = operid;
        this.initstorageflag = initstorageflag;
        this.sizecode = sizecode;
        this.spid = spid;
        this.initstorage = initstorage;
        this.cscode = cscode;
        this.cscodeother = cscodeother;
        this.opername = opername;
        this.updatetime = updatetime;
        this.status = status;
        this.colorname = colorname;
        this.sizename = sizename;
        this.colorvalue = colorvalue;
    }

    /**
     * Leaves every reference field null and every numeric field 0, for code that fills the bean
     * through setters.
     */
    public ColorSizeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public int getInitstorageflag() {
        return initstorageflag;
    }

    public void setInitstorageflag(int initstorageflag) {
        this.initstorageflag = initstorageflag;
    }

    public String getSizecode() {
        return sizecode;
    }

    public void setSizecode(String sizecode) {
        this.sizecode = sizecode;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getInitstorage() {
        return initstorage;
    }

    public void setInitstorage(String initstorage) {
        this.initstorage = initstorage;
    }

    public String getCscode() {
        return cscode;
    }

    public void setCscode(String cscode) {
        this.cscode = cscode;
    }

    public String getCscodeother() {
        return cscodeother;
    }

    public void setCscodeother(String cscodeother) {
        this.cscodeother = cscodeother;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public String getColorvalue() {
        return colorvalue;
    }

    public void setColorvalue(String colorvalue) {
        this.colorvalue = colorvalue;
    }

    /**
     * Returns 0.0 unless setRepertoryCount was called, since neither constructor assigns it.
     */
    public double getRepertoryCount() {
        return repertoryCount;
    }

    /**
     * The only way to set the stock figure. Nothing here recomputes it when colorcode or sizecode
     * change, so callers must reset it themselves.
     */
    public void setRepertoryCount(double repertoryCount) {
        this.repertoryCount = repertoryCount;
    }
}
