/*
 * Response envelope for member data. It carries the same status and timing fields as the other
 * responses, but data is a single DataBean rather than a list. DataBean groups four separate
 * lists: store records, labels, rankings and sale details. The class extends the raw BaseBean, so
 * objectClone returns Object.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

import java.util.List;

public class MemberIntoRootBean extends BaseBean {

    /**
     * A single object rather than a list; null until set, so callers must check it before reading
     * its lists.
     */
    private DataBean data;
    private String requesttime;
    private String responsetime;
    /**
     * Primitive, so an unset code reads 0.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    private String server;
    private int sid;
    private int spid;
    private String uri;
    private String uuid;



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getRequesttime() {
        return requesttime;
    }

    public void setRequesttime(String requesttime) {
        this.requesttime = requesttime;
    }

    public String getResponsetime() {
        return responsetime;
    }

    public void setResponsetime(String responsetime) {
        this.responsetime = responsetime;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Holds four independent lists, each null until its setter runs, so callers must check every
     * one of them separately.
     */
    public static class DataBean {
        private List<VipIntoStoreRecordBean> vipStoreList;
        private List<VipIntoLabelBean> vipLabelList;
        /**
         * Named a ranking list but typed as a list of goods beans; the getter and setter keep that
         * pairing.
         */
        private List<VipIntoGoodsBean> vipRankingList;

        /**
         * Declared apart from the other three lists, but it is handled the same way.
         */
        private List<VipSaleDetailBean> vipSaleDetailList;

        public List<VipSaleDetailBean> getVipSaleDetailList() {
            return vipSaleDetailList;
        }

        public void setVipSaleDetailList(List<VipSaleDetailBean> vipSaleDetailList) {
            this.vipSaleDetailList = vipSaleDetailList;
        }

        public List<VipIntoLabelBean> getVipLabelList() {
            return vipLabelList;
        }

        public void setVipLabelList(List<VipIntoLabelBean> vipLabelList) {
            this.vipLabelList = vipLabelList;
        }

        public List<VipIntoGoodsBean> getVipRankingList() {
            return vipRankingList;
        }

        public void setVipRankingList(List<VipIntoGoodsBean> vipRankingList) {
            this.vipRankingList = vipRankingList;
        }

        public List<VipIntoStoreRecordBean> getVipStoreList() {
            return vipStoreList;
        }

        public void setVipStoreList(List<VipIntoStoreRecordBean> vipStoreList) {
            this.vipStoreList = vipStoreList;
        }



    }
}
