/*
 * Describes the header of one sale bill: its identifiers, cashier and machine, member details,
 * money totals, status flags and timestamps, plus the member account object attached after a
 * member lookup. Every member is a plain field with a getter and setter. The class checks no
 * values and derives none, so the code that fills it must keep the totals and flags consistent.
 */
package com.jalrevo.retail.bean;

import com.jalrevo.base.BaseBean;
import com.jalrevo.module.MemberDataBean;

public class SaleMasterBean extends BaseBean {
    private String tableno;
    private String billflow;
    private String mallbill;
    private int serverid;
    /**
     * id and serverid are separate ints that both default to 0; nothing here links one to the
     * other.
     */
    private int id;
    private String spid;
    private String returnbillno;
    private String sid;
    private String saleid;
    private String billno;
    /**
     * billdate, createtime and updatetime are free-form Strings, so no date format is enforced,
     * and an unset value is null.
     */
    private String billdate;
    private String cashid; //收银员编号
    private String cashname; //收银员名字
    /**
     * vipid, vipno, vipname and vipmobile are stored apart from memberBean, and setting one does
     * not update the other.
     */
    private String vipid;
    private String vipno;
    private String vipname;
    private String vipmobile;
    private String machno; //机号
    private int personnum; //人数
    /**
     * The money fields are doubles and are never recalculated here; for instance, after setAmt the
     * values of payment, roundamt and change stay as they were, so callers must set all of them
     * together.
     */
    private double retailamt;
    private double discountamt; //优惠金额
    private double amt; //支付总金额
    private double payment; //实收金额
    private double roundamt; //抹零金额
    private double change; //找零金额
    /**
     * The setter takes any int, so values outside 0 to 2 are kept as given; a new bean starts at
     * 0.
     */
    private int saletype; //销售类型  0:正常  1:会员  2:折让
    /**
     * makedataflag and upflag both start at 0 on a new bean.
     */
    private int makedataflag; //是否生成流水  0不是  1是
    private int upflag; //是否上传流水
    /**
     * status starts at 0, so a freshly built bean counts as normal rather than deleted.
     */
    private int status; //状态    0正常  1删除
    /**
     * billflag has no documented values; it is only stored and returned.
     */
    private int billflag;
    private String memo;
    private String createtime;
    private String updatetime;
    /**
     * Unlike the int flags above, payType is a String, so it must be compared as the text 1 or 0;
     * it is null on a new bean, which matches neither.
     */
    private String payType; //1表示先服务后付款,0表示非先服务后付款
    /**
     * Starts null, so callers must check it before reading account details.
     */
    private MemberDataBean memberBean;//账户信息，来源于查询会员，刷卡或扫码之后填充的字段

    public MemberDataBean getMemberBean() {
        return memberBean;
    }

    public void setMemberBean(MemberDataBean memberBean) {
        this.memberBean = memberBean;
    }

    public String getTableno() {
        return tableno;
    }

    public void setTableno(String tableno) {
        this.tableno = tableno;
    }

    public String getBillflow() {
        return billflow;
    }

    public void setBillflow(String billflow) {
        this.billflow = billflow;
    }

    public String getMallbill() {
        return mallbill;
    }

    public void setMallbill(String mallbill) {
        this.mallbill = mallbill;
    }

    public int getServerid() {
        return serverid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getCashid() {
        return cashid;
    }

    public void setCashid(String cashid) {
        this.cashid = cashid;
    }

    public String getCashname() {
        return cashname;
    }

    public void setCashname(String cashname) {
        this.cashname = cashname;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getVipmobile() {
        return vipmobile;
    }

    public void setVipmobile(String vipmobile) {
        this.vipmobile = vipmobile;
    }

    public String getMachno() {
        return machno;
    }

    public void setMachno(String machno) {
        this.machno = machno;
    }

    public int getPersonnum() {
        return personnum;
    }

    public void setPersonnum(int personnum) {
        this.personnum = personnum;
    }

    public double getRetailamt() {
        return retailamt;
    }

    public void setRetailamt(double retailamt) {
        this.retailamt = retailamt;
    }

    public double getDiscountamt() {
        return discountamt;
    }

    public void setDiscountamt(double discountamt) {
        this.discountamt = discountamt;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public double getRoundamt() {
        return roundamt;
    }

    public void setRoundamt(double roundamt) {
        this.roundamt = roundamt;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public int getSaletype() {
        return saletype;
    }

    public void setSaletype(int saletype) {
        this.saletype = saletype;
    }

    public int getMakedataflag() {
        return makedataflag;
    }

    public void setMakedataflag(int makedataflag) {
        this.makedataflag = makedataflag;
    }

    public int getUpflag() {
        return upflag;
    }

    public void setUpflag(int upflag) {
        this.upflag = upflag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getBillflag() {
        return billflag;
    }

    public void setBillflag(int billflag) {
        this.billflag = billflag;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * returnbillno is independent of billno and is not filled when billno is set.
     */
    public String getReturnbillno() {
        return returnbillno;
    }

    public void setReturnbillno(String returnbillno) {
        this.returnbillno = returnbillno;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
