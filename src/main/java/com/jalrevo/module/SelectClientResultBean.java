/*
 * Holds one client record that LitePal can store as a table row, since the class extends
 * LitePalSupport, and that Java serialization can write, since it implements Serializable. It
 * bundles identity, contact, settlement, pricing, amount and status data with operator and
 * salesman references, each as a plain property. Getters return exactly what a setter or a
 * reflective loader stored; nothing is derived or validated, including sumzqqk, which arrives as a
 * ready total rather than being computed here.
 */
package com.jalrevo.module;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal maps the persisted fields to columns; with LitePal's update calls, a field set back to
 * its Java default (0, 0.0, false or null) is skipped unless it is listed through setToDefault.
 */
public class SelectClientResultBean extends LitePalSupport implements Serializable {

    /**
     * lookall is a primitive boolean, so an unset value reads as false, the same as an explicit
     * false.
     */
    private boolean lookall;
    /**
     * id is text and autocode an int; neither is derived from the other, so both must be set when
     * a record is built by hand.
     */
    private String id;
    private int autocode;
    private String mnemoniccode;
    /**
     * sid and spid are int here but String in SaveBillsRootBean's DataBean, so copying between
     * them needs Integer.parseInt or String.valueOf.
     */
    private int sid;
    private int spid;
    private String supid;
    private String code;
    private String name;
    private String suparea;
    /**
     * settlementdays, settlementdate, settlementmethod and pricetype are raw ints; an unset one
     * reads as 0, which the class does not distinguish from a chosen 0.
     */
    private int settlementdays;
    private int settlementdate;
    private String bank;
    private String linkman;
    private String mobile;
    private String fax;
    /**
     * discount, initamt, advance, amountowed and sumzqqk are doubles defaulting to 0.0, so a
     * record with no amounts supplied shows zeros rather than null.
     */
    private double discount;
    private String address;
    private String businesslicense;
    private String remark;
    private String suptype;
    private String suptypename;
    /**
     * salesmanid and salesmanname are separate strings; setting one never updates the other, so
     * both must be set together to stay in step.
     */
    private String salesmanid;
    private String salesmanname;
    private int pricetype;
    private String bankaccount;
    private String taxid;
    private int settlementmethod;
    /**
     * operid with opername and createid with createname are likewise independent pairs.
     */
    private String operid;
    private String opername;
    private String createid;
    private String createname;
    /**
     * initamtflag and initamt are stored independently; setting one never adjusts the other.
     */
    private int initamtflag;
    private double initamt;
    private double advance;
    /**
     * status, stopflag and appupdateflag are int flags defaulting to 0; nothing here restricts
     * them to particular values.
     */
    private int status;
    private String createtime;
    private String updatetime;
    private int stopflag;
    /**
     * wxcustorderflag and wxminpayrate are Strings, unlike the int flags above, so they default to
     * null and are compared as text.
     */
    private String wxcustorderflag;
    private String wxminpayrate;
    private double amountowed;
    private int appupdateflag;
    private double sumzqqk;  //欠款总金额(即客户前面有几张欠款单*欠款单)+新增欠款金额
    /**
     * saleMobile is camel-cased unlike the other fields, so any mapper that reads field names sees
     * saleMobile exactly as written.
     */
    private String saleMobile;

    /**
     * dhcode and dhaccount are plain text with no link to code or bankaccount.
     */
    private String dhcode;
    private String dhaccount;


    /**
     * Returns the stored double unchanged, e.g. 150.0 if setSumzqqk(150.0) was the last call,
     * whatever amountowed holds.
     */
    public double getSumzqqk() {
        return sumzqqk;
    }

    public void setSumzqqk(double sumzqqk) {
        this.sumzqqk = sumzqqk;
    }

    public String getDhaccount() {
        return dhaccount;
    }

    public void setDhaccount(String dhaccount) {
        this.dhaccount = dhaccount;
    }

    public String getDhcode() {
        return dhcode;
    }

    public void setDhcode(String dhcode) {
        this.dhcode = dhcode;
    }

    public int getAppupdateflag() {
        return appupdateflag;
    }

    public void setAppupdateflag(int appupdateflag) {
        this.appupdateflag = appupdateflag;
    }

    public boolean getLookall() {
        return lookall;
    }

    public void setLookall(boolean lookall) {
        this.lookall = lookall;
    }

    public String getSalesmanid() {
        return salesmanid;
    }

    public void setSalesmanid(String salesmanid) {
        this.salesmanid = salesmanid;
    }

    public String getSupid() {
        return supid;
    }

    public void setSupid(String supid) {
        this.supid = supid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSettlementmethod() {
        return settlementmethod;
    }

    public void setSettlementmethod(int settlementmethod) {
        this.settlementmethod = settlementmethod;
    }

    public String getMnemoniccode() {
        return mnemoniccode;
    }

    public void setMnemoniccode(String mnemoniccode) {
        this.mnemoniccode = mnemoniccode;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public double getAdvance() {
        return advance;
    }

    public void setAdvance(double advance) {
        this.advance = advance;
    }

    public int getStopflag() {
        return stopflag;
    }

    public void setStopflag(int stopflag) {
        this.stopflag = stopflag;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public int getAutocode() {
        return autocode;
    }

    public void setAutocode(int autocode) {
        this.autocode = autocode;
    }

    public String getTaxid() {
        return taxid;
    }

    public void setTaxid(String taxid) {
        this.taxid = taxid;
    }

    public String getCreateid() {
        return createid;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public double getInitamt() {
        return initamt;
    }

    public void setInitamt(double initamt) {
        this.initamt = initamt;
    }

    public int getPricetype() {
        return pricetype;
    }

    public void setPricetype(int pricetype) {
        this.pricetype = pricetype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public int getInitamtflag() {
        return initamtflag;
    }

    public void setInitamtflag(int initamtflag) {
        this.initamtflag = initamtflag;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBusinesslicense() {
        return businesslicense;
    }

    public void setBusinesslicense(String businesslicense) {
        this.businesslicense = businesslicense;
    }

    public String getSuptypename() {
        return suptypename;
    }

    public void setSuptypename(String suptypename) {
        this.suptypename = suptypename;
    }

    public int getSettlementdays() {
        return settlementdays;
    }

    public void setSettlementdays(int settlementdays) {
        this.settlementdays = settlementdays;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getSuparea() {
        return suparea;
    }

    public void setSuparea(String suparea) {
        this.suparea = suparea;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuptype() {
        return suptype;
    }

    public void setSuptype(String suptype) {
        this.suptype = suptype;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getSettlementdate() {
        return settlementdate;
    }

    public void setSettlementdate(int settlementdate) {
        this.settlementdate = settlementdate;
    }

    public String getSalesmanname() {
        return salesmanname;
    }

    public void setSalesmanname(String salesmanname) {
        this.salesmanname = salesmanname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * custid is declared after most accessors; it is an ordinary instance field, and its getter
     * and setter further up work the same.
     */
    private String custid;

    public String getWxminpayrate() {
        return wxminpayrate;
    }

    public void setWxminpayrate(String wxminpayrate) {
        this.wxminpayrate = wxminpayrate;
    }

    public String getWxcustorderflag() {
        return wxcustorderflag;
    }

    public void setWxcustorderflag(String wxcustorderflag) {
        this.wxcustorderflag = wxcustorderflag;
    }

    public double getAmountowed() {
        return amountowed;
    }

    public void setAmountowed(double amountowed) {
        this.amountowed = amountowed;
    }

    public String getSaleMobile() {
        return saleMobile;
    }

    public void setSaleMobile(String saleMobile) {
        this.saleMobile = saleMobile;
    }
}
