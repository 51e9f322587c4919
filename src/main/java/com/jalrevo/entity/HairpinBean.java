/*
 * Plain data holder with no logic: 23 String fields, a Long id and an int scopeId, each reached
 * through a getter and setter that store or return the value as is. It can be built empty and
 * filled through setters, or filled at once through the 25-argument constructor.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * 会员发卡/充值的本地记录，上传失败时留作重传
 */
public class HairpinBean extends BaseBean {

    /**
     * Long rather than long, so a record can exist with no id at all; getId then returns null.
     */
    private Long id;
    private String typeId; //0 会员发卡 1 会员充值
    private String typeName;
    private String data;
    private String vipId;
    private String vipNo;
    private String vipName;
    private String payid;
    private String payname;
    /**
     * These values are kept as String, and nothing here checks their content, so a caller that
     * computes with them must parse them and handle null.
     */
    private String payamt;
    private String amt;
    private String rechargeMoney;
    private String sendMoney;
    private String sendPoint;
    private String point;
    private String billNo;
    private String memo;
    private String sn;
    private String trade;
    private String saleid;
    private String salename;
    private String storeName;
    private String userName;
    /**
     * Kept as a String, not a number of milliseconds; no format is enforced.
     */
    private String createTime;
    /**
     * The only primitive field: 0 when never set, never null.
     */
    private int scopeId;

    /**
     * Assigns each argument to the field of the same name, in declaration order. With 23 String
     * parameters in a row, two swapped arguments still compile, so callers must keep the order
     * exactly.
     */
    public HairpinBean(Long id, String typeId, String typeName, String data, String vipId, String vipNo, String vipName, String payid, String payname, String payamt, String amt, String rechargeMoney, String sendMoney, String sendPoint, String point, String billNo, String memo, String sn, String trade, String saleid, String salename, String storeName, String userName, String createTime, int scopeId) {
        this.id = id;
        this.typeId = typeId;
        this.typeName = typeName;
        this.data = data;
        this.vipId = vipId;
        this.vipNo = vipNo;
        this.vipName = vipName;
        this.payid = payid;
        this.payname = payname;
        this.payamt = payamt;
        this.amt = amt;
        this.rechargeMoney = rechargeMoney;
        this.sendMoney = sendMoney;
        this.sendPoint = sendPoint;
        this.point = point;
        this.billNo = billNo;
        this.memo = memo;
        this.sn = sn;
        this.trade = trade;
        this.saleid = saleid;
        this.salename = salename;
        this.storeName = storeName;
        this.userName = userName;
        this.createTime = createTime;
        this.scopeId = scopeId;
    }

    /**
     * Leaves every object field null and scopeId 0.
     */
    public HairpinBean() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters take any value, null included, without checks; the getters return exactly what was
     * last set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipNo() {
        return vipNo;
    }

    public void setVipNo(String vipNo) {
        this.vipNo = vipNo;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getPayamt() {
        return payamt;
    }

    public void setPayamt(String payamt) {
        this.payamt = payamt;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getSendMoney() {
        return sendMoney;
    }

    public void setSendMoney(String sendMoney) {
        this.sendMoney = sendMoney;
    }

    public String getSendPoint() {
        return sendPoint;
    }

    public void setSendPoint(String sendPoint) {
        this.sendPoint = sendPoint;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getScopeId() {
        return scopeId;
    }

    /**
     * Takes a primitive int, so passing a null Integer here fails with a NullPointerException on
     * unboxing.
     */
    public void setScopeId(int scopeId) {
        this.scopeId = scopeId;
    }
}
