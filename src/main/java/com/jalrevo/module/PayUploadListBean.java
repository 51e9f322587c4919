/*
 * Wraps a list of PayUploadBean entries under the package-private field data.
 */
package com.jalrevo.module;

import java.util.ArrayList;

public class PayUploadListBean {

    ArrayList<PayUploadBean> data;

    public ArrayList<PayUploadBean> getData() {
        return data;
    }

    public void setData(ArrayList<PayUploadBean> data) {
        this.data = data;
    }
}
