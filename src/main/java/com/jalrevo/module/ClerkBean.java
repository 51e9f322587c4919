/*
 * Holds one staff account record as a mutable bean extending BaseBean: identity and store keys,
 * login history, a set of integer flags and two selection markers. Nothing here validates or
 * derives values; each setter stores what it is given and each getter returns it unchanged.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

/**
 * Fields mix primitives, which default to 0, 0.0 or false when never set, with reference types
 * that default to null. As a result, a missing int flag cannot be told apart from a stored 0.
 */
public class ClerkBean extends BaseBean {
    /**
     * Boxed, so it is null until set; assigning getId() to a long unboxes it and throws
     * NullPointerException in that case.
     */
    private Long id; //主键
    private int spid;
    private int sid;
    private String userid; //用户id
    private String operid; //员工id
    private String code; //编码
    private String name; //名称
    private String roleid; //角色id
    private String opername; //员工名称
    private String pwd; //密码
    private String mobile; //手机号
    private int status;
    private String createtime;
    private String updatetime;
    private String rfid; //rfid
    private int stopflag;
    private int perpagecnt;
    private String wxopenid; //微信OpenId
    private String cashprvi;  //收银员权限
    /**
     * These int flags accept any value. No 0/1 or range check is made here, and no flag is derived
     * from another.
     */
    private int cashflag;
    private String wxmnptprvi;
    private int wxmnpflag;
    private int saleflag;
    private int inpriceflag;
    private int adminflag;
    private int dsc;
    private int rechargeflag;
    private int logincount;
    private String lastlogin; //上次登录时间
    private String lastip; //上次登录ip地址
    /**
     * Defaults to 0.0 and is not bounded here.
     */
    private double maxround;
    /**
     * Both start false. With the accessors isSelect()/setSelect() and isDefault()/setDefault(),
     * JavaBeans introspection names the properties select and default, while the fields keep the
     * is prefix.
     */
    private boolean isSelect = false;
    private boolean isDefault = false;
    private String salesmanid; //业务员ID


    /**
     * Fills only userid and name; every other field keeps its default, e.g. getSpid() returns 0,
     * getOperid() returns null and getId() returns null.
     */
    public ClerkBean(String userid, String name) {
        this.userid = userid;
        this.name = name;
    }

    /**
     * Declaring the two-argument constructor removes Java's implicit no-argument one, so this
     * empty constructor is what keeps new ClerkBean() compiling.
     */
    public ClerkBean() {
    }

    public String getSalesmanid() {
        return salesmanid;
    }

    public void setSalesmanid(String salesmanid) {
        this.salesmanid = salesmanid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The parameter is named aDefault because default is a Java keyword and cannot be used as an
     * identifier.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getWxmnptprvi() {
        return wxmnptprvi;
    }

    public void setWxmnptprvi(String wxmnptprvi) {
        this.wxmnptprvi = wxmnptprvi;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getLogincount() {
        return logincount;
    }

    public void setLogincount(int logincount) {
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSaleflag() {
        return saleflag;
    }

    public void setSaleflag(int saleflag) {
        this.saleflag = saleflag;
    }

    public int getInpriceflag() {
        return inpriceflag;
    }

    public void setInpriceflag(int inpriceflag) {
        this.inpriceflag = inpriceflag;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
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

    public int getWxmnpflag() {
        return wxmnpflag;
    }

    public void setWxmnpflag(int wxmnpflag) {
        this.wxmnpflag = wxmnpflag;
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

    public int getRechargeflag() {
        return rechargeflag;
    }

    public void setRechargeflag(int rechargeflag) {
        this.rechargeflag = rechargeflag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPerpagecnt() {
        return perpagecnt;
    }

    public void setPerpagecnt(int perpagecnt) {
        this.perpagecnt = perpagecnt;
    }


    public double getMaxround() {
        return maxround;
    }

    public void setMaxround(double maxround) {
        this.maxround = maxround;
    }


    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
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
}
