/*
 * Applies "N items for a fixed price" promotions to a cart's product list by rewriting each
 * product's quantity, final price, unit price and promotion price in place. getReducePromotionList
 * feeds every promotion to handlerListByAll. That method selects eligible products by the
 * promotion's type and fills a quantity quota from the highest unit price down, splitting the
 * product that crosses the quota. If the selected products reach the promotion's price, it
 * rescales them so they total that price. Further private handlers spread a money reduction over
 * products matched by vendor, brand or category in proportion to their prices, four matchers
 * compare the promotion's comma-separated list against one product field, and getProductListPrice
 * totals the final prices of two lists.
 */
package com.jalrevo.retail.util;

import com.jalrevo.entity.ProductBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FullXChooseXUtils {

    //减钱
    //获取减钱后的商品列表
    public static void getReducePromotionList(List<ProductBean> promotions, List<ProductBean> productBeanList) {

        // Promotions are applied one after another to the same list, so each sees the quantities
        // and prices left by the ones before it; a null or empty promotion list leaves the
        // products untouched.
        if (promotions != null && promotions.size() > 0) {
            for (ProductBean promotion : promotions) {
                handlerListAfterPromotion(promotion, productBeanList);
            }
        }
    }

    /**
     * Hands every promotion to handlerListByAll, which does its own per-type product selection.
     */
    private static void handlerListAfterPromotion(ProductBean promotion, List<ProductBean> productBeanList) {


        handlerListByAll(productBeanList, promotion);
    }

    //全场
    private static void handlerListByAll(List<ProductBean> productBeanList, ProductBean promotion) {
        // The promotion's type name field carries the comma-separated match list: product ids for
        // type 0, category ids for type 1, brand names for type 2 and vendor ids for type 4; type
        // 3 does not read it.
        String productId = promotion.getPromotionTypeName();
        List<ProductBean> promotionList = new ArrayList<>();
        double sumCount = 0;//参与折扣商品总数量
        // A product qualifies only when its promotion flag is 1 and its can flag is true, and then
        // only if the matcher for the promotion's type accepts it; a type outside 0 to 4 selects
        // nothing, and sumCount totals the selected quantities.
        for (ProductBean product : productBeanList) {

            switch (promotion.getType()) {
                case 0:
                    if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {

                        if (productIsOk(productId, product)) {
                            promotionList.add(product);
                            product.getFinalPrice();
                            sumCount = sumCount + product.getQty();
                        }
                    }
                    break;
                case 1:
                    if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {

                        if (typeIdIsOk(productId, product)) {
                            promotionList.add(product);
                            product.getFinalPrice();
                            sumCount = sumCount + product.getQty();
                        }
                    }
                    break;

                case 2:
                    if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {
                        if (brandIsOk(productId, product)) {
                            promotionList.add(product);
                            product.getFinalPrice();
                            sumCount = sumCount + product.getQty();
                        }
                    }
                    break;

                case 3:
                    if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {
                        promotionList.add(product);
                        product.getFinalPrice();
                        sumCount = sumCount + product.getQty();
                    }
                    break;
                case 4:
                    if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {
                        if (grocersIsOk(productId, product)) {
                            promotionList.add(product);
                            product.getFinalPrice();
                            sumCount = sumCount + product.getQty();
                        }
                    }
                    break;
            }
        }
        //从大到小排序
        Collections.sort(promotionList, (o1, o2) -> {
            // Orders the selection by unit price (final price over quantity), highest first, so
            // the dearest units fill the quota before cheaper ones; units of 40 come before units
            // of 30.
            return Double.compare(o2.getFinalPrice() / o2.getQty(), o1.getFinalPrice() / o1.getQty());
        });
        //先处理数量
        ProductBean assistProductBean = null;
        ProductBean splitProductBean = null;
        double splitFinalPrice = 0;
        double sum = 0;
        // The quota step runs only when the selected quantity reaches limitnum: the int cast
        // floors the ratio, so 4 items against a limit of 3 gives 1 and proceeds, while 2 against
        // 3 gives 0, leaves sum at 0 and, for a positive price, no price changes follow.
        if ((int) (sumCount / (promotion.getLimitnum())) >= 1) {
            double countNum = 0;
            // Example with limit 3: A has qty 2 for 80 and B has qty 2 for 60; A fits whole (count
            // -1), giving countNum 2 and sum 80; B needs one more unit, leaving count 1, so B is
            // cut to qty 1 for 30, sum becomes 110 and the leftover qty 1 for 30 goes to the
            // clone. Products after the quota is full are skipped.
            for (ProductBean productBean : promotionList) {
                if (countNum < promotion.getLimitnum()) {
                    double count = productBean.getQty() - (promotion.getLimitnum() - countNum);
                    // A product is split only when at least one whole unit is left over; a product
                    // that fills the quota exactly (count 0) is taken whole through the else
                    // branch, which also brings countNum to the limit.
                    if (count >= 1) {
                        // The unit price is taken from the uncut totals before the quantity
                        // changes, because both the cut price and the leftover price are built
                        // from it.
                        double unitPirce = CalcUtils.divideV2(productBean.getFinalPrice(), productBean.getQty());
                        splitProductBean = productBean;
                        // The uncut final price is kept so the split can be undone if the price
                        // threshold below is not met.
                        splitFinalPrice = productBean.getFinalPrice();
                        productBean.setQty(promotion.getLimitnum() - countNum);
                        // Locale.US makes the two-decimal text use a dot, which Double.parseDouble
                        // needs; the value is the cut quantity times the unit price rounded to
                        // cents.
                        productBean.setFinalPrice(Double.parseDouble(String.format(Locale.US, "%.2f", CalcUtils.multiply(productBean.getQty(), unitPirce))));
                        sum = sum + productBean.getFinalPrice();
                        countNum = promotion.getLimitnum();
                        // The clone carries the leftover units outside the list; its price and
                        // quantity are merged back after rescaling, or its quantity is returned to
                        // the split product when the threshold is missed.
                        assistProductBean = productBean.clone();
                        assistProductBean.setQty(count);
                        assistProductBean.setFinalPrice(Double.parseDouble(String.format(Locale.US, "%.2f", CalcUtils.multiply(unitPirce, assistProductBean.getQty()))));
                    } else {
                        countNum = countNum + productBean.getQty();
                        sum = sum + productBean.getFinalPrice();
                    }
                }
            }
        }
        //再来判断，队列里，总金额是否达到
        if ((int) (sum / promotion.getDcprice()) >= 1) {
            CalcUtils.sub(sum, promotion.getDcprice());
            // Rescaling happens only when the quota's total reaches the promotion price, since the
            // int cast of sum over dcprice is at least 1 only then; otherwise the prices stay as
            // they are.
            double countNum = 0;
            for (ProductBean productBean : promotionList) {
                if (countNum < promotion.getLimitnum()) {
                    countNum = countNum + productBean.getQty();
                    // Each quota product is scaled by dcprice over sum so the quota totals the
                    // promotion price; with dcprice 100 and sum 110 the factor is about 0.91, so
                    // A's 80 drops to roughly 73.
                    productBean.setFinalPrice(Double.parseDouble(String.format(Locale.US, "%.2f", CalcUtils.multiply(productBean.getFinalPrice(), CalcUtils.divide(promotion.getDcprice(), sum)))));
                    // The first quota product sharing the clone's product id gets the leftover
                    // units back at their unscaled price, so B ends with qty 2 and its scaled part
                    // plus 30; the clone is then cleared so it merges only once.
                    if (assistProductBean != null && assistProductBean.getProductid().equals(productBean.getProductid())) {
                        productBean.setFinalPrice(CalcUtils.add(productBean.getFinalPrice(), assistProductBean.getFinalPrice()));
                        productBean.setQty(CalcUtils.add(productBean.getQty(), assistProductBean.getQty()));
                        assistProductBean = null;
                    }
                    // Unit and promotion prices are recomputed from the merged totals, so leftover
                    // units pull the unit price back toward full price.
                    productBean.setUnitPrice(CalcUtils.divideV2(productBean.getFinalPrice(), productBean.getQty()));
                    productBean.setPromotionPrice(productBean.getUnitPrice());
                }
            }
        } else if (splitProductBean != null) {
            // When a split happened but the price threshold was missed, the split product gets
            // back its leftover quantity and its uncut final price; assistProductBean is non-null
            // here because it is always set together with splitProductBean.
            splitProductBean.setQty(CalcUtils.add(splitProductBean.getQty(), assistProductBean.getQty()));
            splitProductBean.setFinalPrice(splitFinalPrice);
        }
    }

    //供应商
    private static void handlerListByGrocers(List<ProductBean> productBeanList, ProductBean promotion) {
        // Spreads a money reduction over eligible products of the listed vendors in proportion to
        // their final prices, and marks each one as in promotion with its can flag false, so later
        // selections here, which all require that flag, pass it over.
        String productId = promotion.getPromotionTypeName();
        double sum = 0;
        List<ProductBean> promotionList = new ArrayList<>();
        for (ProductBean product : productBeanList) {
            if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {
                if (grocersIsOk(productId, product)) {
                    promotionList.add(product);
                    sum = sum + product.getFinalPrice();
                }
            }
        }
        //从低到高排序
        Collections.sort(promotionList, (o1, o2) -> {
            return (int) (o1.getFinalPrice() - o2.getFinalPrice());
        });


        // count1 is how many whole upMoney steps the matched total covers; with accumulation the
        // reduction is decMoney times that count (sum 200, upMoney 100 and decMoney 10 give 20),
        // otherwise a single decMoney.
        int count1 = (int) (sum / promotion.getUpMoney());
        double reduce;
        if (promotion.getBuySendAddCountFlag()) {//如果累加
            reduce = promotion.getDecMoney() * (double) (count1);
        } else {
            reduce = promotion.getDecMoney();
        }

        LogUtils.e("handlerListByBrand reduce-->>>" + reduce);
        // proportion is the fraction of each price to take off; an empty selection leaves sum at
        // 0, and the loop below then does nothing.
        double proportion = reduce / sum;
        LogUtils.e("handlerListByBrand proportion-->>>" + proportion);
        double temp = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            ProductBean productBean = promotionList.get(i);
            productBean.setInPromotion(true);
            productBean.setCanFlag(false);
            productBean.setBxxpxxflag(1);
            productBean.setSpecpriceflag(5);
            // Every product but the last loses its price times proportion, and those cuts are
            // summed in temp; the last takes reduce minus temp so the cuts add up to reduce. With
            // proportion 0.1 and prices 50 then 150, 50 drops to 45 and 150 drops by the remaining
            // 15 to 135.
            if (i != promotionList.size() - 1) {
                Double tag = CalcUtils.multiply(productBean.getFinalPrice(), proportion);
                Double finalPrice = CalcUtils.sub(productBean.getFinalPrice(), tag);
                temp = temp + tag;
                productBean.setFinalPrice(finalPrice);
            } else {
                Double tag = CalcUtils.sub(reduce, temp);
                Double finalPrice = CalcUtils.sub(productBean.getFinalPrice(), tag);
                productBean.setFinalPrice(finalPrice);
            }
            // Unit and promotion prices follow from the reduced total divided by the quantity.
            productBean.setUnitPrice(CalcUtils.divide(productBean.getFinalPrice(), productBean.getQty()));
            productBean.setPromotionPrice(productBean.getUnitPrice());
        }
    }


    //品牌
    private static void handlerListByBrand(List<ProductBean> productBeanList, ProductBean promotion) {
        // Same proportional reduction as the vendor version, for products whose brand name is
        // listed; it uses the sub2 and divideV2 helpers, sets bxxpxxflag to 3 and leaves the
        // special price flag unchanged.
        String productId = promotion.getPromotionTypeName();
        double sum = 0;
        List<ProductBean> promotionList = new ArrayList<>();
        for (ProductBean product : productBeanList) {
            if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {
                if (brandIsOk(productId, product)) {
                    promotionList.add(product);
                    sum = sum + product.getFinalPrice();
                }
            }
        }
        //从低到高排序
        Collections.sort(promotionList, (o1, o2) -> {
            return (int) (o1.getFinalPrice() - o2.getFinalPrice());
        });


        int count1 = (int) (sum / promotion.getUpMoney());
        double reduce;
        if (promotion.getBuySendAddCountFlag()) {//如果累加
            reduce = promotion.getDecMoney() * (double) (count1);
        } else {
            reduce = promotion.getDecMoney();
        }

        LogUtils.e("handlerListByBrand reduce-->>>" + reduce);
        double proportion = reduce / sum;
        LogUtils.e("handlerListByBrand proportion-->>>" + proportion);
        double temp = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            ProductBean productBean = promotionList.get(i);
            productBean.setInPromotion(true);
            productBean.setCanFlag(false);
            productBean.setBxxpxxflag(3);
            if (i != promotionList.size() - 1) {
                Double tag = CalcUtils.multiply(productBean.getFinalPrice(), proportion);
                Double finalPrice = CalcUtils.sub2(productBean.getFinalPrice(), tag);
                temp = temp + tag;
                productBean.setFinalPrice(finalPrice);
            } else {
                Double tag = CalcUtils.sub(reduce, temp);
                Double finalPrice = CalcUtils.sub2(productBean.getFinalPrice(), tag);
                productBean.setFinalPrice(finalPrice);
            }
            productBean.setUnitPrice(CalcUtils.divideV2(productBean.getFinalPrice(), productBean.getQty()));
            productBean.setPromotionPrice(productBean.getUnitPrice());
        }
    }

    //分类
    private static void handlerListByCategory(List<ProductBean> productBeanList, ProductBean promotion) {
        // Same proportional reduction again, selecting products by category id or by any category
        // id that starts with a listed one.
        String productId = promotion.getPromotionTypeName();
        double sum = 0;
        List<ProductBean> promotionList = new ArrayList<>();
        for (ProductBean product : productBeanList) {
            if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {
                if (typeIdIsOk(productId, product)) {
                    promotionList.add(product);
                    sum = sum + product.getFinalPrice();
                }
            }
        }
        //从低到高排序
        Collections.sort(promotionList, (o1, o2) -> {
            return (int) (o1.getFinalPrice() - o2.getFinalPrice());
        });


        int count1 = (int) (sum / promotion.getUpMoney());
        double reduce;
        if (promotion.getBuySendAddCountFlag()) {//如果累加
            reduce = promotion.getDecMoney() * (double) (count1);
        } else {
            reduce = promotion.getDecMoney();
        }

        LogUtils.e("handlerListByCategory reduce-->>>" + reduce);
        double proportion = reduce / sum;
        LogUtils.e("handlerListByCategory proportion-->>>" + proportion);
        double temp = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            ProductBean productBean = promotionList.get(i);
            productBean.setInPromotion(true);
            productBean.setCanFlag(false);
            productBean.setBxxpxxflag(3);
            if (i != promotionList.size() - 1) {
                Double tag = CalcUtils.multiply(productBean.getFinalPrice(), proportion);
                Double finalPrice = CalcUtils.sub2(productBean.getFinalPrice(), tag);
                temp = temp + tag;
                productBean.setFinalPrice(finalPrice);
            } else {
                Double tag = CalcUtils.sub(reduce, temp);
                Double finalPrice = CalcUtils.sub2(productBean.getFinalPrice(), tag);
                productBean.setFinalPrice(finalPrice);
            }
            productBean.setUnitPrice(CalcUtils.divideV2(productBean.getFinalPrice(), productBean.getQty()));
            productBean.setPromotionPrice(productBean.getUnitPrice());
        }
    }

    //指定商品
    private static void handlerListByProduct(List<ProductBean> productBeanList, ProductBean promotion) {
        // Repeats the quota and fixed-price steps of handlerListByAll's type 0 path for products
        // whose id is listed, formatting the two-decimal prices in the default locale.
        String productId = promotion.getPromotionTypeName();
        List<ProductBean> promotionList = new ArrayList<>();
        double sumCount = 0;//参与折扣商品总数量
        for (ProductBean product : productBeanList) {
            if (product.getPromotionflag() == 1 && product.getCanFlag() == true) {

                if (productIsOk(productId, product)) {
                    promotionList.add(product);
                    product.getFinalPrice();
                    sumCount = sumCount + product.getQty();
                }
            }
        }
        //从大到小排序
        Collections.sort(promotionList, (o1, o2) -> {
            return (int) ((o2.getFinalPrice() / o2.getQty()) - (o1.getFinalPrice() / o1.getQty()));
        });
        //先处理数量
        ProductBean assistProductBean = null;
        double sum = 0;
        if ((int) (sumCount / (promotion.getLimitnum())) >= 1) {
            double countNum = 0;
            for (ProductBean productBean : promotionList) {
                if (countNum < promotion.getLimitnum()) {
                    double count = productBean.getQty() - (promotion.getLimitnum() - countNum);
                    if (count >= 1) {
                        double unitPirce = CalcUtils.divideV2(productBean.getFinalPrice(), productBean.getQty());
                        productBean.setQty(promotion.getLimitnum() - countNum);
                        productBean.setFinalPrice(Double.parseDouble(String.format("%.2f", CalcUtils.multiply(productBean.getQty(), unitPirce))));
                        sum = sum + productBean.getFinalPrice();
                        countNum = promotion.getLimitnum();
                        assistProductBean = productBean.clone();
                        assistProductBean.setQty(count);
                        assistProductBean.setFinalPrice(Double.parseDouble(String.format("%.2f", CalcUtils.multiply(unitPirce, assistProductBean.getQty()))));
                    } else {
                        countNum = countNum + productBean.getQty();
                        sum = sum + productBean.getFinalPrice();
                    }
                }
            }
        }
        //再来判断，队列里，总金额是否达到
        if ((int) (sum / promotion.getDcprice()) >= 1) {
            CalcUtils.sub(sum, promotion.getDcprice());
            double countNum = 0;
            for (ProductBean productBean : promotionList) {
                if (countNum < promotion.getLimitnum()) {
                    countNum = countNum + productBean.getQty();
                    productBean.setFinalPrice(Double.parseDouble(String.format("%.2f", CalcUtils.multiply(productBean.getFinalPrice(), CalcUtils.divide(promotion.getDcprice(), sum)))));
                    if (assistProductBean != null && assistProductBean.getProductid().equals(productBean.getProductid())) {
                        productBean.setFinalPrice(CalcUtils.add(productBean.getFinalPrice(), assistProductBean.getFinalPrice()));
                        productBean.setQty(CalcUtils.add(productBean.getQty(), assistProductBean.getQty()));
                        assistProductBean = null;
                    }
                    productBean.setUnitPrice(CalcUtils.divideV2(productBean.getFinalPrice(), productBean.getQty()));
                    productBean.setPromotionPrice(productBean.getUnitPrice());
                }
            }
        }
    }

    /**
     * Adds the final prices of promotionList, which must not be null, to those of productBeanList
     * when that list is non-empty.
     */
    public static double getProductListPrice(List<ProductBean> productBeanList, List<ProductBean> promotionList) {
        double sum = 0;
        for (ProductBean product : promotionList) {
            sum = sum + product.getFinalPrice();
        }
        if (productBeanList != null && productBeanList.size() > 0) {
            sum = sum + getSendListAmt(productBeanList);
        }
        sum = CalcUtils.add(0.0, sum);
        return sum;
    }

    private static double getSendListAmt(List<ProductBean> promotionList) {
        double sum = 0;
        for (ProductBean product : promotionList) {
            sum = sum + product.getFinalPrice();
        }
        return sum;
    }


    //商品id是否一致
    private static boolean productIsOk(String productId, ProductBean product) {
        // The list is split on commas without trimming, and a product matches when any entry
        // equals its product id exactly.
        String[] ids = productId.split(",");
        boolean isOk = false;
        for (String id : ids) {
            if (id.equals(product.getProductid())) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    //商品分类id是否一致
    private static boolean typeIdIsOk(String typeId, ProductBean product) {
        String[] ids = typeId.split(",");
        boolean isOk = false;
        for (String id : ids) {
            // A listed id matches its own category and every category id beginning with it, so 01
            // accepts both 01 and 0105.
            if (product.getTypeid().equals(id) || product.getTypeid().startsWith(id)) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    //商品品牌是否一致
    private static boolean brandIsOk(String productId, ProductBean product) {
        String[] ids = productId.split(",");
        boolean isOk = false;
        for (String id : ids) {
            // Brand names are compared exactly, including case.
            if (product.getBrandname().equals(id)) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    //供应商是否一致
    private static boolean grocersIsOk(String productId, ProductBean product) {
        String[] ids = productId.split(",");
        boolean isOk = false;
        for (String id : ids) {
            // Vendor ids are compared exactly with each entry.
            if (id.equals(product.getVendorid())) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }
}
