/*
 * Maps a JSON object with the keys detailList and info for Gson: a list of ProductBean rows and
 * one InfoMember record, on top of BaseBean parameterized with this class. Because @SerializedName
 * fixes every JSON key, the Java fields can be renamed without changing what Gson reads or writes.
 * The accessors store and return values unchanged.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;
import com.jalrevo.entity.ProductBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchemeAllBean extends BaseBean<SchemeAllBean> {


    /**
     * If the JSON lacks detailList or info, Gson leaves the field null, so callers must check it
     * before iterating or reading from it.
     */
    @SerializedName("detailList")
    private List<ProductBean> detailList;
    @SerializedName("info")
    private InfoMember info;

    public List<ProductBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ProductBean> detailList) {
        this.detailList = detailList;
    }

    public InfoMember getInfo() {
        return info;
    }

    public void setInfo(InfoMember info) {
        this.info = info;
    }

    public static class InfoMember implements Serializable {//促销主题

        /**
         * status, spid, sid and id are double, so Gson accepts a JSON number written either as 1
         * or as 1.0; a status check such as getStatus() == 1 matches a stored 1.0 exactly.
         */
        @SerializedName("status")
        private double status;//生效标识  0无效1有效

        @SerializedName("spid")
        private double spid;//服务商id
        @SerializedName("groupname")
        private String groupname;//门店组名称
        @SerializedName("sid")
        private double sid;//部门id
        /**
         * operid and groupid are Strings while the other ids are double, so they are compared as
         * text.
         */
        @SerializedName("operid")
        private String operid;//操作员
        @SerializedName("id")
        private double id;//方案id
        /**
         * updatetime and createtime keep the raw JSON strings; no date parsing or ordering happens
         * here.
         */
        @SerializedName("updatetime")
        private String updatetime;//更新时间
        @SerializedName("createtime")
        private String createtime;//创建时间
        @SerializedName("opername")
        private String opername;//用户名
        @SerializedName("groupid")
        private String groupid;//门店组id
        @SerializedName("remark")
        private String remark;//计划描述

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getOperid() {
            return operid;
        }

        public void setOperid(String operid) {
            this.operid = operid;
        }

        public double getSpid() {
            return spid;
        }

        public void setSpid(double spid) {
            this.spid = spid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public double getSid() {
            return sid;
        }

        public void setSid(double sid) {
            this.sid = sid;
        }

        public String getOpername() {
            return opername;
        }

        public void setOpername(String opername) {
            this.opername = opername;
        }

        /**
         * getId returns the double as stored: a JSON id of 7 reads back as 7.0, and (long) getId()
         * gives 7 for integer use.
         */
        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public double getStatus() {
            return status;
        }

        public void setStatus(double status) {
            this.status = status;
        }
    }
}
