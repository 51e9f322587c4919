/*
 * Holds one app version record as plain String and int fields with getters and setters. It
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor move the same eleven fields in one fixed order, and CREATOR is how the
 * platform rebuilds an instance from that stream.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

public class AppVersion implements Parcelable {

    private String updateinfo;
    private String updateaddress;
    private String downaddress;
    private int vcode;
    private int forceupdate;
    private String id;
    private String clienttype;
    private String appid;
    private String description;
    private String vname;
    private String updatetime;

    private static final long serialVersionUID = 1L;


    /**
     * Leaves every String null and every int 0 for the setters to fill.
     */
    public AppVersion() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering, adding or removing a field on one side only shifts every later value
     * into the wrong field. For example, swapping the two readInt calls would put vcode into
     * forceupdate.
     */
    protected AppVersion(Parcel in) {
        updateaddress = in.readString();
        downaddress = in.readString();
        vcode = in.readInt();
        forceupdate = in.readInt();
        clienttype = in.readString();
        vname = in.readString();
        appid = in.readString();
        updatetime = in.readString();
        id = in.readString();
        description = in.readString();
        updateinfo = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this class. newArray serves
     * typed arrays of it.
     */
    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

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

    public String getDownaddress() {
        return downaddress;
    }

    public void setDownaddress(String downaddress) {
        this.downaddress = downaddress;
    }

    public int getVcode() {
        return vcode;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    public int getForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(int forceupdate) {
        this.forceupdate = forceupdate;
    }

    public String getClienttype() {
        return clienttype;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updateaddress);
        dest.writeString(downaddress);
        dest.writeInt(vcode);
        dest.writeInt(forceupdate);
        dest.writeString(clienttype);
        dest.writeString(vname);
        dest.writeString(appid);
        dest.writeString(updatetime);
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(updateinfo);
    }
}
