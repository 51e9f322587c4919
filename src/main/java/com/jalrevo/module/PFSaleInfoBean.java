/*
 * Carries one sales bill record as plain fields with getters and setters, and lets it cross
 * Android component boundaries as a Parcelable. writeToParcel flattens the fields into a Parcel in
 * a fixed order, and CREATOR rebuilds an object through the protected constructor, which reads
 * them back in that same order. The Parcel holds no field names, so each read takes the next value
 * by position and type, and writer and reader must stay in step. bean_id lives only in memory: it
 * is neither written nor read, so a copy rebuilt from a Parcel has bean_id 0.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

public class PFSaleInfoBean implements Parcelable {

    private int bsid;
    private String custadr;
    private int discount;
    private String remark;
    private int spid;
    private String paydate;
    private int sid;
    private String custtel;
    private String signname;
    private int billtype;
    /**
     * The only double in the record; its Parcel slot must be read with readDouble, or every later
     * read lands on the wrong bytes.
     */
    private double billamt;
    private String createid;
    private String billid;
    private String signtime;
    private int pricetype;
    private String refbillno;
    private int id;
    /**
     * Kept only in memory: writeToParcel skips it and the Parcel constructor never assigns it, so
     * it stays at the int default 0 after unparcelling.
     */
    private int bean_id;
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
     * Leaves every int at 0, billamt at 0.0 and every String at null until the setters fill them.
     */
    public PFSaleInfoBean() {
    }

    /**
     * Called through CREATOR. Reads 29 values, one per field except bean_id, in exactly the order
     * writeToParcel writes them; adding, removing or retyping a read without the matching write
     * misaligns every value after it. A String written as null comes back as null.
     */
    protected PFSaleInfoBean(Parcel in) {
        this.bsid = in.readInt();
        this.custadr = in.readString();
        this.discount = in.readInt();
        this.remark = in.readString();
        this.spid = in.readInt();
        this.paydate = in.readString();
        this.sid = in.readInt();
        this.custtel = in.readString();
        this.signname = in.readString();
        this.billtype = in.readInt();
        // billamt is the one double in the stream; reading it with readInt here would shift all
        // following fields.
        this.billamt = in.readDouble();
        this.createid = in.readString();
        this.billid = in.readString();
        this.signtime = in.readString();
        this.pricetype = in.readInt();
        this.refbillno = in.readString();
        this.id = in.readInt();
        // bean_id has no slot between id and createtime; the writer likewise goes straight from id
        // to createtime.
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

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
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

    public int getPricetype() {
        return pricetype;
    }

    public void setPricetype(int pricetype) {
        this.pricetype = pricetype;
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

    /**
     * On an object built by CREATOR this returns 0 unless setBean_id was called after
     * unparcelling.
     */
    public int getBean_id() {
        return bean_id;
    }

    public void setBean_id(int bean_id) {
        this.bean_id = bean_id;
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
     * Android looks up this public static field by name to rebuild objects from a Parcel;
     * createFromParcel delegates to the protected constructor, and newArray returns a typed array
     * of the requested size whose slots are all null.
     */
    public static final Creator<PFSaleInfoBean> CREATOR = new Creator<PFSaleInfoBean>() {
        @Override
        public PFSaleInfoBean createFromParcel(Parcel source) {
            return new PFSaleInfoBean(source);
        }

        @Override
        public PFSaleInfoBean[] newArray(int size) {
            return new PFSaleInfoBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so no special-content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 29 values, every field but bean_id, in the order the Parcel constructor reads them;
     * flags is not used. A new field needs a write here and a read at the same position in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bsid);
        dest.writeString(this.custadr);
        dest.writeInt(this.discount);
        dest.writeString(this.remark);
        dest.writeInt(this.spid);
        dest.writeString(this.paydate);
        dest.writeInt(this.sid);
        dest.writeString(this.custtel);
        dest.writeString(this.signname);
        dest.writeInt(this.billtype);
        dest.writeDouble(this.billamt);
        dest.writeString(this.createid);
        dest.writeString(this.billid);
        dest.writeString(this.signtime);
        dest.writeInt(this.pricetype);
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
    }
}
