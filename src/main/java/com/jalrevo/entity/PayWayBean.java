/*
 * Holds one payment-method record: its ids and code, display name, sort order, rate, paytype and
 * status, creation and update stamps, a set of on/off switches, and a payAmt value. Instances come
 * from the 24-argument constructor, which fills every field except payAmt, or from the empty
 * constructor followed by setters. Nothing is validated or derived, so values are stored exactly
 * as passed. Implementing IPickerViewData lets a PickerView wheel list these beans directly, each
 * labelled by its name.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

public class PayWayBean extends BaseBean implements IPickerViewData {
    /**
     * Copies each argument into its same-named field, in the order given. Many neighbouring
     * parameters share a type, such as spid and sid or the five trailing String flags, so swapping
     * two arguments still compiles and silently stores the values in the wrong fields. payAmt is
     * not a parameter, so it starts at 0.0.
     */
    public PayWayBean(Long id, String createtime, String code, String operid, String remark, int spid, int sid, int stopflag, double rate, String opername, String name, int isort, String payid, String updatetime, int paytype, int status,String bankid, int handoverflag, int pointflag,String opencashflag,String fuseflag,String buseflag,String vipaddflag,String changeflag) {
        this.id = id;
        this.createtime = createtime;
        this.code = code;
        this.operid = operid;
        this.remark = remark;
        this.spid = spid;
        this.sid = sid;
        this.stopflag = stopflag;
        this.rate = rate;
        this.opername = opername;
        this.name = name;
        this.isort = isort;
        this.payid = payid;
        this.updatetime = updatetime;
        this.paytype = paytype;
        this.status = status;
        this.bankid = bankid;
        this.handoverflag = handoverflag;
        this.pointflag = pointflag;
        this.opencashflag=opencashflag;
        this.fuseflag=fuseflag;
        this.buseflag=buseflag;
        this.vipaddflag=vipaddflag;
        this.changeflag=changeflag;
    }

    /**
     * Leaves every field at its Java default: null for id and all String fields, 0 for the int
     * fields, and 0.0 for rate and payAmt. A flag read before its setter runs is therefore 0,
     * which is neither of the values the flag comments list.
     */
    public PayWayBean() {
    }

    /**
     * Boxed, so it is null on a bean from the empty constructor until setId runs. Unboxing getId()
     * into a primitive long at that point throws NullPointerException.
     */
    private Long id;
    private String createtime;
    private String code;
    private String operid;
    private String remark;
    private int spid;
    private int sid;
    private int stopflag;
    private double rate;
    private String opername;
    private String name;
    private int isort;
    private String payid;
    private String updatetime;
    private int paytype;
    private int status;
    /**
     * The only field the full constructor skips; within this class it changes only through
     * setPayAmt.
     */
    private double payAmt;
    private String bankid;
    private int handoverflag;//是否参与交班结算  1是 2否
    private int pointflag;//是否需要积分  1是 2否
    /**
     * From here on the flags are Strings, unlike the int handoverflag and pointflag above. Test
     * them with a call such as "1".equals(getOpencashflag()), which also returns false for null,
     * rather than with ==.
     */
    private String opencashflag;//开钱箱 1开         2 不开
    private String fuseflag;
    private String buseflag;//核销 1是         2 否
    private String vipaddflag;//会员充值 1充值         2 不充值
    private String changeflag;//找零 1  找零         2  不找零


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHandoverflag() {
        return handoverflag;
    }

    public void setHandoverflag(int handoverflag) {
        this.handoverflag = handoverflag;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getPointflag() {
        return pointflag;
    }

    public void setPointflag(int pointflag) {
        this.pointflag = pointflag;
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

    public int getIsort() {
        return isort;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    /**
     * Gives the label the PickerView wheel shows for this bean by returning name unchanged, so a
     * bean whose name was never set yields null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getChangeflag() {
        return changeflag;
    }

    public void setChangeflag(String changeflag) {
        this.changeflag = changeflag;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getOpencashflag() {
        return opencashflag;
    }

    public void setOpencashflag(String opencashflag) {
        this.opencashflag = opencashflag;
    }

    public String getFuseflag() {
        return fuseflag;
    }

    public void setFuseflag(String fuseflag) {
        this.fuseflag = fuseflag;
    }

    public String getBuseflag() {
        return buseflag;
    }

    public void setBuseflag(String buseflag) {
        this.buseflag = buseflag;
    }

    public String getVipaddflag() {
        return vipaddflag;
    }

    public void setVipaddflag(String vipaddflag) {
        this.vipaddflag = vipaddflag;
    }
}
