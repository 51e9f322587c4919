/*
 * Bundles seven entity lists into one object so they travel together. The constructor takes all
 * seven at once, and the getters hand back the same list objects.
 */
package com.jalrevo.bean;

import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.entity.PromotionStoreBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;

import java.util.List;

/**
 * 所有营销及vip
 */
public class TableOtherZipBean {
    private List<PromotionSendBean> sendList;
    private List<OneProductMoreCodeBean> oneProductMoreCodeList;
    private List<TimeCardMasterBean> timeCardMasterList;
    private List<TimeCardDetailBean> timeCardDetailList;
    private List<LimitSaleBean> limitSaleList;
    private List<PromotionStoreBean> storeList;
    private List<PaidcardValidsetBean> paidcardValidsetBeans;


    /**
     * Stores each argument reference as given, with no copy or null check. A null list stays null,
     * and later changes to a passed list show through the getters. The parameters are Lists of
     * different element types, so swapping two arguments fails to compile instead of mixing data.
     */
    public TableOtherZipBean(List<PromotionSendBean> promotionSendBeanList, List<OneProductMoreCodeBean> oneProductMoreCodeBeanList, List<TimeCardMasterBean> timeMasterBeanList, List<TimeCardDetailBean> timeDetailBeans, List<LimitSaleBean> saleBeanList, List<PromotionStoreBean> promotionStoreBeanList, List<PaidcardValidsetBean> paidcardValidsetBeanList) {
        this.sendList = promotionSendBeanList;
        this.oneProductMoreCodeList = oneProductMoreCodeBeanList;
        this.timeCardMasterList = timeMasterBeanList;
        this.timeCardDetailList = timeDetailBeans;
        this.limitSaleList = saleBeanList;
        this.storeList = promotionStoreBeanList;
        this.paidcardValidsetBeans=paidcardValidsetBeanList;
    }

    public List<PromotionSendBean> getSendList() {
        return sendList;
    }

    public List<OneProductMoreCodeBean> getOneProductMoreCodeList() {
        return oneProductMoreCodeList;
    }

    public List<TimeCardMasterBean> getTimeCardMasterList() {
        return timeCardMasterList;
    }

    public List<TimeCardDetailBean> getTimeCardDetailList() {
        return timeCardDetailList;
    }

    public List<LimitSaleBean> getLimitSaleList() {
        return limitSaleList;
    }

    public List<PromotionStoreBean> getStoreList() {
        return storeList;
    }

    /**
     * paidcardValidsetBeans is the only list with a setter. The other six can be set only through
     * the constructor.
     */
    public List<PaidcardValidsetBean> getPaidcardValidsetBeans() {
        return paidcardValidsetBeans;
    }

    public void setPaidcardValidsetBeans(List<PaidcardValidsetBean> paidcardValidsetBeans) {
        this.paidcardValidsetBeans = paidcardValidsetBeans;
    }
}
