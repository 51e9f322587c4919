/*
 * Bundles several lists into one object: products, product types, promotions with their details
 * and store entries, member types, payment methods, users and colour-size rows. A caller builds it
 * through the constructor and reads each list back through its own getter. The lists are kept by
 * reference as passed, so changes made through a returned list show in the bean and vice versa.
 */
package com.jalrevo.module;

import java.util.List;

public class TableZipBean {
    /**
     * Holds the product rows; its accessors are getList and setList rather than being named after
     * the element type.
     */
    private  List<ProductResultBean> list;
    private List<MemberTypeDataBean> memberTypeDataBeans;
    private List<PaywayDataBean> paywayDataBeans;
    private List<ProductTypeBean> productTypeBeans;
    private List<PromotionBean> promotionBeans;
    private List<PromotionDetailBean> promotionDetailBeans;
    private List<SysUserBean> sysUserBeans;
    private List<PromotionStoreBean> promotionStoreBeans;
    private List<ColorListBean> colorListBeans;
    private List<SizeListBean> sizeListBeans;
    private List<ColorsizelistBean_1> colorsizelistBeans;

    /**
     * Returns the list given to the constructor or to setColorsizelistBeans, or null if neither
     * supplied one.
     */
    public List<ColorsizelistBean_1> getColorsizelistBeans() {
        return colorsizelistBeans;
    }

    public void setColorsizelistBeans(List<ColorsizelistBean_1> colorsizelistBeans) {
        this.colorsizelistBeans = colorsizelistBeans;
    }

    /**
     * Parameter order differs from field order: memberTypeDataBeans and paywayDataBeans come after
     * the promotion lists, so callers must follow this signature rather than the field list. A
     * null argument leaves the matching getter returning null.
     */
    public TableZipBean(List<ProductResultBean> list, List<ProductTypeBean> productTypeBeans,
                        List<PromotionBean> promotionBeans, List<PromotionDetailBean> promotionDetailBeans,
                        List<MemberTypeDataBean> memberTypeDataBeans, List<PaywayDataBean> paywayDataBeans, List<SysUserBean> sysUserBeans,
                        List<PromotionStoreBean> promotionStoreBeans,List<ColorsizelistBean_1> colorsizelistBeans) {
        this.list = list;
        this.memberTypeDataBeans = memberTypeDataBeans;
        this.paywayDataBeans = paywayDataBeans;
        this.productTypeBeans = productTypeBeans;
        this.promotionBeans = promotionBeans;
        this.promotionDetailBeans = promotionDetailBeans;
        this.sysUserBeans = sysUserBeans;
        this.promotionStoreBeans = promotionStoreBeans;
        this.colorsizelistBeans = colorsizelistBeans;
    }

    public List<PromotionStoreBean> getPromotionStoreBeans() {
        return promotionStoreBeans;
    }

    public void setPromotionStoreBeans(List<PromotionStoreBean> promotionStoreBeans) {
        this.promotionStoreBeans = promotionStoreBeans;
    }


    public List<ProductResultBean> getList() {
        return list;
    }

    /**
     * Replaces the reference outright; the previous list is not merged with the new one.
     */
    public void setList(List<ProductResultBean> list) {
        this.list = list;
    }

    public List<ProductTypeBean> getProductTypeBeans() {
        return productTypeBeans;
    }

    public void setProductTypeBeans(List<ProductTypeBean> productTypeBeans) {
        this.productTypeBeans = productTypeBeans;
    }

    public List<PromotionBean> getPromotionBeans() {
        return promotionBeans;
    }

    public void setPromotionBeans(List<PromotionBean> promotionBeans) {
        this.promotionBeans = promotionBeans;
    }

    public List<PromotionDetailBean> getPromotionDetailBeans() {
        return promotionDetailBeans;
    }

    public void setPromotionDetailBeans(List<PromotionDetailBean> promotionDetailBeans) {
        this.promotionDetailBeans = promotionDetailBeans;
    }

    public List<MemberTypeDataBean> getMemberTypeDataBeans() {
        return memberTypeDataBeans;
    }

    public void setMemberTypeDataBeans(List<MemberTypeDataBean> memberTypeDataBeans) {
        this.memberTypeDataBeans = memberTypeDataBeans;
    }

    public List<PaywayDataBean> getPaywayDataBeans() {
        return paywayDataBeans;
    }

    public void setPaywayDataBeans(List<PaywayDataBean> paywayDataBeans) {
        this.paywayDataBeans = paywayDataBeans;
    }

    public List<SysUserBean> getSysUserBeans() {
        return sysUserBeans;
    }

    /**
     * Swaps in a new user list; earlier holders of the old list keep their own reference.
     */
    public void setSysUserBeans(List<SysUserBean> sysUserBeans) {
        this.sysUserBeans = sysUserBeans;
    }
}
