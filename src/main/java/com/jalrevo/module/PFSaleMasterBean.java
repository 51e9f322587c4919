/*
 * Carries one sales bill header as plain fields with accessors and moves it between Android
 * components as a Parcelable. writeToParcel lays out all 28 fields in a fixed order with no names,
 * and CREATOR hands the Parcel to the protected constructor, which reads them back by position.
 * Unlike PFSaleInfoBean, this record has settlementstatus and lacks discount, pricetype and
 * bean_id. The two layouts therefore differ from the second value on, and a Parcel written by one
 * type cannot be read as the other.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

public class PFSaleMasterBean implements Parcelable {

    private int bsid;
    private String custadr;
    private String remark;
    private int spid;
    private String paydate;
    private int sid;
    private String custtel;
    private String signname;
    private int billtype;
    /**
     * The only double; it sits tenth in the Parcel, between billtype and createid, and must be
     * read with readDouble.
     */
    private double billamt;
    private String createid;
    private String billid;
    /**
     * Kept as a String, so its format is whatever the setter or Parcel supplied; nothing in this
     * class parses it.
     */
    private String signtime;
    private String refbillno;
    private int id;
    private String createtime;
    private int retstatus;
    private String salename;
    private String saleid;
    private String signid;
    private String createname;
    private String refbillid;
    private String custid;
    private String custlinkman;
    private String billno;
    private String custname;
    private int status;
    /**
     * Sits after status in both writer and reader; fields appended at the end of both sides leave
     * every earlier position unchanged.
     */
    private int settlementstatus;

    /**
     * Leaves ints at 0, billamt at 0.0 and Strings at null; fields get values only through the
     * setters.
     */
    public PFSaleMasterBean() {
    }

    /**
     * Reads in the same order and types that writeToParcel writes. settlementstatus is read last,
     * after status.
     */
    protected PFSaleMasterBean(Parcel in) {
        this.bsid = in.readInt();
        this.custadr = in.readString();
        this.remark = in.readString();
        this.spid = in.readInt();
        this.paydate = in.readString();
        this.sid = in.readInt();
        this.custtel = in.readString();
        this.signname = in.readString();
        this.billtype = in.readInt();
        this.billamt = in.readDouble();
        this.createid = in.readString();
        this.billid = in.readString();
        this.signtime = in.readString();
        // refbillno follows signtime directly; this layout has no pricetype between them, unlike
        // PFSaleInfoBean.
        this.refbillno = in.readString();
        this.id = in.readInt();
        this.createtime = in.readString();
        this.retstatus = in.readInt();
        this.salename = in.readString();
        this.saleid = in.readString();
        this.signid = in.readString();
        this.createname = in.readString();
        this.refbillid = in.readString();
        this.custid = in.readString();
        this.custlinkman = in.readString();
        this.billno = in.readString();
        this.custname = in.readString();
        this.status = in.readInt();
        this.settlementstatus = in.readInt();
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

    public int getBilltype() {
        return billtype;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public double getBillamt() {
        return billamt;
    }

    public void setBillamt(double billamt) {
        this.billamt = billamt;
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

    public String getRefbillno() {
        return refbillno;
    }

    public void setRefbillno(String refbillno) {
        this.refbillno = refbillno;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getRetstatus() {
        return retstatus;
    }

    public void setRetstatus(int retstatus) {
        this.retstatus = retstatus;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getSignid() {
        return signid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getRefbillid() {
        return refbillid;
    }

    public void setRefbillid(String refbillid) {
        this.refbillid = refbillid;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getCustlinkman() {
        return custlinkman;
    }

    public void setCustlinkman(String custlinkman) {
        this.custlinkman = custlinkman;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 unless a setter or the Parcel constructor assigned it, since the no-argument
     * constructor leaves it at the int default.
     */
    public int getSettlementstatus() {
        return settlementstatus;
    }

    public void setSettlementstatus(int settlementstatus) {
        this.settlementstatus = settlementstatus;
    }

    /**
     * Android finds this public static field by name to unparcel; createFromParcel delegates to
     * the protected constructor and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<PFSaleMasterBean> CREATOR = new Creator<PFSaleMasterBean>() {
        @Override
        public PFSaleMasterBean createFromParcel(Parcel source) {
            return new PFSaleMasterBean(source);
        }

        @Override
        public PFSaleMasterBean[] newArray(int size) {
            return new PFSaleMasterBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so no special-content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 28 values in the order the Parcel constructor reads them; flags is not used. Null
     * Strings are written as null and read back as null. Changing the order or a type here needs
     * the same change in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bsid);
        dest.writeString(this.custadr);
        dest.writeString(this.remark);
        dest.writeInt(this.spid);
        dest.writeString(this.paydate);
        dest.writeInt(this.sid);
        dest.writeString(this.custtel);
        dest.writeString(this.signname);
        dest.writeInt(this.billtype);
        // writeDouble pairs with readDouble in the constructor; writing the amount as an int or
        // float would shift every later field.
        dest.writeDouble(this.billamt);
        dest.writeString(this.createid);
        dest.writeString(this.billid);
        dest.writeString(this.signtime);
        dest.writeString(this.refbillno);
        dest.writeInt(this.id);
        dest.writeString(this.createtime);
        dest.writeInt(this.retstatus);
        dest.writeString(this.salename);
        dest.writeString(this.saleid);
        dest.writeString(this.signid);
        dest.writeString(this.createname);
        dest.writeString(this.refbillid);
        dest.writeString(this.custid);
        dest.writeString(this.custlinkman);
        dest.writeString(this.billno);
        dest.writeString(this.custname);
        dest.writeInt(this.status);
        dest.writeInt(this.settlementstatus);
    }
}
