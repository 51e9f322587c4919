/*
 * Holds the header of one promotion bill: billid and billno, name and type, a validity window kept
 * as separate date and time strings, VIP type and category, the money thresholds upmoney and
 * decmoney, signing details, and int codes such as fulltype, itemtype, salebound and
 * repeatpresent. It is built by the 32-argument constructor or by the empty constructor plus
 * setters. Every value is stored as given, with no parsing, checks or derived fields, so amounts
 * and dates stay raw Strings that callers must parse themselves.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

public class PromotionBean extends BaseBean {
    /**
     * Assigns each of the 32 arguments to its same-named field. The parameter order does not
     * follow the field pairs: sid sits between upmoney and decmoney, and endtime and enddate are
     * far apart. Because many adjacent parameters are Strings, a swapped argument compiles and
     * silently fills the wrong field.
     */
    public PromotionBean(Long id, String billname, String viptypeid, String memo, String starttime, int privilege, String startdate, int spid, String upmoney, int sid, String decmoney, String signname, int billtype, String createid, String billid, String signtime, String typeid, String mdstore, String effectday, int singflag, String createtime, String endtime, String signid, int fulltype, String createname, String enddate, int itemtype, int salebound, int repeatpresent, String updatetime, String billno, int status) {
        this.id = id;
        this.billname = billname;
        this.viptypeid = viptypeid;
        this.memo = memo;
        this.starttime = starttime;
        this.privilege = privilege;
        this.startdate = startdate;
        this.spid = spid;
        this.upmoney = upmoney;
        this.sid = sid;
        this.decmoney = decmoney;
        this.signname = signname;
        this.billtype = billtype;
        this.createid = createid;
        this.billid = billid;
        this.signtime = signtime;
        this.typeid = typeid;
        this.mdstore = mdstore;
        this.effectday = effectday;
        this.singflag = singflag;
        this.createtime = createtime;
        this.endtime = endtime;
        this.signid = signid;
        this.fulltype = fulltype;
        this.createname = createname;
        this.enddate = enddate;
        this.itemtype = itemtype;
        this.salebound = salebound;
        this.repeatpresent = repeatpresent;
        this.updatetime = updatetime;
        this.billno = billno;
        this.status = status;
    }

    /**
     * Leaves every field at its Java default, null for id and the Strings and 0 for the ints, so
     * each coded field reads 0 until it is set.
     */
    public PromotionBean() {
    }

    /**
     * Boxed Long, so it is null on a bean from the empty constructor until setId runs. Unboxing it
     * at that point throws NullPointerException.
     */
    private Long id;//主键
    private String billname;
    private String viptypeid;
    private String memo;
    /**
     * starttime and startdate, like endtime and enddate, are separate Strings; combining a date
     * with its time is left to callers.
     */
    private String starttime;
    /**
     * privilege and billtype are int codes whose value set this class does not define; they are
     * stored exactly as passed.
     */
    private int privilege;
    private String startdate;
    private int spid;
    /**
     * upmoney and decmoney are Strings and are null until set, so each needs a null check and
     * parsing before any numeric use.
     */
    private String upmoney;
    private int sid;
    private String decmoney;
    private String signname;//签名
    private int billtype;
    private String createid;
    private String billid;
    private String signtime;
    private String typeid;//会员分类
    private String mdstore;
    private String effectday;//会员卡有效期
    /**
     * An int code that reads 0 until set, the same as the first value its comment lists.
     */
    private int singflag;//0无需签名 1需要
    private String createtime;
    private String endtime;
    private String signid;
    /**
     * A bean from the empty constructor reads 0 here, which cannot be told apart from an
     * explicitly stored code 0.
     */
    private int fulltype; //0折扣1满减2满赠
    private String createname;
    private String enddate; //会员卡有效期
    /**
     * The empty constructor leaves 0 here, which is not among the codes the comment lists; the
     * same holds for salebound and repeatpresent below.
     */
    private int itemtype;//参加促销商品 1全部 2部分不参加 3部分参加
    private int salebound;//可否与销售单共享 1是2否
    private int repeatpresent;//赠送品重复赠送1,1否2是 3 本单重复
    private String updatetime;
    /**
     * billno and billid are separate Strings, and nothing in this class ties one to the other.
     */
    private String billno;
    private int status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillname() {
        return billname;
    }

    public void setBillname(String billname) {
        this.billname = billname;
    }

    public String getViptypeid() {
        return viptypeid;
    }

    public void setViptypeid(String viptypeid) {
        this.viptypeid = viptypeid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getUpmoney() {
        return upmoney;
    }

    public void setUpmoney(String upmoney) {
        this.upmoney = upmoney;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getDecmoney() {
        return decmoney;
    }

    public void setDecmoney(String decmoney) {
        this.decmoney = decmoney;
    }

    public String getSignname() {
        return signname;
    }

    public void setSignname(String signname) {
        this.signname = signname;
    }

    public int getBilltype() {
        return billtype;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public String getCreateid() {
        return createid;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getMdstore() {
        return mdstore;
    }

    public void setMdstore(String mdstore) {
        this.mdstore = mdstore;
    }

    public String getEffectday() {
        return effectday;
    }

    public void setEffectday(String effectday) {
        this.effectday = effectday;
    }

    public int getSingflag() {
        return singflag;
    }

    public void setSingflag(int singflag) {
        this.singflag = singflag;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getSignid() {
        return signid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public int getFulltype() {
        return fulltype;
    }

    public void setFulltype(int fulltype) {
        this.fulltype = fulltype;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public int getSalebound() {
        return salebound;
    }

    public void setSalebound(int salebound) {
        this.salebound = salebound;
    }

    public int getRepeatpresent() {
        return repeatpresent;
    }

    public void setRepeatpresent(int repeatpresent) {
        this.repeatpresent = repeatpresent;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
