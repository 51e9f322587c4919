/*
 * Describes one recharge-bonus rule for a member type as a plain data object. It holds a validity
 * window, a recharge amount paired with a bonus amount, and two flags. Each field is exposed
 * through a getter and setter with no validation.
 */
package com.jalrevo.bean;

public class VipRechargeGiveBean {

    private int id; //Int ID
    private int sid; //Int 连锁ID/店号
    private int spid;    //Int 租户号
    /**
     * Both window bounds are strings, so comparing them against a date requires parsing; nothing
     * here checks that begintime precedes endtime.
     */
    private String begintime;   //String 开始时间
    private String endtime;//    String 结束时间
    private double rechargpoint; //充值金额
    private double giveamt;      //赠送金额
    private String typeid;       //String 会员类型编码
    /**
     * The setter accepts any int, not only the 0 and 1 its comment lists.
     */
    private int modpreamtflag;  //只允许修改一次预设的充值、赠送金额(0:否，1-是)
    /**
     * Unlike modpreamtflag, this flag is a string, so callers compare it against text such as "1"
     * rather than a number.
     */
    private String rechargeflag; //String	0:不开通,1:按预充值规则开通,2:按储值规则开通

    public void setRechargpoint(double rechargpoint) {
        this.rechargpoint = rechargpoint;
    }

    public double getRechargpoint() {
        return rechargpoint;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setGiveamt(double giveamt) {
        this.giveamt = giveamt;
    }

    public double getGiveamt() {
        return giveamt;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public int getModpreamtflag() {
        return modpreamtflag;
    }

    public void setModpreamtflag(int modpreamtflag) {
        this.modpreamtflag = modpreamtflag;
    }

    public String getRechargeflag() {
        return rechargeflag;
    }

    public void setRechargeflag(String rechargeflag) {
        this.rechargeflag = rechargeflag;
    }
}
