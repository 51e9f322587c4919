/*
 * Makes the product record Parcelable by writing the whole object as one Serializable value, so
 * every field, inherited ones included, crosses the parcel together. This compiles only because
 * ProductResultBean is Serializable.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product of the older cash screens: the product record of ProductResultBean, kept in its own
 * LitePal table and handed between screens as a Parcelable.
 */
public class ProductDataBean extends ProductResultBean implements Parcelable {

    public ProductDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild the object.
     * createFromParcel reads back the single Serializable written above and casts it.
     */
    public static final Creator<ProductDataBean> CREATOR = new Creator<ProductDataBean>() {
        @Override
        public ProductDataBean createFromParcel(Parcel in) {
            return (ProductDataBean) in.readSerializable();
        }

        @Override
        public ProductDataBean[] newArray(int size) {
            return new ProductDataBean[size];
        }
    };
}
