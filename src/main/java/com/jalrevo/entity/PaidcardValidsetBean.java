/*
 * Holds one validity-period record for a card type as plain data: 16 private fields, each with a
 * getter and a setter, filled by the positional constructor or field by field after the
 * no-argument one. No method computes or checks anything, so how validdays, payamt and nowmoney
 * are applied is decided by the callers.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

/**
 * Description : 效期实体
 */
public class PaidcardValidsetBean extends BaseBean {

    /**
     * A boxed Long, so it is null after the no-argument constructor, while the int and double
     * fields start at 0.
     */
    private Long id;
    private int spid;
    private int sid;
    private String typeid;
    private String typename;
    private String validcode;
    private String validname;
    /**
     * An int day count with no bound enforced here; 0 or a negative number is stored as given.
     */
    private int validdays;
    private double payamt;
    /**
     * A double here but a String in MemberTypeBean, so moving a value between the two needs a
     * conversion.
     */
    private double nowmoney;
    private int testflag;
    private int isort;
    /**
     * Kept as text, so ordering or comparing operation times depends on the format the value
     * arrives in.
     */
    private String opertime;
    private String operid;
    private String opername;
    private String remark;

    /**
     * Takes all 16 fields in declaration order. Adjacent parameters often share a type: typeid,
     * typename, validcode and validname are four Strings in a row, and payamt and nowmoney are
     * both doubles. Swapped arguments therefore compile and land in the wrong fields.
     */
    public PaidcardValidsetBean(Long id, int spid, int sid, String typeid, String typename, String validcode, String validname, int validdays, double payamt, double nowmoney, int testflag, int isort, String opertime, String operid, String opername, String remark) {
        this.id = id;
        this.spid = spid;
        this.sid = sid;
        this.typeid = typeid;
        this.typename = typename;
        this.validcode = validcode;
        this.validname = validname;
        this.validdays = validdays;
        this.payamt = payamt;
        this.nowmoney = nowmoney;
        this.testflag = testflag;
        this.isort = isort;
        this.opertime = opertime;
        this.operid = operid;
        this.opername = opername;
        this.remark = remark;
    }

    public PaidcardValidsetBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getValidcode() {
        return validcode;
    }

    public void setValidcode(String validcode) {
        this.validcode = validcode;
    }

    public String getValidname() {
        return validname;
    }

    public void setValidname(String validname) {
        this.validname = validname;
    }

    public int getValiddays() {
        return validdays;
    }

    public void setValiddays(int validdays) {
        this.validdays = validdays;
    }

    public double getPayamt() {
        return payamt;
    }

    public void setPayamt(double payamt) {
        this.payamt = payamt;
    }

    public double getNowmoney() {
        return nowmoney;
    }

    public void setNowmoney(double nowmoney) {
        this.nowmoney = nowmoney;
    }

    public int getTestflag() {
        return testflag;
    }

    public void setTestflag(int testflag) {
        this.testflag = testflag;
    }

    public int getIsort() {
        return isort;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
