/*
 * Holds one promotion bill: its ids, number and name, type codes, a validity window split into
 * separate date and time strings, and money thresholds kept as strings. It also holds int codes
 * such as status, billtype, fulltype and privilege, creator and signer details, and a list of
 * ProductResultBean items built up through addSendProduct. Three booleans record selection state,
 * and only their own accessors read or change them. The class extends LitePalSupport for LitePal
 * storage and implements Serializable for Java serialization.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Java serialization walks every field, so objects reached through list must themselves be
 * serializable. Otherwise writing the bean throws NotSerializableException.
 */
public class PromotionBean extends LitePalSupport implements Serializable {

    private String viptypeid;
    private String effectday;
    private String billid;
    /**
     * startdate and enddate are kept apart from starttime and endtime as four separate Strings.
     * Nothing here joins or checks them, so a caller testing whether a moment falls inside the
     * promotion must combine both pairs itself.
     */
    private String starttime;
    private String billname;
    private String enddate;
    private String createname;
    private int sid;
    /**
     * id, sid, spid and the int codes read 0 until their setters run, so an unset code looks like
     * a code of 0.
     */
    private int id;
    /**
     * upmoney and decmoney are Strings, so arithmetic needs parsing first. For example,
     * Double.parseDouble("100") gives 100.0, while a null value throws NullPointerException and a
     * non-numeric one throws NumberFormatException.
     */
    private String upmoney;
    private String createtime;
    private String endtime;
    private String startdate;
    private String billno;
    private String typeid;
    private String mdstore;
    private String signid;
    private String signname;
    private int singflag;
    private String memo;
    private int status;
    private int salebound;
    private String signtime;
    private int itemtype;
    private int privilege;
    private String updatetime;
    private int billtype;
    private String decmoney;
    private int repeatpresent;
    private int spid;
    private String createid;
    private int fulltype;
    /**
     * dcprice is a double here but a String in PromotionDetailBean, so moving a value between the
     * two classes needs a conversion.
     */
    private double dcprice;
    private String promotionDes;

    /**
     * The three flags start false, so a fresh bean counts as unselected, unchecked and not chosen
     * until a setter runs. Their accessors drop the is prefix in the setter names: setSelected and
     * setChecked.
     */
    private boolean isSelected;//单选
    private boolean isChecked;//多选
    private boolean checkedBuyFlag;//活动选择

    /**
     * list is null until setList or the first addSendProduct call. As a List it keeps insertion
     * order and can hold the same bean twice, unlike the HashSet used in PromotionDetailBean.
     */
    private List<ProductResultBean> list;

    public double getDcprice() {
        return dcprice;
    }

    public void setDcprice(double dcprice) {
        this.dcprice = dcprice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCheckedBuyFlag() {
        return checkedBuyFlag;
    }

    public void setCheckedBuyFlag(boolean checkedBuyFlag) {
        this.checkedBuyFlag = checkedBuyFlag;
    }

    public String getPromotionDes() {
        return promotionDes;
    }

    public void setPromotionDes(String promotionDes) {
        this.promotionDes = promotionDes;
    }

    /**
     * Lets callers add items without calling setList first. For example, two calls on a fresh bean
     * leave a two-element ArrayList in call order. A null bean is appended as a null element.
     */
    public void addSendProduct(ProductResultBean bean) {
        // Creating the list only on first use keeps getList() returning null for a bean that never
        // received an item.
        if (list == null) {
            list = new ArrayList<>();
        }
        // If setList earlier supplied a list that cannot grow, such as one from
        // Collections.unmodifiableList, this add throws UnsupportedOperationException from that
        // list.
        list.add(bean);
    }

    public void setBillname(String billname) {
        this.billname = billname;
    }

    public String getBillname() {
        return billname;
    }

    public void setViptypeid(String viptypeid) {
        this.viptypeid = viptypeid;
    }

    public String getViptypeid() {
        return viptypeid;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setUpmoney(String upmoney) {
        this.upmoney = upmoney;
    }

    public String getUpmoney() {
        return upmoney;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setDecmoney(String decmoney) {
        this.decmoney = decmoney;
    }

    public String getDecmoney() {
        return decmoney;
    }

    public void setSignname(String signname) {
        this.signname = signname;
    }

    public String getSignname() {
        return signname;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public int getBilltype() {
        return billtype;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getCreateid() {
        return createid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillid() {
        return billid;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMdstore(String mdstore) {
        this.mdstore = mdstore;
    }

    public String getMdstore() {
        return mdstore;
    }

    public void setEffectday(String effectday) {
        this.effectday = effectday;
    }

    public String getEffectday() {
        return effectday;
    }

    public void setSingflag(int singflag) {
        this.singflag = singflag;
    }

    public int getSingflag() {
        return singflag;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public String getSignid() {
        return signid;
    }

    public void setFulltype(int fulltype) {
        this.fulltype = fulltype;
    }

    public int getFulltype() {
        return fulltype;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getCreatename() {
        return createname;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setSalebound(int salebound) {
        this.salebound = salebound;
    }

    public int getSalebound() {
        return salebound;
    }

    public void setRepeatpresent(int repeatpresent) {
        this.repeatpresent = repeatpresent;
    }

    public int getRepeatpresent() {
        return repeatpresent;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBillno() {
        return billno;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this bean.
     */
    public List<ProductResultBean> getList() {
        return list;
    }

    /**
     * Keeps the given reference, so a later addSendProduct appends into the caller's own list.
     * Passing null makes the next addSendProduct start a fresh ArrayList.
     */
    public void setList(List<ProductResultBean> list) {
        this.list = list;
    }

}
