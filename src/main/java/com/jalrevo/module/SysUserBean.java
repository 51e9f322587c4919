/*
 * Describes one user account as a LitePal model that is also Serializable, so the same object can
 * be stored through LitePalSupport and passed wherever Java serialization is used. It is a plain
 * field holder: each getter returns one field and each setter stores one without checks. Several
 * values that look numeric, such as inpriceflag, maxround, logincount and operid, are held as
 * Strings, while the other flags are ints that start at 0.
 */
package com.jalrevo.module;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * removing a field makes previously serialized copies of this object fail to deserialize.
 */
public class SysUserBean extends LitePalSupport  implements Serializable {
    /**
     * id : 1
     * saleflag : 0
     * main_id : 1
     * inpriceflag : 1
     * createtime : 2010-02-07 20:08:08.0
     * lastip : null
     * lastlogin : null
     * mobile : null
     * cashflag : 1
     * operid : 1
     * adminflag : 1
     * dsc : 1
     * maxround : 4.00
     * opername : 管理员
     * rechargeflag : 0
     * code : admin1
     * rfid : null
     * updatetime : 2017-03-06 12:50:30.0
     * status : 1
     */
    private String userid;
    /**
     * An int id, separate from the String userid field; nothing here ties the two together.
     */
    private int id;
    private int saleflag;
    private int main_id;
    /**
     * Unlike saleflag and cashflag this flag is a String, so testing it needs a string match such
     * as "1" or a parse, not an int comparison.
     */
    private String inpriceflag;

    private String createtime;
    private String lastip;
    private String lastlogin;
    private String mobile;
    private int cashflag;
    private String operid;
    private int adminflag;
    private int dsc;
    /**
     * Kept as text; the sample value 4.00 in the class comment would need parsing before use in
     * arithmetic.
     */
    private String maxround;
    private String opername;
    private int rechargeflag;
    private String code;
    private String name;
    private String rfid;
    /**
     * Returned by getPwd exactly as stored, and since the field is not transient it is part of the
     * serialized form along with the other fields.
     */
    private String pwd;
    private String updatetime;
    /**
     * Reads 0 until set; the sample in the class comment shows 1.
     */
    private int status;
    private String roleid;
    private int spid;
    private int sid;
    /**
     * An int that starts at 0 on a fresh object.
     */
    private int stopflag;
    private String cashprvi;
    /**
     * A count held as text; incrementing it needs a parse and a conversion back to a String.
     */
    private String logincount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLogincount() {
        return logincount;
    }

    public void setLogincount(String logincount) {
        this.logincount = logincount;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getStopflag() {
        return stopflag;
    }

    public void setStopflag(int stopflag) {
        this.stopflag = stopflag;
    }

    public String getCashprvi() {
        return cashprvi;
    }

    public void setCashprvi(String cashprvi) {
        this.cashprvi = cashprvi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSaleflag() {
        return saleflag;
    }

    public void setSaleflag(int saleflag) {
        this.saleflag = saleflag;
    }

    public String getInpriceflag() {
        return inpriceflag;
    }

    public void setInpriceflag(String inpriceflag) {
        this.inpriceflag = inpriceflag;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLastip() {
        return lastip;
    }

    public void setLastip(String lastip) {
        this.lastip = lastip;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCashflag() {
        return cashflag;
    }

    public void setCashflag(int cashflag) {
        this.cashflag = cashflag;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public int getAdminflag() {
        return adminflag;
    }

    public void setAdminflag(int adminflag) {
        this.adminflag = adminflag;
    }

    public int getDsc() {
        return dsc;
    }

    public void setDsc(int dsc) {
        this.dsc = dsc;
    }

    public String getMaxround() {
        return maxround;
    }

    public void setMaxround(String maxround) {
        this.maxround = maxround;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public int getRechargeflag() {
        return rechargeflag;
    }

    public void setRechargeflag(int rechargeflag) {
        this.rechargeflag = rechargeflag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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

    public int getMain_id() {
        return main_id;
    }

    /**
     * Stores the value unchecked; the accessor names keep the underscore of the field.
     */
    public void setMain_id(int main_id) {
        this.main_id = main_id;
    }
}
