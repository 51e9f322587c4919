/*
 * Bundles five lists of reference data (promotion masters and details, member types, product types
 * and payment ways) with a maximum bill number string. Values are set once in the constructor and
 * only read afterwards, since the class has no setters.
 */
package com.jalrevo.retail.bean;

import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;

import java.util.List;

public class ZipInitNeedDbBean {

    private List<PromotionBean> promotionMasterList;
    private List<PromotionDetailBean> promotionDetailList;
    private List<ProductTypeBean> productTypeList;
    private List<PayWayBean> payWayList;
    private List<MemberTypeBean> memberTypeList;
    private String maxBillNoDb;

    /**
     * Parameter order differs from field order: member types come third and product types fourth.
     * Because the List element types differ, swapping two typed arguments fails to compile rather
     * than storing data in the wrong field.
     */
    public ZipInitNeedDbBean(List<PromotionBean> promotionMasterList, List<PromotionDetailBean> promotionDetailList,
                             List<MemberTypeBean> memberTypeList, List<ProductTypeBean> productTypeList,
                             List<PayWayBean> payWayList, String maxBillNoDb) {
        this.promotionMasterList = promotionMasterList;
        this.promotionDetailList = promotionDetailList;
        this.productTypeList = productTypeList;
        this.payWayList = payWayList;
        this.memberTypeList = memberTypeList;
        this.maxBillNoDb = maxBillNoDb;
    }

    /**
     * Getters return the stored list itself, so callers can still change its contents even though
     * there are no setters.
     */
    public List<PromotionBean> getPromotionMasterList() {
        return promotionMasterList;
    }

    public List<PromotionDetailBean> getPromotionDetailList() {
        return promotionDetailList;
    }

    public List<ProductTypeBean> getProductTypeList() {
        return productTypeList;
    }

    public List<PayWayBean> getPayWayList() {
        return payWayList;
    }

    public List<MemberTypeBean> getMemberTypeList() {
        return memberTypeList;
    }

    public String getMaxBillNoDb() {
        return maxBillNoDb;
    }
}
