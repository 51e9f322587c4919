/*
 * Holds one record as private fields with a getter and setter each, and has no logic or checks of
 * its own. Extending LitePalSupport lets an instance be saved to and loaded from LitePal's local
 * database. Implementing Serializable lets it be written out as a Java-serialized object. Setters
 * store exactly what they receive and getters return it unchanged, so there is no call order to
 * keep. Unset numeric fields read 0 or 0.0, and unset object fields read null.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal derives the table's columns from these fields, so renaming, retyping or removing one
 * changes the stored layout. No serialVersionUID is declared, so Java computes one from the
 * class's structure. Adding or changing members therefore changes that number, and copies
 * serialized before the change fail to read back with InvalidClassException.
 */
public class NotCheckBillsBean extends LitePalSupport implements Serializable {

    /**
     * String fields like this one start as null, so a reader must allow for null whenever the
     * value was never set or was absent in the source it was filled from.
     */
    private String saleMobile;
    private String paydate;
    private String signtime;
    /**
     * int fields like this one default to 0 when never set, so a stored 0 cannot be told apart
     * from a value that was never supplied.
     */
    private int applysid;
    private String createid;
    private String createname;
    private String handlerid;
    private String handlername;
    private String billid;
    /**
     * Amounts are held as double and read 0.0 when unset. Sums and comparisons of them carry
     * binary floating-point rounding; for example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double amt;
    /**
     * printnum and errcount hold their values as text rather than int, so they stay null when
     * absent and must be parsed before any arithmetic is done on them.
     */
    private String printnum;
    private String errcount;
    private String refbillid;
    private String custtel;
    private double prepayamt;
    private double prepaidamt;
    private int ordertype;
    private String deliverytime;
    private double billamt;
    /**
     * LitePal uses a field named id as the table's row id rather than as an ordinary column, so it
     * is not free data like the other ints.
     */
    private int id;
    private String dhflagname;
    private String custadr;
    private String validdate;
    private String saleid;
    private String salename;
    private String salesman;
    private String expire;
    private String custlinkman;
    private String custareaname;
    private String custid;
    private String mobile;
    /**
     * Dates and times such as this one are plain Strings, and nothing here parses them or checks
     * their format. Ordering or date arithmetic must parse them first. Comparing them as strings
     * only sorts them correctly if they all share one fixed-width format.
     */
    private String billdate;
    private String settlementstatus;
    private double discount;
    private int pricetype;
    private String billno;
    private int insid;
    private String printTitle;
    private int status;
    private int outsid;
    private String insname;
    private String outsname;
    private String applysname;
    private String sendsname;
    private String insigntime;
    private String storename;
    private int sendsid;
    private int instatus;
    private String outsigntime;
    private int retstatus;
    private double payamt;
    private String refbillno;
    private String refbilltype;
    private double sumZqqk;
    private int paystatus;
    private String remark;
    private String orgcode;
    private String custname;
    private String stobillno;
    private String createtime;
    private String dhflag;
    private String signid;
    private String signname;
    private String artime;

    private String supid;
    private String supname;
    private String buyerid;
    private String buyername;
    /**
     * This is the only field that holds a collection of another bean. For Java serialization, each
     * element must itself be Serializable, or writing the object throws NotSerializableException.
     */
    private List<ProductResultBean> detailList;

    private int bsid;
    private int spid;
    private int billtype;
    private double freeamt;

    /**
     * Held as an int, so it reads 0 until set, while billid is a String; moving a value between
     * the two needs an explicit conversion.
     */
    private int flagBillId;

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getSaleMobile() {
        return saleMobile;
    }

    public void setSaleMobile(String saleMobile) {
        this.saleMobile = saleMobile;
    }

    public String getDeliverytime() {
        return deliverytime;
    }

