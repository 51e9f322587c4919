/*
 * Holds one bill line: a product record, quantity, stored price, integer discount, edit flag,
 * present quantity and rate, each with a getter and setter. It implements Android Parcelable so a
 * line can be passed between components. writeToParcel and the Parcel constructor must handle the
 * same seven values in the same order, since a Parcel is read back by position.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrevo.util.GetNorNum;

/**
 * 功能: 单据详情
 */
public class BillOrder implements Parcelable {


    private ProductDataBean productDataBean;
    private double num;
    private double rramt;
    private int discount;
    private boolean isEdit;
    private double presentqty;
    private double rate;//折上折

    /**
     * Starts discount at 100; isEdit, presentqty and rate keep their false and zero defaults.
     */
    public BillOrder(ProductDataBean productDataBean, double num, double rramt) {
        setProductDataBean(productDataBean);
        setNum(num);
        setRramt(rramt);
        setDiscount(100);
    }

    /**
     * Mirrors writeToParcel step by step; isEdit comes back from one byte, so a written 1 reads as
     * true and 0 as false.
     */
    protected BillOrder(Parcel in) {
        productDataBean = in.readParcelable(ProductDataBean.class.getClassLoader());
        num = in.readDouble();
        rramt = in.readDouble();
        discount = in.readInt();
        isEdit = in.readByte() != 0;
        presentqty = in.readDouble();
        rate = in.readDouble();
    }

    public static final Creator<BillOrder> CREATOR = new Creator<BillOrder>() {
        @Override
        public BillOrder createFromParcel(Parcel in) {
            return new BillOrder(in);
        }

        @Override
        public BillOrder[] newArray(int size) {
            return new BillOrder[size];
        }
    };

    public ProductDataBean getProductDataBean() {
        return productDataBean;
    }

    public void setProductDataBean(ProductDataBean productDataBean) {
        this.productDataBean = productDataBean;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    /**
     * Returns rramt as stored, whereas getRramt passes it through GetNorNum.getNormalAmount with
     * 2.
     */
    public double getCurrentPrice() {
        return rramt;
    }

    public double getRramt() {
        return GetNorNum.getNormalAmount(rramt, 2);
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getPresentqty() {
        return presentqty;
    }

    public void setPresentqty(double presentqty) {
        this.presentqty = presentqty;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A field added to the class must be written here and read at the same position in the
        // Parcel constructor, or every later value is read from the wrong place.
        parcel.writeParcelable(productDataBean, flags);
        parcel.writeDouble(num);
        parcel.writeDouble(rramt);
        parcel.writeInt(discount);
        parcel.writeByte((byte) (isEdit ? 1 : 0));
        parcel.writeDouble(presentqty);
        parcel.writeDouble(rate);
    }
}
