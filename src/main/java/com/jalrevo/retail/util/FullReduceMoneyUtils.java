/*
 * Applies full-amount promotions to a cart by spreading each promotion over the lines it covers.
 * It rewrites each covered line's final, unit and promotion prices in place. The public entry
 * walks the promotion list in order. It dispatches each promotion on its scope code (0 product, 1
 * category, 2 brand, 3 whole store, 4 vendor) and its promotion type (3 cash reduction, 11
 * percentage discount) to one of ten handlers, which filter lines through the scope-matching
 * helpers. A line qualifies only while its promotion flag is 1 and its can flag is true; every
 * handler clears that can flag, so within one call a line takes part in at most one promotion. A
 * separate method sums final prices for the subtotal.
 */
package com.jalrevo.retail.util;

import com.jalrevo.entity.ProductBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description:满减满折功能
 */
public class FullReduceMoneyUtils {

    /**
     * 按满额促销分摊商品金额
     */
    public static void getReducePromotionList(List<ProductBean> mDataReduceList, List<ProductBean> mDataList) {
        // A null or empty promotion list leaves every line untouched. Promotions are applied in
        // list order, so when two promotions cover the same line, the earlier one claims it and
        // the later one no longer sees it.
        if (mDataReduceList != null && mDataReduceList.size() > 0) {
            //参加满额折促销
            for (final ProductBean reduceBean : mDataReduceList) {
                handlerListAfterPromotion(reduceBean, mDataList);
            }
        }
    }

    /**
     * 计算满减满折分摊的单品
     */
    private static void handlerListAfterPromotion(ProductBean reduceBean, List<ProductBean> mDataList) {
        // Only scope codes 0 to 4 combined with promotion types 3 or 11 are handled; any other
        // combination falls through without changing a line.
        int type = reduceBean.getType();
        switch (type) {
            // Scope 0 compares each line's product id with the entries of the promotion's
            // comma-separated list.
            case 0://商品
                if (reduceBean.getPromotionType() == 3) {
                    //满额减现
                    handlerListByProduct(mDataList, reduceBean);
                } else if (reduceBean.getPromotionType() == 11) {
                    //满额折算分摊
                    handlerListByProduct2(mDataList, reduceBean);
                }
                break;
            // Scope 1 accepts a line whose type id equals an entry or begins with it.
            case 1://品类
                if (reduceBean.getPromotionType() == 3) {
                    //满额减现
                    handlerListByCategory(mDataList, reduceBean);
                } else if (reduceBean.getPromotionType() == 11) {
                    //满额折算分摊
                    handlerListByCategory2(mDataList, reduceBean);
                }
                break;
            // Scope 2 compares brand names exactly.
            case 2://品牌
                if (reduceBean.getPromotionType() == 3) {
                    //满额减现
                    handlerListByBrand(mDataList, reduceBean);
                } else if (reduceBean.getPromotionType() == 11) {
                    //满额折算分摊
                    handlerListByBrand2(mDataList, reduceBean);
                }
                break;
            // Scope 3 applies no scope filter, so every line that is still eligible takes part.
            case 3://卖场
                if (reduceBean.getPromotionType() == 3) {
                    //满额减现
                    handlerListByAll(mDataList, reduceBean);
                } else if (reduceBean.getPromotionType() == 11) {
                    //满额折算分摊
                    handlerListByAll2(mDataList, reduceBean);
                }
                break;
            // Scope 4 compares vendor ids exactly.
            case 4://供应商
                if (reduceBean.getPromotionType() == 3) {
                    //满额减现
                    handlerListByGrocers(mDataList, reduceBean);
                } else if (reduceBean.getPromotionType() == 11) {
                    //满额折算分摊
                    handlerListByGrocers2(mDataList, reduceBean);
                }
                break;
        }
    }

