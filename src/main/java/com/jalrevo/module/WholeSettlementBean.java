/*
 * Carries four settlement figures as doubles and can pass them between Android components as a
 * Parcelable. The Parcel constructor reads the values in exactly the order writeToParcel writes
 * them.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settlement figures of a wholesale bill.
 */
public class WholeSettlementBean implements Parcelable {

    private double amountofdocuments;
    private double amountpaid;
    private double amountofarrears;
    private double advance;

    public double getAmountofdocuments() {
        return amountofdocuments;
    }

    public void setAmountofdocuments(double amountofdocuments) {
        this.amountofdocuments = amountofdocuments;
    }

    public double getAmountpaid() {
        return amountpaid;
    }

    public void setAmountpaid(double amountpaid) {
        this.amountpaid = amountpaid;
    }

    public double getAmountofarrears() {
        return amountofarrears;
    }

    public void setAmountofarrears(double amountofarrears) {
        this.amountofarrears = amountofarrears;
    }

    public double getAdvance() {
        return advance;
    }

    public void setAdvance(double advance) {
        this.advance = advance;
    }

    public WholeSettlementBean() {
    }

    /**
     * Reading order must match writeToParcel: swapping two lines here would silently put, say,
     * amountpaid into amountofdocuments, since all four are doubles and nothing fails.
     */
    protected WholeSettlementBean(Parcel in) {
        amountofdocuments = in.readDouble();
        amountpaid = in.readDouble();
        amountofarrears = in.readDouble();
        advance = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amountofdocuments);
        dest.writeDouble(amountpaid);
        dest.writeDouble(amountofarrears);
        dest.writeDouble(advance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances and arrays; newArray only allocates a null-filled
     * array.
     */
    public static final Creator<WholeSettlementBean> CREATOR = new Creator<WholeSettlementBean>() {
        @Override
        public WholeSettlementBean createFromParcel(Parcel in) {
            return new WholeSettlementBean(in);
        }

        @Override
        public WholeSettlementBean[] newArray(int size) {
            return new WholeSettlementBean[size];
        }
    };
}
