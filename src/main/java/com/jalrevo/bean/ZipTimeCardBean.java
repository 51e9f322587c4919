/*
 * Pairs a list of time-card detail records with a list of time-card master records. Both
 * references are set only at construction, since there are no setters, and they are stored and
 * returned without copying.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;

import java.util.List;

public class ZipTimeCardBean extends BaseBean{
    private List<TimeCardDetailBean> detailList;
    private List<TimeCardMasterBean> masterList;

    public ZipTimeCardBean(List<TimeCardDetailBean> detailList, List<TimeCardMasterBean> masterList) {
        this.detailList = detailList;
        this.masterList = masterList;
    }

    public List<TimeCardDetailBean> getDetailList() {
        return detailList;
    }

    public List<TimeCardMasterBean> getMasterList() {
        return masterList;
    }

}
