/*
 * Adds no fields to AppVersion; it only supplies the two constructors and its own CREATOR, while
 * the Parcel constructor leaves all reading to AppVersion.
 */
package com.jalrevo.module;

import android.os.Parcel;

/**
 * The newest app version as the version check returns it: the update details of AppVersion.
 */
public class VersionBean extends AppVersion {

    public VersionBean() {
    }

    protected VersionBean(Parcel in) {
        super(in);
    }

    /**
     * Parcel.readParcelable looks up CREATOR on the class named in the parcel, so this one makes
     * unparcelling return VersionBean rather than AppVersion.
     */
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