    /**
     * Cash reduction over every eligible line. Eligible lines are gathered and totalled, and the
     * reduction is derived from the threshold. It is then spread in proportion to each line's
     * final price, and the last line absorbs whatever the proportional shares leave over.
     */
    private static void handlerListByAll(List<ProductBean> mDataList, ProductBean reduceBean) {
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            // Eligibility requires promotion flag 1 and a can flag still true, which excludes
            // lines already claimed by an earlier promotion in the same call.
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        // Sorting ascending by final price puts the largest line last. The remainder that makes
        // the shares add up to the exact reduction therefore lands on the line best able to absorb
        // it.
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));
        // Truncating to int counts how many whole thresholds the total reaches; a total of 250
        // against an up-money of 100 gives 2. With the repeat flag set, the reduction is counts
        // times dec-money, e.g. 2 × 20 = 40, and a total below the threshold gives 0. Otherwise
        // dec-money is taken once, whatever counts is.
        int counts = (int) (sumAmtActual / reduceBean.getUpMoney());
        double reduce = 0.00;//需要减的钱
        if (reduceBean.getBuySendAddCountFlag()) {
            reduce = counts * reduceBean.getDecMoney();
        } else {
            reduce = reduceBean.getDecMoney();
        }

        //减现金额占比
        LogUtils.e("handlerListByAll reduce-->>>" + reduce);
        // Fraction of each line's price to remove; 40 off 250 gives 0.16. If no line qualifies,
        // the total is zero and this division is non-finite, but the loop below then has no line
        // to apply it to.
        double proportion = reduce / sumAmtActual;
        LogUtils.e("handlerListByAll proportion-->>>" + proportion);
        // Running sum of the amounts already taken off earlier lines, so the last line can be
        // charged exactly what remains.
        double sumAvg = 0.00;//累加
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            // Clearing the can flag removes this line from every later promotion processed in the
            // same call; bxxpxxflag is set to 3, the same code as the cash-reduction promotion
            // type.
            bean.setCanFlag(false);
            bean.setBxxpxxflag(3);
            if (i == temList.size() - 1) {
                // The last line's share is the reduction minus what earlier lines already gave up,
                // not its own proportional amount.
                double lastProductAmt = CalcUtils.sub(reduce, sumAvg);//最后一个商品减现平摊
                lastProductAmt = CalcUtils.sub2(bean.getFinalPrice(),
                        lastProductAmt);
                bean.setFinalPrice(lastProductAmt);
            } else {
                Double amt = CalcUtils.multiply(bean.getFinalPrice(),
                        proportion);//参加满额分摊减现金额
                double actualMoney = CalcUtils.sub2(bean.getFinalPrice(), amt);
                sumAvg += amt;
                bean.setFinalPrice(actualMoney);
            }
            // Unit price is rederived as the new final price divided by quantity, and the
            // promotion price copies it, so both follow the reduced line total.
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Percentage discount over all eligible lines. Dec-money is read as a percentage, so 90
     * becomes a factor of 0.9 and a line at 50 becomes 45. Each line is scaled on its own, so no
     * remainder needs to be carried to a last line.
     */
    private static void handlerListByAll2(List<ProductBean> mDataList, ProductBean reduceBean) {
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        double reduce = reduceBean.getDecMoney();
        LogUtils.e("handlerListByProduct reduce-->>>" + reduce);
        // Turns the percentage into a multiplier; 85 gives 0.85.
        reduce = reduce / 100;
        LogUtils.e("满额折扣比例-->>>" + reduce);
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            // bxxpxxflag is set to 11, the same code as the discount promotion type.
            bean.setBxxpxxflag(11);
            bean.setFinalPrice(CalcUtils.multiply(bean.getFinalPrice(), reduce));
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Cash reduction limited to lines whose vendor id appears in the promotion's list. It
     * apportions like the whole-store handler, but uses CalcUtils.sub and divide instead of sub2
     * and divideV2, and also sets specpriceflag to 5.
     */
    private static void handlerListByGrocers(List<ProductBean> mDataList, ProductBean reduceBean) {
        // The promotion type name carries the comma-separated scope list; it must be non-null
        // because the matching helper splits it.
        String productIds = reduceBean.getPromotionTypeName();
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()
                    && grocersIsOk(productIds, bean)) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        // Same threshold rule as the whole-store handler: whole multiples when the repeat flag is
        // set, otherwise one fixed dec-money.
        int counts = (int) (sumAmtActual / reduceBean.getUpMoney());
        double reduce = 0.00;//需要减的钱
        if (reduceBean.getBuySendAddCountFlag()) {
            reduce = counts * reduceBean.getDecMoney();
        } else {
            reduce = reduceBean.getDecMoney();
        }
        LogUtils.e("handlerListByBrand reduce-->>>" + reduce);

        //减现金额占比
        double proportion = reduce / sumAmtActual;
        LogUtils.e("handlerListByBrand proportion-->>>" + proportion);
        double sumAvg = 0.00;//累加
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            bean.setBxxpxxflag(3);
            bean.setSpecpriceflag(5);
            // As elsewhere, the largest line, sorted last, takes the exact remainder of the
            // reduction.
            if (i == temList.size() - 1) {
                double lastProductAmt = CalcUtils.sub(reduce, sumAvg);//最后一个商品减现平摊
                lastProductAmt = CalcUtils.sub(bean.getFinalPrice(),
                        lastProductAmt);
                bean.setFinalPrice(lastProductAmt);
            } else {
                Double amt = CalcUtils.multiply(bean.getFinalPrice(),
                        proportion)
                ;//参加满额分摊减现金额
                double actualMoney = CalcUtils.sub(bean.getFinalPrice(), amt);
                sumAvg += amt;
                bean.setFinalPrice(actualMoney);
            }
            bean.setUnitPrice(CalcUtils.divide(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Percentage discount limited to vendor-matched lines; apart from the filter it scales prices
     * exactly like the whole-store discount.
     */
    private static void handlerListByGrocers2(List<ProductBean> mDataList, ProductBean reduceBean) {
        String productIds = reduceBean.getPromotionTypeName();
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()
                    && grocersIsOk(productIds, bean)) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        double reduce = reduceBean.getDecMoney();
        LogUtils.e("handlerListByProduct reduce-->>>" + reduce);
        reduce = reduce / 100;
        LogUtils.e("满额折扣比例-->>>" + reduce);
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            bean.setBxxpxxflag(11);
            bean.setFinalPrice(CalcUtils.multiply(bean.getFinalPrice(), reduce));
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Cash reduction limited to lines whose brand name equals an entry of the promotion's list;
     * apportioning and remainder handling match the whole-store handler.
     */
    private static void handlerListByBrand(List<ProductBean> mDataList, ProductBean reduceBean) {
        String productIds = reduceBean.getPromotionTypeName();
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()
                    && brandIsOk(productIds, bean)) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        // Whole multiples of the threshold when the repeat flag is set, otherwise dec-money once.
        int counts = (int) (sumAmtActual / reduceBean.getUpMoney());
        double reduce = 0.00;//需要减的钱
        if (reduceBean.getBuySendAddCountFlag()) {
            reduce = counts * reduceBean.getDecMoney();
        } else {
            reduce = reduceBean.getDecMoney();
        }
        LogUtils.e("handlerListByBrand reduce-->>>" + reduce);

        //减现金额占比
        double proportion = reduce / sumAmtActual;
        LogUtils.e("handlerListByBrand proportion-->>>" + proportion);
        double sumAvg = 0.00;//累加
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            bean.setBxxpxxflag(3);
            if (i == temList.size() - 1) {
                double lastProductAmt = CalcUtils.sub(reduce, sumAvg);//最后一个商品减现平摊
                lastProductAmt = CalcUtils.sub2(bean.getFinalPrice(),
                        lastProductAmt);
                bean.setFinalPrice(lastProductAmt);
            } else {
                Double amt = CalcUtils.multiply(bean.getFinalPrice(),
                        proportion)
                ;//参加满额分摊减现金额
                double actualMoney = CalcUtils.sub2(bean.getFinalPrice(), amt);
                sumAvg += amt;
                bean.setFinalPrice(actualMoney);
            }
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Percentage discount limited to brand-matched lines, each line's final price scaled by
     * dec-money over 100.
     */
    private static void handlerListByBrand2(List<ProductBean> mDataList, ProductBean reduceBean) {
        String productIds = reduceBean.getPromotionTypeName();
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()
                    && brandIsOk(productIds, bean)) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        double reduce = reduceBean.getDecMoney();
        LogUtils.e("handlerListByProduct reduce-->>>" + reduce);
        reduce = reduce / 100;
        LogUtils.e("满额折扣比例-->>>" + reduce);
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            bean.setBxxpxxflag(11);
            bean.setFinalPrice(CalcUtils.multiply(bean.getFinalPrice(), reduce));
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Cash reduction limited to category-matched lines. Because prefixes also match, an entry "01"
     * covers a line with type id "0102" as well as "01".
     */
    private static void handlerListByCategory(List<ProductBean> mDataList, ProductBean reduceBean) {
        String productIds = reduceBean.getPromotionTypeName();
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()
                    && typeIdIsOk(productIds, bean)) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        // Same threshold rule as the other cash-reduction handlers.
        int counts = (int) (sumAmtActual / reduceBean.getUpMoney());
        double reduce = 0.00;//需要减的钱
        if (reduceBean.getBuySendAddCountFlag()) {
            reduce = counts * reduceBean.getDecMoney();
        } else {
            reduce = reduceBean.getDecMoney();
        }
        LogUtils.e("handlerListByCategory reduce-->>>" + reduce);

        //减现金额占比
        double proportion = reduce / sumAmtActual;
        LogUtils.e("handlerListByCategory proportion-->>>" + proportion);
        double sumAvg = 0.00;//累加
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            bean.setBxxpxxflag(3);
            if (i == temList.size() - 1) {
                double lastProductAmt = CalcUtils.sub(reduce, sumAvg);//最后一个商品减现平摊
                lastProductAmt = CalcUtils.sub2(bean.getFinalPrice(),
                        lastProductAmt);
                bean.setFinalPrice(lastProductAmt);
            } else {
                Double amt = CalcUtils.multiply(bean.getFinalPrice(),
                        proportion)
                ;//参加满额分摊减现金额
                double actualMoney = CalcUtils.sub2(bean.getFinalPrice(), amt);
                sumAvg += amt;
                bean.setFinalPrice(actualMoney);
            }
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Percentage discount limited to category-matched lines, using the same prefix matching as the
     * category cash reduction.
     */
    private static void handlerListByCategory2(List<ProductBean> mDataList, ProductBean reduceBean) {
        String productIds = reduceBean.getPromotionTypeName();
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()
                    && typeIdIsOk(productIds, bean)) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        double reduce = reduceBean.getDecMoney();
        LogUtils.e("handlerListByProduct reduce-->>>" + reduce);
        reduce = reduce / 100;
        LogUtils.e("满额折扣比例-->>>" + reduce);
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            bean.setBxxpxxflag(11);
            bean.setFinalPrice(CalcUtils.multiply(bean.getFinalPrice(), reduce));
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Cash reduction limited to lines whose product id exactly equals an entry of the promotion's
     * list.
     */
    private static void handlerListByProduct(List<ProductBean> mDataList, ProductBean reduceBean) {
        String productIds = reduceBean.getPromotionTypeName();
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()
                    && productIsOk(productIds, bean)) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        // Whole multiples of the threshold when the repeat flag is set, otherwise dec-money once.
        int counts = (int) (sumAmtActual / reduceBean.getUpMoney());
        double reduce = 0.00;//需要减的钱
        if (reduceBean.getBuySendAddCountFlag()) {
            reduce = counts * reduceBean.getDecMoney();
        } else {
            reduce = reduceBean.getDecMoney();
        }
        LogUtils.e("handlerListByProduct reduce-->>>" + reduce);

        //减现金额占比
        double proportion = reduce / sumAmtActual;
        LogUtils.e("handlerListByProduct proportion-->>>" + proportion);
        double sumAvg = 0.00;//累加
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            bean.setBxxpxxflag(3);
            if (i == temList.size() - 1) {
                double lastProductAmt = CalcUtils.sub(reduce, sumAvg);//最后一个商品减现平摊
                lastProductAmt = CalcUtils.sub2(bean.getFinalPrice(),
                        lastProductAmt);
                bean.setFinalPrice(lastProductAmt);
            } else {
                Double amt = CalcUtils.multiply(bean.getFinalPrice(),
                        proportion)
                ;//参加满额分摊减现金额
                double actualMoney = CalcUtils.sub2(bean.getFinalPrice(), amt);
                sumAvg += amt;
                bean.setFinalPrice(actualMoney);
            }
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * Percentage discount limited to product-id matches; a line at 40 with dec-money 80 becomes
     * 32.
     */
    private static void handlerListByProduct2(List<ProductBean> mDataList, ProductBean reduceBean) {
        String productIds = reduceBean.getPromotionTypeName();
        //按实际金额从小到大重新排序 用于处理精度问题
        List<ProductBean> temList = new ArrayList<>();
        double sumAmtActual = 0.00;//可以参加的商品总金额
        for (ProductBean bean : mDataList) {
            if (bean.getPromotionflag() == 1 && bean.getCanFlag()
                    && productIsOk(productIds, bean)) {
                temList.add(bean);
                sumAmtActual += bean.getFinalPrice();
            }
        }
        Collections.sort(temList, (o1, o2) -> Double.compare(o1.getFinalPrice(),
                o2.getFinalPrice()));

        double reduce = reduceBean.getDecMoney();
        LogUtils.e("handlerListByProduct reduce-->>>" + reduce);
        reduce = reduce / 100;
        LogUtils.e("满额折扣比例-->>>" + reduce);
        for (int i = 0; i < temList.size(); i++) {
            ProductBean bean = temList.get(i);
            bean.setInPromotion(true);
            bean.setCanFlag(false);
            bean.setBxxpxxflag(11);
            bean.setFinalPrice(CalcUtils.multiply(bean.getFinalPrice(), reduce));
            bean.setUnitPrice(CalcUtils.divideV2(bean.getFinalPrice(),
                    bean.getQty()));
            bean.setPromotionPrice(bean.getUnitPrice());
        }
    }

    /**
     * 获取小计金额
     */
    public static double getProductListPrice(List<ProductBean> mDataSend, List<ProductBean> mDataList) {
        // The subtotal adds the final prices of the cart lines and, when present, those of the
        // second list; for example 210 plus 15 gives 225. mDataList must be non-null, while
        // mDataSend may be null or empty.
        double sumAmtActual = 0.00;
        for (ProductBean bean : mDataList) {
            sumAmtActual += bean.getFinalPrice();
        }
        if (mDataSend != null && mDataSend.size() > 0) {
            sumAmtActual += getSendListAmt(mDataSend);
        }
        // The raw double sum is returned through CalcUtils.add with zero rather than directly.
        return CalcUtils.add(0.00, sumAmtActual);
    }

    /**
     * Plain sum of final prices; only called with a non-null, non-empty list.
     */
    private static double getSendListAmt(List<ProductBean> sendList) {
        double amt = 0.00;
        for (ProductBean bean : sendList) {
            amt += bean.getFinalPrice();
        }
        return amt;
    }

    /**
     * 判断商品信息是否在可促销范围中
     */
    private static boolean productIsOk(String productIds, ProductBean beanActual) {
        // Splits the scope list on commas and returns true at the first entry exactly equal to the
        // line's product id; a null product id never matches. Entries are not trimmed, so a list
        // "a, b" leaves " b" unmatched against product id "b".
        boolean isOk = false;
        String[] split = productIds.split(",");//促销范围包含的商品ID
        for (String productId : split) {
            if (productId.equals(beanActual.getProductid())) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    /**
     * 判断品类是否在本单可促销范围中
     */
    private static boolean typeIdIsOk(String productIds, ProductBean beanActual) {
        // Matches when the line's type id equals an entry or starts with it. The line's type id
        // must be non-null because its methods are called on it directly.
        boolean isOk = false;
        String[] split = productIds.split(",");//促销范围包含的品类ID
        for (String productId : split) {
            if (beanActual.getTypeid().equals(productId) || beanActual.getTypeid().startsWith(productId)) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    /**
     * 判断品牌是否在本单可促销范围中
     */
    private static boolean brandIsOk(String productIds, ProductBean beanActual) {
        // Brand names must match exactly, case included, and the line's brand name must be
        // non-null because equals is called on it.
        boolean isOk = false;
        String[] split = productIds.split(",");//促销范围包含的品牌名
        for (String productId : split) {
            if (beanActual.getBrandname().equals(productId)) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    /**
     * 判断供应商是否在本单可促销范围中
     */
    private static boolean grocersIsOk(String productIds, ProductBean beanActual) {
        // Vendor ids must match exactly; a null vendor id simply fails every comparison, since the
        // entry is the receiver of equals.
        boolean isOk = false;
        String[] split = productIds.split(",");//促销范围包含的供应商ID
        for (String productId : split) {
            if (productId.equals(beanActual.getVendorid())) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }



}
