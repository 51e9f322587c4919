/*
 * Bundles nine lists of entity records, plus an optional tenth list of paid-card validity
 * settings, into one carrier object with no logic of its own. The nine-argument constructor fills
 * every list except paidcardValidsetBeans, which stays null. The two-argument constructor copies
 * the nine list references from an existing instance and then adds that tenth list. Lists are
 * stored and returned by reference, so a caller that mutates a returned list changes what every
 * holder of this object sees; the no-argument constructor leaves all ten fields null until setters
 * run.
 */
package com.jalrevo.bean;

import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.entity.SysUserBean;

import java.util.List;

public class TableZipBean {

    /**
     * Product records, exposed through getList and setList rather than through a name matching the
     * element type.
     */
    private List<ProductBean> list;

    private List<ProductTypeBean> productTypeBeans;

    private List<PromotionBean> promotionBeans;

    private List<PromotionDetailBean> promotionDetailBeans;

    private List<MemberTypeBean> memberTypeDataBeans;

    private List<PayWayBean> paywayDataBeans;

    private List<SysUserBean> sysUserBeans;
    /**
     * Store records, filled from the constructor parameter named storeBeans.
     */
    private List<StoreBean> promotionStoreBeans;

    private List<ColorSizeBean> colorsizelistBeans;

    /**
     * Set only by the copying constructor or its setter; the nine-argument constructor leaves it
     * null.
     */
    private List<PaidcardValidsetBean> paidcardValidsetBeans;

    /**
     * Arguments are positional and must follow this order; each is assigned as given, with no null
     * check or copy, so a null argument leaves that field null.
     */
    public TableZipBean(List<ProductBean> list, List<ProductTypeBean> productTypeBeans,
                        List<PromotionBean> promotionBeans, List<PromotionDetailBean> promotionDetailBeans,
                        List<MemberTypeBean> memberTypeDataBeans, List<PayWayBean> paywayDataBeans, List<SysUserBean> sysUserBeans,List<StoreBean> storeBeans,List<ColorSizeBean> colorSizeBeans) {
        this.list = list;
        this.memberTypeDataBeans = memberTypeDataBeans;
        this.paywayDataBeans = paywayDataBeans;
        this.productTypeBeans = productTypeBeans;
        this.promotionBeans=promotionBeans;
        this.promotionDetailBeans=promotionDetailBeans;
        this.sysUserBeans=sysUserBeans;
        this.promotionStoreBeans=storeBeans;
        this.colorsizelistBeans=colorSizeBeans;
    }

    public TableZipBean() {
    }

    /**
     * Reads the nine fields of tableZipBean directly, so a null argument throws
     * NullPointerException before anything is set; the new object shares the same list instances
     * as the source rather than copies.
     */
    public TableZipBean(TableZipBean tableZipBean, List<PaidcardValidsetBean> paidcardValidsetBeans) {
        this(tableZipBean.list, tableZipBean.productTypeBeans, tableZipBean.promotionBeans,
                tableZipBean.promotionDetailBeans, tableZipBean.memberTypeDataBeans, tableZipBean.paywayDataBeans,
                tableZipBean.sysUserBeans, tableZipBean.promotionStoreBeans, tableZipBean.colorsizelistBeans);
        // Runs after the delegated constructor, which never touches this field.
        this.paidcardValidsetBeans = paidcardValidsetBeans;
    }

    public List<StoreBean> getPromotionStoreBeans() {
        return promotionStoreBeans;
    }

    public void setPromotionStoreBeans(List<StoreBean> promotionStoreBeans) {
        this.promotionStoreBeans = promotionStoreBeans;
    }

    public List<ProductBean> getList() {
        return list;
    }

    public void setList(List<ProductBean> list) {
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

    /**
     * Accessor name differs from the field memberTypeDataBeans, so bean-style tools see this
     * property as memberTypeBeans.
     */
    public List<MemberTypeBean> getMemberTypeBeans() {
        return memberTypeDataBeans;
    }

    public void setMemberTypeBeans(List<MemberTypeBean> memberTypeDataBeans) {
        this.memberTypeDataBeans = memberTypeDataBeans;
    }

    /**
     * Property name payWayBeans maps onto the field paywayDataBeans.
     */
    public List<PayWayBean> getPayWayBeans() {
        return paywayDataBeans;
    }

    public void setPayWayBeans(List<PayWayBean> payWayBeans) {
        this.paywayDataBeans = payWayBeans;
    }

    public List<SysUserBean> getSysUserBeans() {
        return sysUserBeans;
    }

    public void setSysUserBeans(List<SysUserBean> sysUserBeans) {
        this.sysUserBeans = sysUserBeans;
    }

    /**
     * Property name colorSizeBeans maps onto the field colorsizelistBeans.
     */
    public List<ColorSizeBean> getColorSizeBeans() {
        return colorsizelistBeans;
    }

    public void setColorSizeBeans(List<ColorSizeBean> colorSizeBeans) {
        this.colorsizelistBeans = colorSizeBeans;
    }

    public List<PaidcardValidsetBean> getPaidcardValidsetBeans() {
        return paidcardValidsetBeans;
    }

    public void setPaidcardValidsetBeans(List<PaidcardValidsetBean> paidcardValidsetBeans) {
        this.paidcardValidsetBeans = paidcardValidsetBeans;
    }
}