    public void setDeliverytime(String deliverytime) {
        this.deliverytime = deliverytime;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public double getBillamt() {
        return billamt;
    }

    public void setBillamt(double billamt) {
        this.billamt = billamt;
    }

    public String getCustareaname() {
        return custareaname;
    }

    public void setCustareaname(String custareaname) {
        this.custareaname = custareaname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getSumZqqk() {
        return sumZqqk;
    }

    public void setSumZqqk(double sumZqqk) {
        this.sumZqqk = sumZqqk;
    }

    public double getPayamt() {
        return payamt;
    }

    public void setPayamt(double payamt) {
        this.payamt = payamt;
    }

    public String getErrcount() {
        return errcount;
    }

    public void setErrcount(String errcount) {
        this.errcount = errcount;
    }

    public String getDhflagname() {
        return dhflagname;
    }

    public void setDhflagname(String dhflagname) {
        this.dhflagname = dhflagname;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getStobillno() {
        return stobillno;
    }

    public void setStobillno(String stobillno) {
        this.stobillno = stobillno;
    }

    public String getArtime() {
        return artime;
    }

    public void setArtime(String artime) {
        this.artime = artime;
    }

    public String getPrintTitle() {
        return printTitle;
    }

    public void setPrintTitle(String printTitle) {
        this.printTitle = printTitle;
    }

    public int getPricetype() {
        return pricetype;
    }

    public void setPricetype(int pricetype) {
        this.pricetype = pricetype;
    }

    public String getBuyername() {
        return buyername;
    }

    public void setBuyername(String buyername) {
        this.buyername = buyername;
    }

    public String getBuyerid() {
        return buyerid;
    }

    public void setBuyerid(String buyerid) {
        this.buyerid = buyerid;
    }

    public String getSupid() {
        return supid;
    }

    public void setSupid(String supid) {
        this.supid = supid;
    }

    public String getSupname() {
        return supname;
    }

    public void setSupname(String supname) {
        this.supname = supname;
    }

    public int getFlagBillId() {
        return flagBillId;
    }

    public void setFlagBillId(int flagBillId) {
        this.flagBillId = flagBillId;
    }

    public int getBsid() {
        return bsid;
    }

    public void setBsid(int bsid) {
        this.bsid = bsid;
    }

    public String getCustadr() {
        return custadr;
    }

    public void setCustadr(String custadr) {
        this.custadr = custadr;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    /**
     * Reads sid, whose field is declared further down the class. Java allows this because a field
     * belongs to the whole class, not only to the lines after its declaration.
     */
    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getCusttel() {
        return custtel;
    }

    public void setCusttel(String custtel) {
        this.custtel = custtel;
    }

    public String getSignname() {
        return signname;
    }

    public void setSignname(String signname) {
        this.signname = signname;
    }

    public String getSettlementstatus() {
        return settlementstatus;
    }

    public void setSettlementstatus(String settlementstatus) {
        this.settlementstatus = settlementstatus;
    }

    public int getBilltype() {
        return billtype;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    /**
     * Declared here among the accessors, but it is a normal instance field like the rest for both
     * LitePal and serialization.
     */
    private int sid;

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getCreateid() {
        return createid;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getHandlerid() {
        return handlerid;
    }

    public void setHandlerid(String handlerid) {
        this.handlerid = handlerid;
    }

    public String getHandlername() {
        return handlername;
    }

    public void setHandlername(String handlername) {
        this.handlername = handlername;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getRefbilltype() {
        return refbilltype;
    }

    public void setRefbilltype(String refbilltype) {
        this.refbilltype = refbilltype;
    }

    public String getRefbillno() {
        return refbillno;
    }

    public void setRefbillno(String refbillno) {
        this.refbillno = refbillno;
    }

    public String getRefbillid() {
        return refbillid;
    }

    public void setRefbillid(String refbillid) {
        this.refbillid = refbillid;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRetstatus() {
        return retstatus;
    }

    public void setRetstatus(int retstatus) {
        this.retstatus = retstatus;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items also
     * changes this bean's details. Returns null if the list was never set.
     */
    public List<ProductResultBean> getDetailList() {
        return detailList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up through this bean as well.
     */
    public void setDetailList(List<ProductResultBean> detailList) {
        this.detailList = detailList;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getInsigntime() {
        return insigntime;
    }

    public void setInsigntime(String insigntime) {
        this.insigntime = insigntime;
    }

    public String getOutsigntime() {
        return outsigntime;
    }

    public void setOutsigntime(String outsigntime) {
        this.outsigntime = outsigntime;
    }

    public String getOutsname() {
        return outsname;
    }

    public void setOutsname(String outsname) {
        this.outsname = outsname;
    }

    public String getInsname() {
        return insname;
    }

    public void setInsname(String insname) {
        this.insname = insname;
    }

    public String getApplysname() {
        return applysname;
    }

    public void setApplysname(String applysname) {
        this.applysname = applysname;
    }

    public String getSendsname() {
        return sendsname;
    }

    public void setSendsname(String sendsname) {
        this.sendsname = sendsname;
    }

    public int getApplysid() {
        return applysid;
    }

    public void setApplysid(int applysid) {
        this.applysid = applysid;
    }

    public int getSendsid() {
        return sendsid;
    }

    public void setSendsid(int sendsid) {
        this.sendsid = sendsid;
    }

    public String getDhflag() {
        return dhflag;
    }

    public void setDhflag(String dhflag) {
        this.dhflag = dhflag;
    }

    public int getOutsid() {
        return outsid;
    }

    public void setOutsid(int outsid) {
        this.outsid = outsid;
    }

    public int getInstatus() {
        return instatus;
    }

    public void setInstatus(int instatus) {
        this.instatus = instatus;
    }

    public int getInsid() {
        return insid;
    }

    public void setInsid(int insid) {
        this.insid = insid;
    }

    public String getSignid() {
        return signid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getCustlinkman() {
        return custlinkman;
    }

    public void setCustlinkman(String custlinkman) {
        this.custlinkman = custlinkman;
    }

    /**
     * status, instatus, retstatus and paystatus are bare ints. No codes are defined or checked for
     * them in this class, so any value, including a negative one, is accepted.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrepayamt() {
        return prepayamt;
    }

    public void setPrepayamt(double prepayamt) {
        this.prepayamt = prepayamt;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getPrintnum() {
        return printnum;
    }

    public void setPrintnum(String printnum) {
        this.printnum = printnum;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public int getPaystatus() {
        return paystatus;
    }

    /**
     * Like every setter here, it stores the value with no range check, so calls can be made in any
     * order and repeated, and the last one wins.
     */
    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }
}
