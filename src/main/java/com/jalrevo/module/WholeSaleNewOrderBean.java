package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wholesale bill as the save request returns it.
 */
public class WholeSaleNewOrderBean implements Parcelable {

    private int id;
    private String billid;
    private String billno;
    private int billtype;
    private String custid;
    private String custname;
    private String custtel;
    private String custlinkman;
    private String custadr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public int getBilltype() {
        return billtype;
    }

    public void setBilltype(int billtype) {
        this.billtype = billtype;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getCusttel() {
        return custtel;
    }

    public void setCusttel(String custtel) {
        this.custtel = custtel;
    }

    public String getCustlinkman() {
        return custlinkman;
    }

    public void setCustlinkman(String custlinkman) {
        this.custlinkman = custlinkman;
    }

    public String getCustadr() {
        return custadr;
    }

    public void setCustadr(String custadr) {
        this.custadr = custadr;
    }

    public WholeSaleNewOrderBean() {
    }

    protected WholeSaleNewOrderBean(Parcel in) {
        id = in.readInt();
        billid = in.readString();
        billno = in.readString();
        billtype = in.readInt();
        custid = in.readString();
        custname = in.readString();
        custtel = in.readString();
        custlinkman = in.readString();
        custadr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(billid);
        dest.writeString(billno);
        dest.writeInt(billtype);
        dest.writeString(custid);
        dest.writeString(custname);
        dest.writeString(custtel);
        dest.writeString(custlinkman);
        dest.writeString(custadr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WholeSaleNewOrderBean> CREATOR = new Creator<WholeSaleNewOrderBean>() {
        @Override
        public WholeSaleNewOrderBean createFromParcel(Parcel in) {
            return new WholeSaleNewOrderBean(in);
        }

        @Override
        public WholeSaleNewOrderBean[] newArray(int size) {
            return new WholeSaleNewOrderBean[size];
        }
    };
}
