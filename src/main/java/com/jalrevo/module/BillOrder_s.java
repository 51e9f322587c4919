/*
 * Holds one bill line in a Serializable, Cloneable form: a product result record, quantity, stored
 * price, initial price, discount and rate. It also holds promotion values such as the
 * full-reduction amount, present quantity, promotion detail list, a map keyed by promotion type,
 * and several flags. Values are only stored and returned, apart from getRramt passing the price
 * through GetNorNum. clone makes a shallow copy, so the product record, list and map stay shared
 * with the original.
 */
package com.jalrevo.module;

import android.os.Parcel;

import com.jalrevo.util.GetNorNum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能: 单据详情
 */
public class BillOrder_s implements Serializable, Cloneable {

    private ProductResultBean productDataBean;
    private double num;
    private double rramt;
    private double initRramt;//初始价格
    /**
     * Set to 100 here and again by the public constructor; the Parcel constructor overwrites it
     * with the value it reads.
     */
    private int discount = 100;//百分比折扣
    private double rate;//折上折（折扣率）
    private double fullDecPrice;//满减
    private double presentqty;//赠送数量

    private boolean isEdit;//是否为改单
    private boolean isFullProduct;//是否有促销类型，区分出普通销售和整单模式
    private boolean flag;//是否处于称重状态的标志
    private boolean isPresentation;
    private boolean isPromotionSend;//是否是赠送的商品
    private boolean isInPromotion = false;//是否处于促销状态
    private List<PromotionDetailBean> pdbList;
    /**
     * Created empty for every instance, so getPriceMap returns a map unless setPriceMap is given
     * null; Double keys match only on exactly equal values.
     */
    private Map<Double, Double> priceMap = new HashMap<>();//所有促销类型汇总map<商品促销类型，梯度促销数量>
    /**
     * Public, so code can change it without going through setShowRramt.
     */
    public double showRramt;//促销展示的价格

    public boolean isInPromotion() {
        return isInPromotion;
    }

    public void setInPromotion(boolean inPromotion) {
        isInPromotion = inPromotion;
    }

    public List<PromotionDetailBean> getPdbList() {
        return pdbList;
    }

    public void setPdbList(List<PromotionDetailBean> pdbList) {
        this.pdbList = pdbList;
    }

    public double getInitRramt() {
        return initRramt;
    }

    public void setInitRramt(double initRramt) {
        this.initRramt = initRramt;
    }

    public double getShowRramt() {
        return showRramt;
    }

    public void setShowRramt(double showRramt) {
        this.showRramt = showRramt;
    }

    public double getFullDecPrice() {
        return fullDecPrice;
    }

    public void setFullDecPrice(double fullDecPrice) {
        this.fullDecPrice = fullDecPrice;
    }

    public boolean isFullProduct() {
        return isFullProduct;
    }

    public void setFullProduct(boolean fullProduct) {
        isFullProduct = fullProduct;
    }

    /**
     * Reads the same seven values in the order BillOrder writes them; initRramt, fullDecPrice,
     * showRramt, pdbList and all flags but isEdit keep their defaults.
     */
    protected BillOrder_s(Parcel in) {
        productDataBean = (ProductResultBean) in.readParcelable(ProductDataBean.class.getClassLoader());
        num = in.readDouble();
        rramt = in.readDouble();
        discount = in.readInt();
        isEdit = in.readByte() != 0;
        presentqty = in.readDouble();
        rate = in.readDouble();
    }

    public BillOrder_s(ProductResultBean productDataBean, double num, double rramt) {
        setProductDataBean(productDataBean);
        setNum(num);
        setRramt(rramt);
        setDiscount(100);
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isPresentation() {
        return isPresentation;
    }

    public void setPresentation(boolean presentation) {
        isPresentation = presentation;
    }

    public boolean isPromotionSend() {
        return isPromotionSend;
    }

    public void setPromotionSend(boolean promotionSend) {
        isPromotionSend = promotionSend;
    }

    public Map<Double, Double> getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(Map<Double, Double> priceMap) {
        this.priceMap = priceMap;
    }

    public ProductResultBean getProductDataBean() {
        return productDataBean;
    }

    public void setProductDataBean(ProductResultBean productDataBean) {
        this.productDataBean = productDataBean;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getCurrentPrice() {
        return rramt;
    }

    /**
     * Passes the stored price through GetNorNum.getNormalAmount with 2, while getCurrentPrice
     * returns the raw value.
     */
    public double getRramt() {
        return GetNorNum.getNormalAmount(rramt, 2);
    }

    public void setRramt(double rramt) {
        this.rramt = rramt;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getPresentqty() {
        return presentqty;
    }

    public void setPresentqty(double presentqty) {
        this.presentqty = presentqty;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    // 克隆
    @Override
    public BillOrder_s clone() {
        // super.clone copies each field value as is, so numbers and flags are the copy's own. An
        // entry changed in the copy's priceMap or pdbList also shows in the original, while
        // setPriceMap on the copy replaces only its own reference.
        BillOrder_s o = null;
        try {
            o = (BillOrder_s) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return o;
    }
}
