/*
 * Holds one order header record as plain fields and lets it be passed through an Android Parcel.
 * The Parcel constructor reads the fields back in exactly the order and with exactly the types
 * that writeToParcel writes them, because a Parcel stores only values and no field names. The
 * static CREATOR hands that constructor to the platform when an instance is rebuilt from a Parcel.
 * toString renders every field for logging. The getters and setters read and write the fields
 * directly, with no checks.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

public class PFOrderMasterBean implements Parcelable{



    /**
     * Builds one line holding every field. String fields are wrapped in single quotes and numeric
     * fields are not, so a null string prints as 'null' while an unset int prints as 0.
     */
    @Override
    public String toString() {
        return "PFOrderMasterBean{" +
                "bsid=" + bsid +
                ", custadr='" + custadr + '\'' +
                ", remark='" + remark + '\'' +
                ", stoptime='" + stoptime + '\'' +
                ", spid=" + spid +
                ", sid=" + sid +
                ", custtel='" + custtel + '\'' +
                ", signname='" + signname + '\'' +
                ", stopername='" + stopername + '\'' +
                ", billamt=" + billamt +
                ", createid='" + createid + '\'' +
                ", billid='" + billid + '\'' +
                ", signtime=" + signtime +
                ", id=" + id +
                ", createtime=" + createtime +
                ", salename='" + salename + '\'' +
                ", saleid='" + saleid + '\'' +
                ", signid='" + signid + '\'' +
                ", createname='" + createname + '\'' +
                ", deliverytime='" + deliverytime + '\'' +
                ", stoperid='" + stoperid + '\'' +
                ", custid='" + custid + '\'' +
                ", custlinkman='" + custlinkman + '\'' +
                ", billno='" + billno + '\'' +
                ", custname='" + custname + '\'' +
                ", dhflag=" + dhflag +
                ", status=" + status +
                '}';
    }

    /**
     * Leaves the int fields at 0, billamt at 0.0 and every String field null, so callers fill the
     * record through the setters.
     */
    public PFOrderMasterBean() {}

    /**
     * bsid : 0
     * custadr :
     * remark : 测试返回错误信息
     * stoptime : 2019-06-04 22:30:00
     * spid : 0
     * sid : 1
     * custtel :
     * signname :
     * stopername :
     * billamt : 460.0
     * createid : 3
     * billid : 250c283115854fcd8ee5c6c948607a75
     * signtime : null
     * id : 23
     * createtime : null
     * salename :
     * saleid :
     * signid : 0
     * createname :
     * deliverytime : 2019-06-04 22:30:00
     * stoperid : 3
     * custid : L000011
     * custlinkman :
     * billno : L1906030045
     * custname :
     * dhflag : 1
     * status : 0
     */



    protected PFOrderMasterBean(Parcel in) {
        // The order of reads must match writeToParcel call for call, and each readInt, readString
        // or readDouble must pair with the same kind of write. If one read is moved or changes
        // type, every later field takes bytes meant for another field. For example, reading
        // billamt with readInt would leave half of its double's bytes to be read as createid.
        bsid = in.readInt();
        custadr = in.readString();
        remark = in.readString();
        stoptime = in.readString();
        spid = in.readInt();
        sid = in.readInt();
        custtel = in.readString();
        signname = in.readString();
        stopername = in.readString();
        // billamt is the only floating-point field, so it is the one place readDouble is used,
        // matching writeDouble in writeToParcel.
        billamt = in.readDouble();
        createid = in.readString();
        billid = in.readString();
        // signtime and createtime are Strings here even though the sample above shows them as
        // null, and readString returns null when null was written, so a missing time comes back
        // null and not as an empty string.
        signtime = in.readString();
        id = in.readInt();
        createtime = in.readString();
        salename = in.readString();
        saleid = in.readString();
        signid = in.readString();
        createname = in.readString();
        deliverytime = in.readString();
        stoperid = in.readString();
        custid = in.readString();
        custlinkman = in.readString();
        billno = in.readString();
        custname = in.readString();
        dhflag = in.readInt();
        status = in.readInt();
    }

    /**
     * flags is not used because every field is a primitive or a String and no nested Parcelable
     * needs it.
     */
    @Override
        public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bsid);
        dest.writeString(custadr);
        dest.writeString(remark);
        dest.writeString(stoptime);
        dest.writeInt(spid);
        dest.writeInt(sid);
        dest.writeString(custtel);
        dest.writeString(signname);
        dest.writeString(stopername);
        dest.writeDouble(billamt);
        dest.writeString(createid);
        dest.writeString(billid);
        dest.writeString(signtime);
        dest.writeInt(id);
        dest.writeString(createtime);
        dest.writeString(salename);
        dest.writeString(saleid);
        dest.writeString(signid);
        dest.writeString(createname);
        dest.writeString(deliverytime);
        dest.writeString(stoperid);
        dest.writeString(custid);
        dest.writeString(custlinkman);
        dest.writeString(billno);
        dest.writeString(custname);
        dest.writeInt(dhflag);
        dest.writeInt(status);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR when it rebuilds the object, so it
     * must stay public, static and final.
     */
    public static final Creator<PFOrderMasterBean> CREATOR = new Creator<PFOrderMasterBean>() {
        @Override
        public PFOrderMasterBean createFromParcel(Parcel in) {
            return new PFOrderMasterBean(in);
        }

        @Override
        public PFOrderMasterBean[] newArray(int size) {
            // Gives an array of the requested size with every slot null, for the platform to fill.
            return new PFOrderMasterBean[size];
        }
    };

    /**
     * The accessors below copy values in and out as given, so any value is accepted, such as a
     * negative billamt or a null custid.
     */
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

    public String getStoptime() {
        return stoptime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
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

    public String getStopername() {
        return stopername;
    }

    public void setStopername(String stopername) {
        this.stopername = stopername;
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

    public String getDeliverytime() {
        return deliverytime;
    }

    public void setDeliverytime(String deliverytime) {
        this.deliverytime = deliverytime;
    }

    public String getStoperid() {
        return stoperid;
    }

    public void setStoperid(String stoperid) {
        this.stoperid = stoperid;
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

    public int getDhflag() {
        return dhflag;
    }

    public void setDhflag(int dhflag) {
        this.dhflag = dhflag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declaration order here does not affect the Parcel layout; only the order of calls in the
     * Parcel constructor and writeToParcel does.
     */
    private int bsid;
    private String custadr;
    private String remark;
    private String stoptime;
    private int spid;
    /**
     * bsid, spid, sid and id are ints, while createid, signid and stoperid are Strings, and each
     * must keep its type to stay in step with the matching Parcel calls.
     */
    private int sid;
    private String custtel;
    private String signname;
    private String stopername;
    private double billamt;
    private String createid;
    private String billid;
    private String signtime;
    private int id;
    private String createtime;
    private String salename;
    private String saleid;
    private String signid;
    private String createname;
    private String deliverytime;
    private String stoperid;
    private String custid;
    private String custlinkman;
    private String billno;
    private String custname;
    /**
     * dhflag and status are the last two ints both written and read, so a new field added after
     * them must be added at the end of both methods.
     */
    private int dhflag;
    private int status;
}
