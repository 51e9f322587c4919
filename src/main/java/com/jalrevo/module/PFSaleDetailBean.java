/*
 * Groups one header record (info) with its line items (detailList) and carries both through an
 * Android Parcel. writeToParcel writes the list first and the header second, and the Parcel
 * constructor reads them back in that order. Each list element is rebuilt through
 * PFSaleDetailListBean's own Parcel code.
 */
package com.jalrevo.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PFSaleDetailBean implements Parcelable{

    /**
     * detailList : [{"batchno":"","birthdate":"","productid":"M002044","inprice":0,"amt":2180,"sizep":"1","orderedqty":290,"remark":"","costprice":"7.5000","sizename":"3","spid":0,"sid":1,"storeageqty":"0","rate":"0.0000","pfprice3":5,"price":"5.0000","sellprice":5,"jianshu":"8","productname":"1111","pricetype":7,"saleductamt":"0.0000","id":2313,"barcode":"","sizeid":"Z0003","colorid":"","presentqty":"0","mprice1":10,"validday":0,"pfprice2":0,"mprice3":0,"pfprice1":0,"mprice2":0,"colorname":"","returnedqty":"","validdate":"","unit":"件","mbillid":"d26f4597c71c42b7965590932f339c19","itemtype":0,"qty":"218","batchqty":"0","isort":1,"jiner":"室内设计部","packagenum":26},{"batchno":"","birthdate":"","productid":"M002044","inprice":0,"amt":3200,"sizep":"1","orderedqty":320,"remark":"","costprice":"5.0000","sizename":"3","spid":0,"sid":2,"storeageqty":"0","rate":"0.0000","pfprice3":5,"price":"5.0000","sellprice":5,"jianshu":"9","productname":"1111","pricetype":7,"saleductamt":"0.0000","id":2314,"barcode":"","sizeid":"Z0003","colorid":"","presentqty":"0","mprice1":10,"validday":0,"pfprice2":0,"mprice3":0,"pfprice1":0,"mprice2":0,"colorname":"","returnedqty":"","validdate":"","unit":"件","mbillid":"d26f4597c71c42b7965590932f339c19","itemtype":0,"qty":"265","batchqty":"0","isort":1,"jiner":"软装部","packagenum":31},{"batchno":"","birthdate":"","productid":"M002044","inprice":0,"amt":1310,"sizep":"1","orderedqty":251,"remark":"","costprice":"5.0000","sizename":"3","spid":0,"sid":3,"storeageqty":"0","rate":"0.0000","pfprice3":5,"price":"5.0000","sellprice":5,"jianshu":"5","productname":"1111","pricetype":7,"saleductamt":"0.0000","id":2315,"barcode":"","sizeid":"Z0003","colorid":"","presentqty":"0","mprice1":10,"validday":0,"pfprice2":0,"mprice3":0,"pfprice1":0,"mprice2":0,"colorname":"","returnedqty":"","validdate":"","unit":"件","mbillid":"d26f4597c71c42b7965590932f339c19","itemtype":0,"qty":"50","batchqty":"0","isort":1,"jiner":"品牌家居","packagenum":10}]
     * info : {"bsid":0,"custadr":"","remark":"","stoptime":"","spid":0,"sid":0,"custtel":"","signname":"","stopername":"","billamt":460,"createid":"3","billid":"d26f4597c71c42b7965590932f339c19","signtime":"","id":4,"createtime":"2019-05-29 22:24:37","salename":"","saleid":"","signid":"0","createname":"","deliverytime":"2019-05-01 00:00:00","stoperid":"","pstype":1,"custid":"L000003","custlinkman":"","billno":"L1905290022","custname":"","dhflag":0,"status":0,"piciid":"20190529222556477426992052410619"}
     */

    public PFSaleDetailBean() {
    }

    private PFSaleInfoBean info;
    /**
     * Getters and setters store and return this reference itself, so a caller changing the
     * returned list changes this bean's contents.
     */
    private List<PFSaleDetailListBean> detailList;

    /**
     * A fresh ArrayList is created first because readList adds the elements it reads into a list
     * that already exists.
     */
    protected PFSaleDetailBean(Parcel in) {
        detailList = new ArrayList<>();
        // The class loader of PFSaleDetailListBean lets the Parcel find that class and rebuild
        // each element through its CREATOR.
        in.readList(detailList, PFSaleDetailListBean.class.getClassLoader());
        // Read after the list because writeToParcel writes the list first. readParcelable returns
        // null when null was written, so info may be null after unparcelling.
        info = in.readParcelable(PFSaleInfoBean.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's class name before its contents, which is what the class
        // loader passed to readList is used for.
        dest.writeList(detailList);
        // flags is passed on unchanged to the nested header.
        dest.writeParcelable(info, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptor, neither itself nor through its
        // parts.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR, so it must stay public, static and
     * final.
     */
    public static final Creator<PFSaleDetailBean> CREATOR = new Creator<PFSaleDetailBean>() {
        @Override
        public PFSaleDetailBean createFromParcel(Parcel in) {
            return new PFSaleDetailBean(in);
        }

        @Override
        public PFSaleDetailBean[] newArray(int size) {
            return new PFSaleDetailBean[size];
        }
    };

    /**
     * Returns the stored list as it is, with no copy made.
     */
    public List<PFSaleDetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PFSaleDetailListBean> detailList) {
        this.detailList = detailList;
    }

    public PFSaleInfoBean getInfo() {
        return info;
    }

    public void setInfo(PFSaleInfoBean info) {
        this.info = info;
    }


}
