package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest app version.
 */
public class VersionBean implements Parcelable {

    private int forceupdate;
    private String updateinfo;
    private String updateaddress;

    public int getForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(int forceupdate) {
        this.forceupdate = forceupdate;
    }

    public String getUpdateinfo() {
        return updateinfo;
    }

    public void setUpdateinfo(String updateinfo) {
        this.updateinfo = updateinfo;
    }

    public String getUpdateaddress() {
        return updateaddress;
    }

    public void setUpdateaddress(String updateaddress) {
        this.updateaddress = updateaddress;
    }

    public VersionBean() {
    }

    protected VersionBean(Parcel in) {
        forceupdate = in.readInt();
        updateinfo = in.readString();
        updateaddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(forceupdate);
        dest.writeString(updateinfo);
        dest.writeString(updateaddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel in) {
            return new VersionBean(in);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
