/*
 * Holds one system user's record as a mutable bean with 29 fields. It can be filled all at once
 * through the positional all-argument constructor, or through setters after the no-argument
 * constructor, and read back through matching getters. It extends BaseBean and implements
 * IPickerViewData from the Android-PickerView library, so a list of these beans can feed a picker
 * wheel directly, with getPickerViewText supplying each entry's label from the name field. Values
 * such as logincount, maxround and the time fields are kept as strings, while stopflag, saleflag,
 * adminflag, rechargeflag and status are plain ints.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

public class SysUserBean extends BaseBean implements IPickerViewData {

    /**
     * Boxed Long, unlike the int fields, so it stays null when the bean comes from the no-argument
     * constructor and no setter has run.
     */
    private Long id;
    private String code;
    private String roleid;
    /**
     * Primitive int fields default to 0 when never set, so a zero read back here cannot be told
     * apart from an unset value.
     */
    private int spid;
    private String userid;
    private String logincount;
    private int sid;
    private int stopflag;
    private String cashprvi;
    private String cashprvi2;
    private int main_id;
    private int saleflag;
    /**
     * inpriceflag and cashflag are strings rather than ints like the other flags, so comparisons
     * against them need string equality, not ==.
     */
    private String inpriceflag;
    /**
     * createtime, lastlogin and updatetime are raw strings; this class never parses or checks
     * their format.
     */
    private String createtime;
    private String lastip;
    private String lastlogin;
    private String mobile;
    private String cashflag;
    private String operid;
    private int adminflag;
    private int dsc;
    private String maxround;
    private String opername;
    private int rechargeflag;//充品卡
    private String name;
    private String rfid;
    private String pwd;
    private String updatetime;
    private int status;

    /**
     * Copies each argument into the field of the same name with no checks. The list is long and
     * positional, so swapping two adjacent String or int arguments compiles without error and
     * silently stores values in the wrong fields.
     */
    public SysUserBean(Long id, String code, String roleid, int spid, String userid, String logincount, int sid, int stopflag, String cashprvi, String cashprvi2, int main_id, int saleflag, String inpriceflag, String createtime, String lastip, String lastlogin, String mobile, String cashflag, String operid, int adminflag, int dsc, String maxround, String opername, int rechargeflag, String name, String rfid, String pwd, String updatetime, int status) {
        this.id = id;
        this.code = code;
        this.roleid = roleid;
        this.spid = spid;
        this.userid = userid;
        this.logincount = logincount;
        this.sid = sid;
        this.stopflag = stopflag;
        this.cashprvi = cashprvi;
        this.cashprvi2 = cashprvi2;
        this.main_id = main_id;
        this.saleflag = saleflag;
        this.inpriceflag = inpriceflag;
        this.createtime = createtime;
        this.lastip = lastip;
        this.lastlogin = lastlogin;
        this.mobile = mobile;
        this.cashflag = cashflag;
        this.operid = operid;
        this.adminflag = adminflag;
        this.dsc = dsc;
        this.maxround = maxround;
        this.opername = opername;
        this.rechargeflag = rechargeflag;
        this.name = name;
        this.rfid = rfid;
        this.pwd = pwd;
        this.updatetime = updatetime;
        this.status = status;
    }

    /**
     * Leaves every object field null and every int field 0, for callers that fill the bean through
     * setters afterwards.
     */
    public SysUserBean() {}

    /**
     * Reads the name field on each call, so a later setName changes the picker label. A null name
     * is returned as is, with no fallback to code or opername.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * Returns the boxed id, which is null on an unset bean, so unboxing it to a primitive long at
     * a call site throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getCashprvi2() {
        return cashprvi2;
    }

    public void setCashprvi2(String cashprvi2) {
        this.cashprvi2 = cashprvi2;
    }

    public int getMain_id() {
        return main_id;
    }

    public void setMain_id(int main_id) {
        this.main_id = main_id;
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

    public String getCashflag() {
        return cashflag;
    }

    public void setCashflag(String cashflag) {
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
}
