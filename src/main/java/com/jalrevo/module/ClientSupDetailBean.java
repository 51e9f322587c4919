/*
 * Holds one ClientSupDetail record as a flat mutable bean: identity and store keys, contact and
 * bank text, pricing and settlement settings, money amounts and audit fields. It has only paired
 * getters and setters and does no validation. It neither extends BaseBean nor implements
 * Serializable, so writing an instance with ObjectOutputStream fails with
 * NotSerializableException.
 */
package com.jalrevo.module;

/**
 * Field types decide how a missing value reads. Money amounts are double and flags are int, so
 * they read as 0.0 or 0. Every String, including numeric-looking ones such as settlementdays and
 * wxminpayrate, reads as null.
 */
public class ClientSupDetailBean {

    private int spid;
    private int initamtflag;
    private int stopflag;
    private String autocode;
    private String wxcustorderstatus;
    private String settlementdate;
    private String wxminpayrate;
    /**
     * A primitive int here, so an unset id reads as 0; ClerkBean uses a boxed Long, so ids cannot
     * be passed between the two without conversion.
     */
    private int id;
    private String updatetime;
    private String salesmanname;
    /**
     * Stored separately from initamtflag; no code here ties the flag to the amount.
     */
    private double initamt;
    private String createid;
    private int pricetype;
    private String wxcustorderflag;
    private String suptypename;
    private String createtime;
    private String wxcustorderspid;
    private String opername;
    private String operid;
    private String custid;
    private String name;
    /**
     * Not derived from billamt, prepayamt, advance or initamt. Each is stored only as set, so
     * setting billamt to 500.0 leaves amountowed unchanged.
     */
    private double amountowed;
    private double prepayamt;
    private String bankaccount;
    private String bank;
    /**
     * salesmanid and salesmanname are independent fields, as are operid/opername and
     * createid/createname. Changing an id does not update its name, so callers set both.
     */
    private String salesmanid;
    private String suptype;
    /**
     * A plain double with no range check; the setter stores any value unchanged.
     */
    private double discount;
    private double billamt;
    private String suparea;
    private String address;
    private String linkman;
    private String mobile;
    private String createname;
    private String taxid;
    private String fax;
    private String businesslicense;
    private String remark;
    private String mnemoniccode;
    /**
     * salelist and salename are separate strings; nothing here parses salelist or keeps salename
     * in step with it.
     */
    private String salelist;
    private String salename;
    private String settlementmethod;//结算方式
    private int sid;
    private String code;
    private String wxopenid;
    private double advance;
    /**
     * Kept as text beside the settlementdate string, so day arithmetic needs parsing first. For
     * example, Integer.parseInt("30") works, but it throws NumberFormatException on non-digit
     * text.
     */
    private String settlementdays;
    private int status;

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getSalelist() {
        return salelist;
    }

    public void setSalelist(String salelist) {
        this.salelist = salelist;
    }

    public String getSalesmanid() {
        return salesmanid;
    }

    public void setSalesmanid(String salesmanid) {
        this.salesmanid = salesmanid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWxcustorderflag() {
        return wxcustorderflag;
    }

    public void setWxcustorderflag(String wxcustorderflag) {
        this.wxcustorderflag = wxcustorderflag;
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


    public String getSettlementmethod() {
        return settlementmethod;
    }

    public void setSettlementmethod(String settlementmethod) {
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

    public String getAutocode() {
        return autocode;
    }

    public void setAutocode(String autocode) {
        this.autocode = autocode;
    }


    public double getBillamt() {
        return billamt;
    }

    public void setBillamt(double billamt) {
        this.billamt = billamt;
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

    public String getWxcustorderspid() {
        return wxcustorderspid;
    }

    public void setWxcustorderspid(String wxcustorderspid) {
        this.wxcustorderspid = wxcustorderspid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }


    public String getWxopenid() {
        return wxopenid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }


    public String getWxcustorderstatus() {
        return wxcustorderstatus;
    }

    public void setWxcustorderstatus(String wxcustorderstatus) {
        this.wxcustorderstatus = wxcustorderstatus;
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

    public String getWxminpayrate() {
        return wxminpayrate;
    }

    public void setWxminpayrate(String wxminpayrate) {
        this.wxminpayrate = wxminpayrate;
    }


    public String getSuptypename() {
        return suptypename;
    }

    public void setSuptypename(String suptypename) {
        this.suptypename = suptypename;
    }


    public String getSettlementdays() {
        return settlementdays;
    }

    public void setSettlementdays(String settlementdays) {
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

    public double getPrepayamt() {
        return prepayamt;
    }

    public void setPrepayamt(double prepayamt) {
        this.prepayamt = prepayamt;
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

    public String getSettlementdate() {
        return settlementdate;
    }

    public void setSettlementdate(String settlementdate) {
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

    public double getAmountowed() {
        return amountowed;
    }

    /**
     * Accepts any double, including negatives and NaN, without adjustment.
     */
    public void setAmountowed(double amountowed) {
        this.amountowed = amountowed;
    }


}
