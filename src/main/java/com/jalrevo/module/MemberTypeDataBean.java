/*
 * Holds one record of member-type settings as a LitePal model. Each private field maps to a
 * column, and each getter and setter pair only copies a value in or out with no check or
 * conversion. Because the class extends LitePalSupport, an instance can be saved, updated or
 * deleted through the inherited LitePal methods, and query results are loaded into the same
 * fields. The int fields default to 0 and the doubles to 0.0. The String fields, which include
 * code, typeid, isort and both time fields, default to null.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

public class MemberTypeDataBean extends LitePalSupport {
    /**
     * LitePal derives column names from field names, so renaming any field here changes its mapped
     * column, and rows stored under the old name are no longer read into it.
     */
    private String code;
    private int pointtype;
    /**
     * Stored as a plain int with no range check, so the setter accepts any value, including
     * negatives.
     */
    private int discount;
    /**
     * Doubles such as this ratio hold binary floating-point values, so a value like 0.1 is not
     * stored exactly; round before display or compare with a tolerance.
     */
    private double birthpointratio;
    private double vipdaypointratio;
    private int jsgetpointfalg;
    /**
     * An unset spid or sid reads as 0, so a bean that was never filled cannot be told apart from
     * one whose stored value is 0.
     */
    private int spid;
    private double point;
    private int autoupdate;
    private int sid;
    private double jsgetpointratio;
    private double endpoint;
    private double salelimitset;
    private String typeid;
    /**
     * Defaults to 0 like every int field here; setId only stores the value and does nothing else.
     */
    private int id;
    private int vipdaydiscount;
    private int potoamtflag;
    /**
     * Kept as text and never parsed here, so format and validity depend on whoever sets it.
     * Comparing createtime with updatetime as strings orders them correctly only when both use the
     * same fixed-width format.
     */
    private String createtime;
    private int pointbase;
    private double jsgetpoint;
    private int salelimittype;
    private double salemoney;
    private double potoamtgetmoney;
    private String operid;
    /**
     * beginpoint and endpoint are independent doubles, and nothing in this class keeps beginpoint
     * at or below endpoint.
     */
    private double beginpoint;
    private int pointflag;
    private String opername;
    private String name;
    private int birthdiscount;
    private int autouptype;
    private String isort;
    private int prefetype;
    private double potoamtusepoint;
    private String updatetime;
    private int status;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setPointtype(int pointtype) {
        this.pointtype = pointtype;
    }

    public int getPointtype() {
        return pointtype;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setBirthpointratio(double birthpointratio) {
        this.birthpointratio = birthpointratio;
    }

    public double getBirthpointratio() {
        return birthpointratio;
    }

    public void setVipdaypointratio(double vipdaypointratio) {
        this.vipdaypointratio = vipdaypointratio;
    }

    public double getVipdaypointratio() {
        return vipdaypointratio;
    }

    /**
     * The accessor names follow the field's spelling as it stands, and that spelling also sets the
     * column name.
     */
    public void setJsgetpointfalg(int jsgetpointfalg) {
        this.jsgetpointfalg = jsgetpointfalg;
    }

    public int getJsgetpointfalg() {
        return jsgetpointfalg;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public double getPoint() {
        return point;
    }

    public void setAutoupdate(int autoupdate) {
        this.autoupdate = autoupdate;
    }

    public int getAutoupdate() {
        return autoupdate;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setJsgetpointratio(double jsgetpointratio) {
        this.jsgetpointratio = jsgetpointratio;
    }

    public double getJsgetpointratio() {
        return jsgetpointratio;
    }

    public void setEndpoint(double endpoint) {
        this.endpoint = endpoint;
    }

    public double getEndpoint() {
        return endpoint;
    }

    public void setSalelimitset(double salelimitset) {
        this.salelimitset = salelimitset;
    }

    public double getSalelimitset() {
        return salelimitset;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setVipdaydiscount(int vipdaydiscount) {
        this.vipdaydiscount = vipdaydiscount;
    }

    public int getVipdaydiscount() {
        return vipdaydiscount;
    }

    public void setPotoamtflag(int potoamtflag) {
        this.potoamtflag = potoamtflag;
    }

    public int getPotoamtflag() {
        return potoamtflag;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setPointbase(int pointbase) {
        this.pointbase = pointbase;
    }

    public int getPointbase() {
        return pointbase;
    }

    public void setJsgetpoint(double jsgetpoint) {
        this.jsgetpoint = jsgetpoint;
    }

    public double getJsgetpoint() {
        return jsgetpoint;
    }

    public void setSalelimittype(int salelimittype) {
        this.salelimittype = salelimittype;
    }

    public int getSalelimittype() {
        return salelimittype;
    }

    public void setSalemoney(double salemoney) {
        this.salemoney = salemoney;
    }

    public double getSalemoney() {
        return salemoney;
    }

    public void setPotoamtgetmoney(double potoamtgetmoney) {
        this.potoamtgetmoney = potoamtgetmoney;
    }

    public double getPotoamtgetmoney() {
        return potoamtgetmoney;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOperid() {
        return operid;
    }

    public void setBeginpoint(double beginpoint) {
        this.beginpoint = beginpoint;
    }

    public double getBeginpoint() {
        return beginpoint;
    }

    public void setPointflag(int pointflag) {
        this.pointflag = pointflag;
    }

    public int getPointflag() {
        return pointflag;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getOpername() {
        return opername;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBirthdiscount(int birthdiscount) {
        this.birthdiscount = birthdiscount;
    }

    public int getBirthdiscount() {
        return birthdiscount;
    }

    public void setAutouptype(int autouptype) {
        this.autouptype = autouptype;
    }

    public int getAutouptype() {
        return autouptype;
    }

    public void setIsort(String isort) {
        this.isort = isort;
    }

    public String getIsort() {
        return isort;
    }

    public void setPrefetype(int prefetype) {
        this.prefetype = prefetype;
    }

    public int getPrefetype() {
        return prefetype;
    }

    public void setPotoamtusepoint(double potoamtusepoint) {
        this.potoamtusepoint = potoamtusepoint;
    }

    public double getPotoamtusepoint() {
        return potoamtusepoint;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    /**
     * Unlike the String status of the bill bean in this package, status here is an int, so compare
     * it numerically.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
