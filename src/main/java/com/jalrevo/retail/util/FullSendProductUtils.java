/*
 * Works out which full-threshold promotions a cart qualifies for and returns one summary list each
 * for gift bills (bill type 6), money-off or discount bills (7 and 11) and choose-X bills (10).
 * The entry point drops lines without promotion flag 1. It then runs the detail-scoped passes in
 * the order 0, 1, 2, 4, 3, which match by product id, type-id prefix, brand, vendor and choose-X.
 * Whole-store bills with item type 3 are tried afterwards, but only for a kind that still has no
 * match. Each pass adds into two class-wide maps keyed by bill id, which the summary builders read
 * back, and qualifying lines in the caller's current list are flagged in place.
 */
package com.jalrevo.retail.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.jalrevo.db.PromotionSendDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * All methods are static and share the two maps below. Each getFullSendProductPromotion call
 * clears both maps at its start and fills them while it runs, so calls must not overlap.
 */
public class FullSendProductUtils {

    /**
     * Running total per bill id: the money or the units accumulated across every detail row of
     * that bill in the current run. saveMap overwrites the slot, so each caller adds the earlier
     * value from getValueFromMap before saving. The summary builders read this total back and
     * report it as the bill's combined amount.
     */
    private static Map<String, Double> mapList = new HashMap<>();

    /**
     * Per bill id, the comma-joined keys of every detail row evaluated for that bill, whether or
     * not the row met the threshold. The keys are product ids, type codes, brand names or vendor
     * ids. The joined string becomes each summary's promotion type name.
     */
    private static Map<String, String> productIdList = new ArrayMap<>();

    /**
     * Returns null when no line with promotion flag 1 remains. Otherwise it returns exactly three
     * lists in a fixed order: gift summaries, then money-off or discount summaries, then choose-X
     * summaries. A kind with no match gets a new empty list, so callers can read slots 0, 1 and 2
     * without a size check.
     */
    public static List<List<ProductBean>> getFullSendProductPromotion(List<ProductBean> productList,
                                                                      List<PromotionBean> promotionList, List<PromotionDetailBean> promotionDetailBeanList,
                                                                      MemberDataBean memberDataBean, List<ProductBean> mCurrentPdList) {
        LogUtils.e("开始获取满x送商品促销计划--->>>" + System.currentTimeMillis());
        // Clearing the class-wide accumulators here keeps the totals and key lists of an earlier
        // cart out of this run.
        mapList.clear();
        productIdList.clear();
        // productList is shortened in place, so the caller's own list loses its non-promotion
        // lines before the null check below.
        filterNotPromotionProduct(productList);//过滤掉不参与促销的商品
        if (productList.size() <= 0) return null;

        List<ProductBean> sendList = new ArrayList<>();
        List<ProductBean> reduceList = new ArrayList<>();
        List<ProductBean> chooseXList = new ArrayList<>();
        // Gift bills and reduce bills each get their own working copy. A pass removes the lines it
        // claims only from its own copy, so a line counted toward a gift can still count toward a
        // money-off or choose-X bill, and the reverse.
        List<ProductBean> sendProList = new ArrayList<>(productList);
        List<ProductBean> redeceProList = new ArrayList<>(productList);
        // Detail-scoped rules run first so that their removals shrink the working copies before
        // getPromotionMaster sums the whole-store totals. The detail rules also fill the lists
        // that decide whether the master checks run at all.
        getPromotionDetail(sendProList, redeceProList, promotionList, promotionDetailBeanList,
                memberDataBean, sendList, reduceList, chooseXList, mCurrentPdList);
        getPromotionMaster(sendProList, redeceProList, promotionList, memberDataBean, sendList,
                reduceList, chooseXList, mCurrentPdList);
        LogUtils.e("结束获取满x送商品促销计划--->>>" + System.currentTimeMillis());
        List<List<ProductBean>> promotionListt = new ArrayList<>();
        // All three slots are added in send, reduce, choose-X order, so the result always has size
        // three.
        if (sendList.size() > 0) {
            promotionListt.add(sendList);
        } else {
            promotionListt.add(new ArrayList<ProductBean>());
        }
        if (reduceList.size() > 0) {
            promotionListt.add(reduceList);
        } else {
            promotionListt.add(new ArrayList<ProductBean>());
        }
        if (chooseXList.size() > 0) {
            promotionListt.add(chooseXList);
        } else {
            promotionListt.add(new ArrayList<ProductBean>());
        }
        return promotionListt;
    }

    /**
     * 优先判断明细，如果活动有条码范围的，就优先计算条码范围。
     */
    private static void getPromotionDetail(List<ProductBean> sendProList, List<ProductBean> redeceProList,
                                           List<PromotionBean> promotionList, List<PromotionDetailBean> promotionDetailBeanList,
                                           MemberDataBean memberDataBean, List<ProductBean> sendList, List<ProductBean> reduceList,
                                           List<ProductBean> chooseXList, List<ProductBean> mCurrentPdList) {
        // Only this first pass passes true. With true, getPromotionSendListFromDetail checks each
        // bill's eligibility and deletes ineligible rows and bills from the shared lists, and the
        // later passes rely on that pruning without checking again. Pass 3 runs last, so choose-X
        // totals see only the lines that the product, type and brand passes left in the reduce
        // copy.
        getPromotionSendListFromDetail(sendProList, redeceProList, promotionDetailBeanList, promotionList, memberDataBean,
                0, sendList, reduceList, chooseXList, true, mCurrentPdList);
        getPromotionSendListFromDetail(sendProList, redeceProList, promotionDetailBeanList, promotionList, memberDataBean,
                1, sendList, reduceList, chooseXList, false, mCurrentPdList);
        getPromotionSendListFromDetail(sendProList, redeceProList, promotionDetailBeanList, promotionList, memberDataBean,
                2, sendList, reduceList, chooseXList, false, mCurrentPdList);
        getPromotionSendListFromDetail(sendProList, redeceProList, promotionDetailBeanList, promotionList, memberDataBean,
                4, sendList, reduceList, chooseXList, false, mCurrentPdList);
        getPromotionSendListFromDetail(sendProList, redeceProList, promotionDetailBeanList, promotionList, memberDataBean,
                3, sendList, reduceList, chooseXList, false, mCurrentPdList);
    }

    /**
     * 判断主表必须符合条件 并且适用在全场才可以参与活动。仅限类型为3 的活动
     */
    private static void getPromotionMaster(List<ProductBean> sendProList, List<ProductBean> redeceProList,
                                           List<PromotionBean> promotionList, MemberDataBean memberDataBean,
                                           List<ProductBean> sendList, List<ProductBean> reduceList, List<ProductBean> chooseXList,
                                           List<ProductBean> mCurrentPdList) {
        // Whole-store gifts are considered only when no detail-scoped gift qualified. Each
        // eligible bill of type 6 with item type 3 is then summed over whatever remains in the
        // gift copy, and more than one such bill can add a summary.
        if (sendList.size() <= 0) {
            if (promotionList != null && promotionList.size() > 0 && sendProList.size() > 0) {
                for (PromotionBean promotionBean : promotionList) {
                    if (promotionBean.getBilltype() == 6 && promotionBean.getItemtype() == 3) {
                        if (judgeCanPromotion(memberDataBean, promotionBean)) {
                            getPromotionSendListFromMaster(sendProList, sendList, promotionBean, mCurrentPdList);
                        }
                    }
                }
            }
        }
        // The same rule applies to money-off and discount bills: whole-store bills of type 7 or 11
        // with item type 3 are tried only when the detail passes produced no reduce summary.
        if (reduceList.size() <= 0) {
            if (promotionList != null && promotionList.size() > 0 && redeceProList.size() > 0) {
                for (PromotionBean promotionBean : promotionList) {
                    if ((promotionBean.getBilltype() == 7 || promotionBean.getBilltype() == 11) && promotionBean.getItemtype() == 3) {
                        if (judgeCanPromotion(memberDataBean, promotionBean)) {
                            getPromotionReduceListFromMaster(redeceProList, reduceList, promotionBean, mCurrentPdList);
                        }
                    }
                }
            }
        }
    }

    private static void getPromotionReduceListFromMaster(List<ProductBean> redeceProList, List<ProductBean> reduceList,
                                                         PromotionBean promotionBean, List<ProductBean> mCurrentPdList) {
        // This path counts lines, not units: currentCount is the number of remaining lines, while
        // price is the sum of their final prices through CalcUtils.add.
        int currentCount = 0;
        double price = 0;
        for (ProductBean productBean : redeceProList) {
            price = CalcUtils.add(price, productBean.getFinalPrice());
            currentCount = currentCount + 1;
        }
        // The bill qualifies when the remaining total reaches upmoney. For example, a total of 120
        // against an upmoney of "100" gives 1.2 and passes. upmoney must parse as a number or
        // parseDouble throws.
        double upMoney = Double.parseDouble(promotionBean.getUpmoney());
        double value = price / upMoney;
        LogUtils.e("price-->>>" + price + "--upMoney-->>" + upMoney + "--value-->>>" + value);
        if (value >= 1) {

            // Every promotion-enabled line of the current cart gets flag 3, not just the lines
            // left in the working copy. A line that already carries flag 1 keeps it but is still
            // marked in promotion.
            for (ProductBean productBean : mCurrentPdList) {
                if (productBean.getPromotionflag() == 1) {
                    productBean.setInPromotion(true);
                    if (productBean.getBxxpxxflag() != 1)
                        productBean.setBxxpxxflag(3);
                }
            }

            // The all-store key makes setPromotionReduceList skip merging, so each qualifying
            // whole-store bill appends its own summary with receive rule 3.
            setPromotionReduceList(promotionBean, reduceList, "&￥全场￥&", 3, currentCount, price, false);
        }
    }

    private static void getPromotionChooseXListFromMaster(List<ProductBean> sendProList, List<ProductBean> chooseXList,
                                                          PromotionBean promotionBean, PromotionDetailBean promotionDetailBean,
                                                          List<ProductBean> mCurrentPdList) {
        // Unlike the reduce path, this path counts units. Each line's quantity is added and the
        // running sum is truncated to int after every addition.
        int currentCount = 0;
        double price = 0;
        for (ProductBean productBean : sendProList) {
            price = CalcUtils.add(price, productBean.getFinalPrice());
            currentCount = (int) (currentCount + productBean.getQty());
        }
        // Both thresholds come from the detail row: dcprice for money and limitnum for units. For
        // example, lines totalling 75 with 4 units against dcprice 60 and limitnum 3 give 1.25 and
        // 1.33, so both tests pass.
        double upMoney = Double.parseDouble(promotionDetailBean.getDcprice());
        double limitNum = Double.parseDouble(promotionDetailBean.getLimitnum());
        double value = price / upMoney;
        double value2 = currentCount / limitNum;
        LogUtils.e("price-->>>" + price + "--upMoney--->>>" + upMoney + "---priceValue-->>" + value + "---countValue-->>" + value2 + "----decMoney-->>>" + promotionBean.getDecmoney());
        if (value >= 1 && value2 >= 1) {
            // On success every promotion-enabled line of the current cart is flagged 4 unless it
            // already has flag 1.
            for (ProductBean productBean : mCurrentPdList) {
                if (productBean.getPromotionflag() == 1) {
                    productBean.setInPromotion(true);
                    if (productBean.getBxxpxxflag() != 1)
                        productBean.setBxxpxxflag(4);
                }
            }
            setPromotionChooseXList(promotionBean, promotionDetailBean, chooseXList,
                    "&￥全场￥&", 3, currentCount, price, false, "");
        }
    }

    private static void getPromotionSendListFromMaster(List<ProductBean> sendProList, List<ProductBean> sendList, PromotionBean promotionBean,
                                                       List<ProductBean> mCurrentPdList) {
        // Units and money are both summed here so that either threshold type can be tested below
        // against the same upmoney field.
        double currentCount = 0;
        double price = 0;
        for (ProductBean productBean : sendProList) {
            currentCount = currentCount + productBean.getQty();
            price = CalcUtils.add(price, productBean.getFinalPrice());
        }
        // fulltype 1 compares money with upmoney; any other value compares units with it. For
        // example, 5 units against an upmoney of "4" give 1.25 and qualify under the unit rule.
        if (promotionBean.getFulltype() == 1) {
            double value = price / (Double.parseDouble(promotionBean.getUpmoney()));
            if (value >= 1) {
                for (ProductBean productBean : mCurrentPdList) {
                    if (productBean.getPromotionflag() == 1) {
                        productBean.setInPromotion(true);
                        if (productBean.getBxxpxxflag() != 1)
                            productBean.setBxxpxxflag(2);
                    }
                }
                // The money branch passes fullType 1 and isNumFlag false. The unit branch below
                // passes 2 and true, which decides whether setPromotionSendList overwrites the
                // money or the count with the bill's accumulated total.
                setPromotionSendList(promotionBean, sendList, Double.parseDouble(promotionBean.getUpmoney()), price, currentCount, 1, false,
                        "&￥全场￥&");
            }
        } else {
            double value = currentCount / (Double.parseDouble(promotionBean.getUpmoney()));
            if (value >= 1) {
                for (ProductBean productBean : mCurrentPdList) {
                    if (productBean.getPromotionflag() == 1) {
                        productBean.setInPromotion(true);
                        if (productBean.getBxxpxxflag() != 1)
                            productBean.setBxxpxxflag(2);
                    }
                }
                setPromotionSendList(promotionBean, sendList, Double.parseDouble(promotionBean.getUpmoney()), price, currentCount, 2, true,
                        "&￥全场￥&");
            }
        }

    }

    /**
     * Runs one scope pass over all detail rows. It first reorders the shared detail list so that
     * rows with a product code come first, longest code first. Then, for each row with stopflag
     * "1", it finds the row's bill and dispatches by bill type to getPromotionListByConditions
     * with the gift or the reduce working copy. Keys matched in this pass are collected in two
     * local maps, and the lines they match are removed from the working copies at the end, so
     * later passes do not count them again.
     */
    private static void getPromotionSendListFromDetail(List<ProductBean> sendProList, List<ProductBean> redeceProList,
                                                       List<PromotionDetailBean> promotionDetailBeanList, List<PromotionBean> promotionList,
                                                       MemberDataBean memberDataBean, int type, List<ProductBean> sendList, List<ProductBean> reduceList,
                                                       List<ProductBean> chooseXList, boolean isFromSendOrReduce, List<ProductBean> mCurrentPdList) {
        if (promotionDetailBeanList != null && promotionDetailBeanList.size() > 0) {
            // Coded rows are pulled out and reinserted at the front, which keeps the relative
            // order of the remaining rows. The shared list is reordered in place on every pass.
            List<PromotionDetailBean> promotionDetailBeanList2 = new ArrayList<>();
            Iterator<PromotionDetailBean> promotionDetailBeanIterator = promotionDetailBeanList.iterator();
            while (promotionDetailBeanIterator.hasNext()) {
                PromotionDetailBean promotionDetailBean = promotionDetailBeanIterator.next();
                if (!TextUtils.isEmpty(promotionDetailBean.getProductcode())) {
                    promotionDetailBeanList2.add(promotionDetailBean);
                    promotionDetailBeanIterator.remove();
                }
            }
            if (promotionDetailBeanList2.size() > 0) {
                // Longer codes sort first; for example "010203" comes before "0102", which comes
                // before "01". A narrower type code is therefore evaluated before a broader prefix
                // that would also match the same line.
                Collections.sort(promotionDetailBeanList2,
                        (o1, o2) -> o2.getProductcode().length() - o1.getProductcode().length());
                promotionDetailBeanList.addAll(0, promotionDetailBeanList2);
            }
            // These local maps shadow the class-wide mapList. They only collect matched keys for
            // the removal at the end, one map for the gift copy and one for the reduce copy.
            Map<String, String> mapList = new HashMap<>();
            Map<String, String> ReducemapList = new HashMap<>();
            Iterator<PromotionDetailBean> iterator = promotionDetailBeanList.iterator();
            while (iterator.hasNext()) {
                PromotionDetailBean promotionDetailBean = iterator.next();
                // Only rows whose stopflag is "1" are evaluated, and only while bills remain. The
                // break below stops the scan at the first bill whose id equals the row's mbillid.
                if ("1".equals(promotionDetailBean.getStopflag()) && promotionList.size() > 0) {
                    Iterator<PromotionBean> iteratorTwo = promotionList.iterator();
                    while (iteratorTwo.hasNext()) {
                        PromotionBean billBean = iteratorTwo.next();
                        if (promotionDetailBean.getMbillid().equals(billBean.getBillid())) {
                            if (billBean.getBilltype() == 6) { //满赠活动
                                // On the first pass an ineligible bill and its row are both
                                // removed from the shared lists. Later rows and later passes then
                                // find no bill for that id and skip it, while later passes call
                                // straight through without checking eligibility again.
                                if (isFromSendOrReduce) {
                                    if (judgeCanPromotion(memberDataBean, billBean)) {
                                        getPromotionListByConditions(sendProList, type, sendList, mapList, promotionDetailBean, billBean, reduceList,
                                                chooseXList, 6, mCurrentPdList);
                                    } else {
                                        iterator.remove();
                                        iteratorTwo.remove();
                                    }
                                } else {
                                    getPromotionListByConditions(sendProList, type, sendList, mapList, promotionDetailBean, billBean, reduceList,
                                            chooseXList, 6, mCurrentPdList);
                                }
                            } else if (billBean.getBilltype() == 7 || billBean.getBilltype() == 11) { //满减活动
                                if (isFromSendOrReduce) {
                                    if (judgeCanPromotion(memberDataBean, billBean)) {
                                        // Here the bill's own type, 7 or 11, is passed, while the
                                        // later passes pass 7. Both values satisfy the reduce
                                        // checks downstream, and setPromotionReduceList reads the
                                        // type from the bill itself.
                                        getPromotionListByConditions(redeceProList, type, sendList, ReducemapList, promotionDetailBean, billBean, reduceList,
                                                chooseXList, billBean.getBilltype(), mCurrentPdList);
                                    } else {
                                        iterator.remove();
                                        iteratorTwo.remove();
                                    }
                                } else {
                                    getPromotionListByConditions(redeceProList, type, sendList, ReducemapList, promotionDetailBean, billBean, reduceList,
                                            chooseXList, 7, mCurrentPdList);
                                }
                            } else if (billBean.getBilltype() == 10) { //满选X
                                if (isFromSendOrReduce) {
                                    if (judgeCanPromotion(memberDataBean, billBean)) {
                                        // Choose-X bills use the reduce working copy and its
                                        // removal map, and only scope 3 acts on them.
                                        getPromotionListByConditions(redeceProList, type, sendList, ReducemapList, promotionDetailBean, billBean, reduceList,
                                                chooseXList, 10, mCurrentPdList);
                                    } else {
                                        iterator.remove();
                                        iteratorTwo.remove();
                                    }
                                } else {
                                    getPromotionListByConditions(redeceProList, type, sendList, ReducemapList, promotionDetailBean, billBean, reduceList,
                                            chooseXList, 10, mCurrentPdList);
                                }
                            } else {
                                // Rows of any other bill type are removed together with their bill
                                // on every pass, not only on the first.
                                iterator.remove();
                                iteratorTwo.remove();
                            }
                            break;
                        }
                    }
                }
            }
            // Claimed lines are dropped here, after every row of the pass has been evaluated.
            // getRemoveConditions matches only scopes 0, 1 and 2, so the vendor pass and the
            // choose-X pass leave the working copies unchanged.
            removeProductFromSelectedList(mapList, sendProList, type);
            removeProductFromSelectedList(ReducemapList, redeceProList, type);
        }
    }

    /**
     * @param billtype 满赠 6，满减 7/11，满选X 10
     */
    private static void getPromotionListByConditions(List<ProductBean> selectedList, int type, List<ProductBean> sendList,
                                                     Map<String, String> mapList, PromotionDetailBean promotionDetailBean, PromotionBean billBean,
                                                     List<ProductBean> reduceList, List<ProductBean> chooseXList, int billtype,
                                                     List<ProductBean> mCurrentPdList) {
        // Scopes 0, 1, 2 and 4 ignore choose-X bills, and scope 3 handles only choose-X bills.
        // Whole-store choose-X bills sum every remaining line, and choose-X bills of other item
        // types go to getPromotionChooseXByProduct. Gift and reduce bills that reach case 3 do
        // nothing.
        switch (type) {
            case 0:
                if (billtype == 10) return;
                getPromotionSendListByProduct(selectedList, sendList, mapList, promotionDetailBean, billBean, reduceList, chooseXList, billtype,
                        mCurrentPdList);
                break;
            case 1:
                if (billtype == 10) return;
                getPromotionSendListByProductType(selectedList, sendList, mapList, promotionDetailBean, billBean, reduceList, chooseXList, billtype,
                        mCurrentPdList);
                break;
            case 2:
                if (billtype == 10) return;
                getPromotionSendListByProductBrand(selectedList, sendList, mapList, promotionDetailBean, billBean, reduceList, chooseXList, billtype,
                        mCurrentPdList);
                break;
            case 3:
                if (billtype == 10) {
                    if (billBean.getItemtype() == 3) {
                        getPromotionChooseXListFromMaster(selectedList, chooseXList, billBean, promotionDetailBean, mCurrentPdList);
                    } else
                        getPromotionChooseXByProduct(selectedList, sendList, mapList, promotionDetailBean, billBean, reduceList, chooseXList, billtype,
                                mCurrentPdList);
                }
                break;
            case 4:
                if (billtype == 10) return;
                getPromotionSendListByProductGrocers(selectedList, sendList, mapList, promotionDetailBean, billBean, reduceList, chooseXList, billtype,
                        mCurrentPdList);
                break;
        }
    }

    private static void getPromotionSendListByProduct(List<ProductBean> selectedList, List<ProductBean> sendList,
                                                      Map<String, String> mapList, PromotionDetailBean promotionDetailBean, PromotionBean billBean,
                                                      List<ProductBean> reduceList, List<ProductBean> chooseXList, int billtype, List<ProductBean> mCurrentPdList) {
        // Acts only for bills with item type 0. Rows of other bills still reach this pass but are
        // ignored here.
        int detailItemId = billBean.getItemtype();
        if (detailItemId == 0) {
            String productid = promotionDetailBean.getProductid();
            if (selectedList != null && selectedList.size() > 0) {
                double currentCount = 0;
                double price = 0;
                int cuttrentCountType = 0;
                // Sums the units and money of every remaining line whose product id equals the
                // row's, using plain double addition for the money; cuttrentCountType counts the
                // matching lines.
                for (ProductBean productBean : selectedList) {
                    if (productBean.getProductid().equals(productid)) {
                        currentCount = currentCount + productBean.getQty();
                        price = price + productBean.getFinalPrice();
                        cuttrentCountType = cuttrentCountType + 1;
                    }
                }
                // Totals accumulate per bill id across rows. With upmoney 50 and two rows of one
                // bill whose products total 30 and 25, the first row saves 30 (0.6, not met) and
                // the second saves 55 (1.1, met). Only the second product id is keyed for removal,
                // while the bill's id list holds both ids.
                if (billtype == 7 || billtype == 11) {
                    double upMoney = Double.parseDouble(billBean.getUpmoney());
                    price = getValueFromMap(promotionDetailBean.getMbillid()) + price;
                    double value = price / upMoney;
                    LogUtils.e("price-->>>" + price + "--upMoney--->>>" + upMoney + "---value-->>" + value + "----decMoney-->>>" + billBean.getDecmoney());
                    // The total is saved before the threshold test, so a row that misses still
                    // adds to the bill's total for later rows.
                    saveMap(promotionDetailBean.getMbillid(), price);
                    saveProductIdList(promotionDetailBean.getMbillid(), productid);
                    if (value >= 1) {
                        mapList.put(productid, "1");
                        setSpecialFlagByProduct(mCurrentPdList, productid, 3);
                        setPromotionReduceList(billBean, reduceList, productid, 0, cuttrentCountType, price, false);
                    }
                } else {
                    // Gift bills split by fulltype: 1 accumulates money, and any other value
                    // accumulates units in the same per-bill slot.
                    if (billBean.getFulltype() == 1) {
                        double upMoney = Double.parseDouble(billBean.getUpmoney());
                        price = price + getValueFromMap(promotionDetailBean.getMbillid());
                        saveMap(promotionDetailBean.getMbillid(), price);
                        saveProductIdList(promotionDetailBean.getMbillid(), productid);
                        double value = price / upMoney;
                        if (value >= 1) {
                            mapList.put(productid, "1");
                            setSpecialFlagByProduct(mCurrentPdList, productid, 2);
                            setPromotionSendList(billBean, sendList, upMoney, price, currentCount, 1, false, productid);
                        }
                    } else {
                        double upMoney = Double.parseDouble(billBean.getUpmoney());
                        // In this branch the per-bill slot holds units, so setPromotionSendList is
                        // told to overwrite the count rather than the money.
                        currentCount = currentCount + getValueFromMap(promotionDetailBean.getMbillid());
                        saveMap(promotionDetailBean.getMbillid(), currentCount);
                        saveProductIdList(promotionDetailBean.getMbillid(), productid);
                        double value = currentCount / upMoney;
                        if (value >= 1) {
                            mapList.put(productid, "1");
                            setSpecialFlagByProduct(mCurrentPdList, productid, 2);
                            setPromotionSendList(billBean, sendList, upMoney, price, currentCount, 2, true, productid);
                        }
                    }
                }
            }
        }
    }

    private static void getPromotionChooseXByProduct(List<ProductBean> selectedList, List<ProductBean> sendList,
                                                     Map<String, String> mapList, PromotionDetailBean promotionDetailBean, PromotionBean billBean,
                                                     List<ProductBean> reduceList, List<ProductBean> chooseXList, int billtype, List<ProductBean> mCurrentPdList) {
        // The eligible keys come from the stored send rows for this bill, joined with commas by
        // item type: product codes for 1, product names for 2, and product ids for 0 and 4. For
        // example, ids A1 and B2 give "A1,B2". The query result is used without a null check.
        List<PromotionSendBean> promotionSendBeanList = PromotionSendDaoHelper.queryByBillIdtoId(billBean.getBillid());
        String typeIdOrBrand = "";
        if (promotionSendBeanList.size() > 0) {
            for (int i = 0; i < promotionSendBeanList.size(); i++) {
                switch (billBean.getItemtype()) {
                    case 1:
                        if (i == 0) {
                            typeIdOrBrand = typeIdOrBrand + promotionSendBeanList.get(i).getProductcode();
                        } else
                            typeIdOrBrand = typeIdOrBrand + "," + promotionSendBeanList.get(i).getProductcode();
                        break;
                    case 2:
                        if (i == 0) {
                            typeIdOrBrand = typeIdOrBrand + promotionSendBeanList.get(i).getProductname();
                        } else
                            typeIdOrBrand = typeIdOrBrand + "," + promotionSendBeanList.get(i).getProductname();
                        break;
                    case 0:
                    case 4:
                        if (i == 0) {
                            typeIdOrBrand = typeIdOrBrand + promotionSendBeanList.get(i).getProductid();
                        } else
                            typeIdOrBrand = typeIdOrBrand + "," + promotionSendBeanList.get(i).getProductid();
                        break;
                }
            }
        }
        LogUtils.e("getPromotionChooseXByProduct>>>" + typeIdOrBrand);
        List<ProductBean> tempList = new ArrayList<>();
        if (selectedList != null && selectedList.size() > 0) {
            double calcLastMoney = 0;//已经计算的购物车中的商品金额
            double currentCount = 0;
            double price = 0;
            int cuttrentCountType = 0;
            // Every matching line goes into tempList, and units, money and line count are summed
            // over all of them, whatever the limit.
            for (ProductBean productBean : selectedList) {
                switch (billBean.getItemtype()) {
                    case 1:
                        if (typeIdIsOk(typeIdOrBrand, productBean)) {
                            currentCount = currentCount + productBean.getQty();
                            price = CalcUtils.add(price, productBean.getFinalPrice());
                            cuttrentCountType = cuttrentCountType + 1;
                            tempList.add(productBean);
                        }
                        break;
                    case 2:
                        if (brandIsOk(typeIdOrBrand, productBean)) {
                            currentCount = currentCount + productBean.getQty();
                            price = CalcUtils.add(price, productBean.getFinalPrice());
                            cuttrentCountType = cuttrentCountType + 1;
                            tempList.add(productBean);
                        }
                        break;
                    case 4:
                        if (grocersIsOk(typeIdOrBrand, productBean)) {
                            currentCount = currentCount + productBean.getQty();
                            price = CalcUtils.add(price, productBean.getFinalPrice());
                            cuttrentCountType = cuttrentCountType + 1;
                            tempList.add(productBean);
                        }
                        break;
                    case 0:
                        if (productIsOk(typeIdOrBrand, productBean)) {
                            currentCount = currentCount + productBean.getQty();
                            price = CalcUtils.add(price, productBean.getFinalPrice());
                            cuttrentCountType = cuttrentCountType + 1;
                            tempList.add(productBean);
                        }
                        break;
                }
            }
            LogUtils.e("根据分类筛选得商品>>>tempList" + tempList.size());

            // Sorting by unit price, highest first, fills the limit from the most expensive units.
            Collections.sort(tempList, (o1, o2) -> Double.compare(o2.getFinalPrice() / o2.getQty(), o1.getFinalPrice() / o1.getQty()));
            double dcprice = Double.parseDouble(promotionDetailBean.getDcprice());  //满足多少钱
            double limitnum = Double.parseDouble(promotionDetailBean.getLimitnum());//可选择数量 购物车选择的数量可能超过活动规定的可选择数量，需要提前判断。只计算前多少个
            double value2 = currentCount / limitnum;
            // The money test counts only up to limitnum units. If the matched lines hold fewer
            // units than limitnum, calcLastMoney stays 0 and the bill cannot qualify.
            if (value2 >= 1) {
                double tempNum = 0;
                // Worked trace with limitnum 3: line A has 2 units totalling 40, and line B has 4
                // units totalling 48. For A, 2 minus 3 free slots is below 1, so all 40 is taken
                // and tempNum becomes 2. For B, 4 minus 1 is 3, so only one unit at 12 is taken,
                // giving 52 and tempNum 3, and later lines are skipped.
                for (ProductBean productBean : tempList) {
                    if (tempNum < Double.parseDouble(promotionDetailBean.getLimitnum())) {
                        //如果商品的数量 大于 可选商品总数。则提前计算
                        if (productBean.getQty() - (Double.parseDouble(promotionDetailBean.getLimitnum()) - tempNum) >= 1) {
                            double perPrice = CalcUtils.divideV2(productBean.getFinalPrice(), productBean.getQty());
                            // The partial amount is rounded to two decimals. Locale.US keeps the
                            // decimal point as a dot, so parseDouble can read the formatted string
                            // back.
                            double finishCalcMoney = Double.parseDouble(String.format(Locale.US, "%.2f", CalcUtils.multiply((Double.parseDouble(promotionDetailBean.getLimitnum()) - tempNum), perPrice)));
                            calcLastMoney = calcLastMoney + finishCalcMoney;
                            // Setting tempNum to the limit ends the selection for every later
                            // line.
                            tempNum = Double.parseDouble(promotionDetailBean.getLimitnum());
                        } else {
                            // A line is taken whole when it exceeds the remaining slots by less
                            // than one unit.
                            tempNum = tempNum + productBean.getQty();
                            calcLastMoney = calcLastMoney + productBean.getFinalPrice();
                        }
                    }
                }
            }
            LogUtils.e("getPromotionChooseXByProduct 已经计算得金额 hasCalMoney>>>" + calcLastMoney);

            // The bill qualifies when the money of the selected units reaches dcprice and the
            // total matched units reach limitnum. With the trace above and dcprice 50, 52 / 50
            // passes. The summary records the full matched money and line count, not the selected
            // money.
            double value = calcLastMoney / dcprice;
            if (value >= 1 && value2 >= 1) {
                // The whole joined key string becomes the removal key. getRemoveConditions does
                // not match scope 3, so no line is removed for it.
                mapList.put(typeIdOrBrand, "1");
                setSpecialFlagByChooseX(mCurrentPdList, billBean, typeIdOrBrand, 4);
                setPromotionChooseXList(billBean, promotionDetailBean, chooseXList, typeIdOrBrand, billBean.getItemtype(), cuttrentCountType, price,
                        false, typeIdOrBrand);
            }
        }
    }

    /**
     * A line matches when its product id equals any comma-separated key exactly.
     */
    private static boolean productIsOk(String typeIdOrBrand, ProductBean productBean) {
        String[] split = typeIdOrBrand.split(",");
        boolean isOk = false;
        for (int i = 0; i < split.length; i++) {
            if (split[i].equals(productBean.getProductid())) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    /**
     * Prefix match: a line matches when its type id starts with any key. For example, key "01"
     * matches the type ids "01" and "0105".
     */
    private static boolean typeIdIsOk(String typeIdOrBrand, ProductBean productBean) {
        String[] split = typeIdOrBrand.split(",");
        boolean isOk = false;
        for (int i = 0; i < split.length; i++) {
            if (productBean.getTypeid().equals(split[i]) || productBean.getTypeid().startsWith(split[i])) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    /**
     * Exact brand-name match. equals is called on the line's brand name, so that name must be
     * non-null.
     */
    private static boolean brandIsOk(String typeIdOrBrand, ProductBean productBean) {
        String[] split = typeIdOrBrand.split(",");
        boolean isOk = false;
        for (int i = 0; i < split.length; i++) {
            if (productBean.getBrandname().equals(split[i])) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    /**
     * Exact vendor-id match, tested from the key side, so a line with a null vendor id does not
     * match.
     */
    private static boolean grocersIsOk(String typeIdOrBrand, ProductBean productBean) {
        String[] split = typeIdOrBrand.split(",");
        boolean isOk = false;
        for (int i = 0; i < split.length; i++) {
            if (split[i].equals(productBean.getVendorid())) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    private static void getPromotionSendListByProductType(List<ProductBean> selectedList, List<ProductBean> sendList,
                                                          Map<String, String> mapList, PromotionDetailBean promotionDetailBean, PromotionBean billBean,
                                                          List<ProductBean> reduceList, List<ProductBean> chooseXList, int billtype, List<ProductBean> mCurrentPdList) {
        // Follows the same flow as the product-id scope, but lines match by type-id prefix. In the
        // reduce branch, matched lines are also removed from the working copy at once, so later
        // type rows in this pass, such as broader prefixes sorted after narrower ones, no longer
        // see them.
        int detailItemId = billBean.getItemtype();
        if (detailItemId == 1) {
            String productcode = promotionDetailBean.getProductcode();
            if (selectedList != null && selectedList.size() > 0) {
                double price = 0;
                double currentCount = 0;
                int cuttrentCountType = 0;
                for (ProductBean productBean : selectedList) {
                    if (productBean.getTypeid().equals(productcode) || productBean.getTypeid().startsWith(productcode)) {
                        currentCount = currentCount + productBean.getQty();
                        price = CalcUtils.add(price, productBean.getFinalPrice());
                        cuttrentCountType = cuttrentCountType + 1;
                    }
                }
                if (billtype == 7 || billtype == 11) {
                    double upMoney = Double.parseDouble(billBean.getUpmoney());
                    price = getValueFromMap(promotionDetailBean.getMbillid()) + price;
                    saveMap(promotionDetailBean.getMbillid(), price);
                    saveProductIdList(promotionDetailBean.getMbillid(), productcode);
                    double value = price / upMoney;
                    if (value >= 1) {
                        mapList.put(productcode, "1");
                        setSpecialFlagByType(mCurrentPdList, productcode, 3);
                        setPromotionReduceList(billBean, reduceList, productcode, 1, cuttrentCountType, price, false);
                        // The immediate removal uses the whole local key map, so keys matched
                        // earlier in the pass are applied again. Their lines are already gone, so
                        // nothing more is removed for them.
                        removeProductFromSelectedList(mapList, selectedList, 1);
                    }
                } else {
                    if (billBean.getFulltype() == 1) {
                        double upMoney = Double.parseDouble(billBean.getUpmoney());
                        price = price + getValueFromMap(promotionDetailBean.getMbillid());
                        saveMap(promotionDetailBean.getMbillid(), price);
                        saveProductIdList(promotionDetailBean.getMbillid(), productcode);
                        double value = price / upMoney;
                        if (value >= 1) {
                            mapList.put(productcode, "1");
                            setSpecialFlagByType(mCurrentPdList, productcode, 2);
                            setPromotionSendList(billBean, sendList, upMoney, price, currentCount, 1, false, productcode);
                        }
                    } else {
                        double upMoney = Double.parseDouble(billBean.getUpmoney());
                        currentCount = currentCount + getValueFromMap(promotionDetailBean.getMbillid());
                        saveMap(promotionDetailBean.getMbillid(), currentCount);
                        saveProductIdList(promotionDetailBean.getMbillid(), productcode);
                        double value = currentCount / upMoney;
                        if (value >= 1) {
                            mapList.put(productcode, "1");
                            setSpecialFlagByType(mCurrentPdList, productcode, 2);
                            setPromotionSendList(billBean, sendList, upMoney, price, currentCount, 2, true, productcode);
                        }
                    }
                }
            }
        }
    }

    private static void getPromotionSendListByProductBrand(List<ProductBean> selectedList, List<ProductBean> sendList,
                                                           Map<String, String> mapList, PromotionDetailBean promotionDetailBean, PromotionBean billBean,
                                                           List<ProductBean> reduceList, List<ProductBean> chooseXList, int billtype, List<ProductBean> mCurrentPdList) {
        // Matches lines by exact brand name against the row's productname. Otherwise it follows
        // the product-id scope: reduce bills total money, and gift bills total money or units by
        // fulltype, all accumulated per bill id.
        int detailItemId = billBean.getItemtype();
        if (detailItemId == 2) {
            String productname = promotionDetailBean.getProductname();
            if (selectedList != null && selectedList.size() > 0) {
                double currentCount = 0;
                double price = 0;
                int cuttrentCountType = 0;
                for (ProductBean productBean : selectedList) {
                    if (productBean.getBrandname().equals(productname)) {
                        currentCount = currentCount + productBean.getQty();
                        price = CalcUtils.add(price, productBean.getFinalPrice());
                        cuttrentCountType = cuttrentCountType + 1;
                    }
                }
                if (billtype == 7 || billtype == 11) {
                    double upMoney = Double.parseDouble(billBean.getUpmoney());
                    price = getValueFromMap(promotionDetailBean.getMbillid()) + price;
                    saveMap(promotionDetailBean.getMbillid(), price);
                    saveProductIdList(promotionDetailBean.getMbillid(), productname);
                    double value = price / upMoney;
                    if (value >= 1) {
                        mapList.put(productname, "1");
                        setSpecialFlagByBrand(mCurrentPdList, productname, 3);
                        setPromotionReduceList(billBean, reduceList, productname, 2, cuttrentCountType, price, false);
                    }
                } else {
                    if (billBean.getFulltype() == 1) {
                        double upMoney = Double.parseDouble(billBean.getUpmoney());
                        price = price + getValueFromMap(promotionDetailBean.getMbillid());
                        saveMap(promotionDetailBean.getMbillid(), price);
                        saveProductIdList(promotionDetailBean.getMbillid(), productname);
                        double value = price / upMoney;
                        if (value >= 1) {
                            mapList.put(productname, "1");
                            setSpecialFlagByBrand(mCurrentPdList, productname, 2);
                            setPromotionSendList(billBean, sendList, upMoney, price, currentCount, 1, false, productname);
                        }
                    } else {
                        double upMoney = Double.parseDouble(billBean.getUpmoney());
                        currentCount = currentCount + getValueFromMap(promotionDetailBean.getMbillid());
                        saveMap(promotionDetailBean.getMbillid(), currentCount);
                        saveProductIdList(promotionDetailBean.getMbillid(), productname);
                        double value = currentCount / upMoney;
                        if (value >= 1) {
                            mapList.put(productname, "1");
                            setSpecialFlagByBrand(mCurrentPdList, productname, 2);
                            setPromotionSendList(billBean, sendList, upMoney, price, currentCount, 2, true, productname);
                        }
                    }
                }
            }
        }
    }

    private static void getPromotionSendListByProductGrocers(List<ProductBean> selectedList, List<ProductBean> sendList,
                                                             Map<String, String> mapList, PromotionDetailBean promotionDetailBean, PromotionBean billBean,
                                                             List<ProductBean> reduceList, List<ProductBean> chooseXList, int billtype, List<ProductBean> mCurrentPdList) {
        // Matches the row's productid against each line's vendor id. Lines matched here are keyed,
        // but getRemoveConditions has no case for scope 4, so they stay in the working copy for
        // the choose-X pass.
        int detailItemId = billBean.getItemtype();
        if (detailItemId == 4) {
            String productid = promotionDetailBean.getProductid();
            int cuttrentCountType = 0;
            if (selectedList != null && selectedList.size() > 0) {
                double price = 0;
                double currentCount = 0;
                for (ProductBean productBean : selectedList) {
                    if (productid.equals(productBean.getVendorid())) {
                        price = CalcUtils.add(price, productBean.getFinalPrice());
                        currentCount = currentCount + productBean.getQty();
                        cuttrentCountType = cuttrentCountType + 1;
                    }
                }
                if (billtype == 7 || billtype == 11) {
                    double upMoney = Double.parseDouble(billBean.getUpmoney());
                    price = getValueFromMap(promotionDetailBean.getMbillid()) + price;
                    saveMap(promotionDetailBean.getMbillid(), price);
                    saveProductIdList(promotionDetailBean.getMbillid(), productid);
                    double value = price / upMoney;
                    if (value >= 1) {
                        mapList.put(productid, "1");
                        setSpecialFlagByGrocers(mCurrentPdList, productid, 3);
                        setPromotionReduceList(billBean, reduceList, productid, 4, cuttrentCountType, price, false);
                    }
                } else {
                    if (billBean.getFulltype() == 1) {
                        double upMoney = Double.parseDouble(billBean.getUpmoney());
                        price = price + getValueFromMap(promotionDetailBean.getMbillid());
                        saveMap(promotionDetailBean.getMbillid(), price);
                        saveProductIdList(promotionDetailBean.getMbillid(), productid);
                        double value = price / upMoney;
                        if (value >= 1) {
                            mapList.put(productid, "1");
                            setSpecialFlagByGrocers(mCurrentPdList, productid, 2);
                            setPromotionSendList(billBean, sendList, upMoney, price, currentCount, 1, false, productid);
                        }
                    } else {
                        double upMoney = Double.parseDouble(billBean.getUpmoney());
                        currentCount = currentCount + getValueFromMap(promotionDetailBean.getMbillid());
                        saveMap(promotionDetailBean.getMbillid(), currentCount);
                        saveProductIdList(promotionDetailBean.getMbillid(), productid);
                        double value = currentCount / upMoney;
                        if (value >= 1) {
                            mapList.put(productid, "1");
                            setSpecialFlagByGrocers(mCurrentPdList, productid, 2);
                            setPromotionSendList(billBean, sendList, upMoney, price, currentCount, 2, true, productid);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes every line that matches any key in the map under the scope's rule. Nothing happens
     * when the map or the list is empty.
     */
    private static void removeProductFromSelectedList(Map<String, String> mapList, List<ProductBean> selectedList, int type) {
        if (mapList.size() > 0 && selectedList != null && selectedList.size() > 0) {
            for (String idOrBrand : mapList.keySet()) {
                toRemoveProduct(idOrBrand, selectedList, type);
            }
        }
    }

    /**
     * The iterator's own remove is used, so the list can shrink while it is walked without a
     * ConcurrentModificationException.
     */
    private static void toRemoveProduct(String idOrBrand, List<ProductBean> selectedList, int type) {
        Iterator<ProductBean> iterator = selectedList.iterator();
        while (iterator.hasNext()) {  //移除掉参加了活动的商品
            ProductBean productBean = iterator.next();
            boolean isOk = getRemoveConditions(productBean, idOrBrand, type);
            if (isOk) {
                iterator.remove();
            }
        }
    }

    /**
     * Type ids match by prefix, following the same rule as typeIdIsOk and the type scope. Any
     * other scope returns false.
     */
    private static boolean getRemoveConditions(ProductBean productBean, String idOrBrand, int type) {
        boolean isRemove = false;
        switch (type) {
            case 0:
                isRemove = productBean.getProductid().equals(idOrBrand);
                break;
            case 1:
                isRemove = productBean.getTypeid().equals(idOrBrand) || productBean.getTypeid().startsWith(idOrBrand);
                break;
            case 2:
                isRemove = productBean.getBrandname().equals(idOrBrand);
                break;
        }
        return isRemove;
    }

    /**
     * The caller's list is filtered in place, leaving only lines with promotion flag 1.
     */
    private static void filterNotPromotionProduct(List<ProductBean> selectedList) {
        Iterator<ProductBean> iterator = selectedList.iterator();
        while (iterator.hasNext()) {
            ProductBean next = iterator.next();
            if (next.getPromotionflag() != 1) {
                iterator.remove();
            }
        }
    }

    /**
     * A bill is eligible only when every check passes in turn. Its status must be 1, and
     * UIUtils.timeIsOk must accept the current time against the date range and the start and end
     * times. The weekday from TimeUtils, unless it is -1, must appear in effectday, the store must
     * match, and the member rule must pass.
     */
    private static boolean judgeCanPromotion(MemberDataBean memberDataBean, PromotionBean promotionBean) {
        boolean isOk = false; //判断是否可以参加活动
        if (promotionBean.getStatus() == 1) {
            //判断时间是否OK
            long mDataTime = System.currentTimeMillis();
            // Only the first ten characters of each date are read, as yyyy-MM-dd; a date shorter
            // than ten characters makes substring throw.
            boolean timeFlag = UIUtils.timeIsOk(promotionBean.getStartdate().substring(0, 10), promotionBean.getEnddate().substring(0, 10)
                    , promotionBean.getStarttime(), promotionBean.getEndtime(), "yyyy-MM-dd", mDataTime);
            if (timeFlag) {
                int week = TimeUtils.getWeekByTime(mDataTime);
                if (week != -1)
                    if (promotionBean.getEffectday().contains("" + week)) {
                        String mStoreName = (String) SharedPreferencesUtils.get("store_name", "");
                        // The bill's store field is compared with the value saved under
                        // store_name. The two all-store literals accept any store.
                        if ("全部门店|".equals(promotionBean.getMdstore())
                                || "全部门店".equals(promotionBean.getMdstore())
                                || mStoreName.equals(promotionBean.getMdstore())) {
                            //判断是否指定门店 满足门店条件下 再判断 会员
                            if ((promotionBean.getSalebound() == 1) || (promotionBean.getSalebound() == 2 ?
                                    memberDataBean == null : memberDataBean != null && (promotionBean.getViptypeid().equals("0")
                                    || promotionBean.getViptypeid().equals(memberDataBean.getTypeid())))) {
                                isOk = true;//会员条件也判断完毕
                            }
                        } else {
                            // For bills not matched by store name, RetailPayUtils.storeIsOk
                            // decides by bill id, and the same member rule then applies.
                            if (RetailPayUtils.storeIsOk(promotionBean.getBillid())) { //判断活动是否适用此门店
                                if ((promotionBean.getSalebound() == 1) || (promotionBean.getSalebound() == 2 ?
                                        memberDataBean == null : memberDataBean != null && (promotionBean.getViptypeid().equals("0")
                                        || promotionBean.getViptypeid().equals(memberDataBean.getTypeid())))) {
                                    isOk = true;//会员条件也判断完毕
                                }
                            }
                        }
                    }
            }
        }
        return isOk;
    }

    /**
     * 满减
     *
     * @param mapKey 全场活动时为 &￥全场￥&
     */
    private static void setPromotionReduceList(PromotionBean promotionBean, List<ProductBean> billBeanList, String mapKey, int receiveRule,
                                               int currentCount, double price, boolean isNumFlag) {
        //装载满减活动信息
        ProductBean PromotionR = new ProductBean();
        // Bill type 11 records promotion type and flag 11, and type 7 records 3. For any other
        // type both stay at their defaults and decMoney is not set.
        if (promotionBean.getBilltype() == 11) {
            PromotionR.setPromotionType(11);
            PromotionR.setBxxpxxflag(11);
        } else if (promotionBean.getBilltype() == 7) {
            PromotionR.setPromotionType(3);
            PromotionR.setBxxpxxflag(3);
        }
        PromotionR.setFbillid(promotionBean.getBillid());//属于哪个主表订单
        PromotionR.setPromotionName(promotionBean.getBillname());
        // upmoney must parse as a number. The description prints the parsed double, so upmoney
        // "100" with decmoney "20" reads 满100.0减20.
        PromotionR.setUpMoney(Double.parseDouble(promotionBean.getUpmoney())); //活动需求条件
        if (promotionBean.getBilltype() == 11) {
            PromotionR.setDecMoney(Double.parseDouble(promotionBean.getDecmoney())); //活动优惠
            PromotionR.setPromotionDes("满" + PromotionR.getUpMoney() + "享折扣" + promotionBean.getDecmoney());
        } else if (promotionBean.getBilltype() == 7) {
            PromotionR.setDecMoney(Double.parseDouble(promotionBean.getDecmoney())); //活动优惠
            PromotionR.setPromotionDes("满" + PromotionR.getUpMoney() + "减" + promotionBean.getDecmoney());
        }
        PromotionR.setBuySendAddCountFlag(promotionBean.getRepeatpresent() == 1);//是否加重  0、否 1、是
        PromotionR.setCurrentCount(currentCount);//本次满足数量
        PromotionR.setCurrentMoney(price);//本次满足价格是几元，即：实际用现价商品金额是几元
        PromotionR.setPromotionTypeName(getProductIdList(promotionBean.getBillid()));
        PromotionR.setType(receiveRule);//活动范围 0商品 1分类 2品牌 3全场 4供应商
        // When the bill has an accumulated total, that total replaces the money, or the count when
        // isNumFlag is true. Every call in this class passes false, so the money is replaced.
        double value = getValueFromMap(promotionBean.getBillid());
        if (value != 0)
            if (isNumFlag) {
                PromotionR.setCurrentCount(value);
            } else {
                PromotionR.setCurrentMoney(value);
            }
        boolean containId = false; //集合中是否有相同的条码或者类型
        boolean containBillId = false;//活动是否已在集合中
        // Whole-store summaries skip the merge and are always appended.
        if (billBeanList.size() > 0 && !"&￥全场￥&".equals(mapKey)) { //集合中已经有商品添加 账单不为空再添加
            for (ProductBean next : billBeanList) {
                // An existing summary of the same bill gets the latest key list and total, and it
                // blocks a new entry.
                if (promotionBean.getBillid().equals(next.getFbillid())) {
                    next.setPromotionTypeName(PromotionR.getPromotionTypeName());
                    if (value != 0) {
                        if (isNumFlag) {
                            next.setCurrentCount(value);
                        } else {
                            next.setCurrentMoney(value);
                        }
                    }
                    containBillId = true;
                }
                // For a summary with the same key list and bill, the higher upMoney wins, and on a
                // tie the higher decMoney. For example, an existing 100/10 against a new 100/15
                // takes 15.
                if (next.getPromotionTypeName().equals(PromotionR.getPromotionTypeName()) && next.getFbillid().equals(PromotionR.getFbillid())) {
                    if (PromotionR.getUpMoney() > next.getUpMoney()) { //判断是否重复的商品 条码 选择比较值大的值的一条信息
                        next.setUpMoney(PromotionR.getUpMoney());
                        next.setDecMoney(PromotionR.getDecMoney());
                        next.setPromotionName(PromotionR.getPromotionName());
                    } else {
                        if (PromotionR.getUpMoney() == next.getUpMoney()) {
                            if (PromotionR.getDecMoney() > next.getDecMoney()) {
                                next.setUpMoney(PromotionR.getUpMoney());
                                next.setDecMoney(PromotionR.getDecMoney());
                                next.setPromotionName(PromotionR.getPromotionName());
                            }
                        }
                    }
                    containId = true;
                }
            }
        }
        if (!containId && !containBillId) {
            billBeanList.add(PromotionR);
        }
    }

    /**
     * 满选X
     */
    private static void setPromotionChooseXList(PromotionBean promotionBean, PromotionDetailBean promotionDetailBean, List<ProductBean> chooseXList, String mapKey,
                                                int receiveRule, int currentCount, double price, boolean isNumFlag, String typeIdOrBrand) {
        //装载满选X活动信息
        ProductBean promotionR = new ProductBean();
        // Choose-X summaries carry type and flag 4 and the detail row's dcprice and limitnum. Each
        // call appends a new entry without merging, so a bill matched twice appears twice.
        promotionR.setPromotionType(4);
        promotionR.setBxxpxxflag(4);
        promotionR.setFbillid(promotionBean.getBillid());//属于哪个主表订单
        promotionR.setPromotionName(promotionBean.getBillname());
        promotionR.setDcprice(Double.parseDouble(promotionDetailBean.getDcprice()));
        promotionR.setLimitnum(Double.parseDouble(promotionDetailBean.getLimitnum()));
        promotionR.setPromotionDes("满" + promotionR.getDcprice() + "选" + promotionR.getLimitnum()); //活动优惠
        promotionR.setBuySendAddCountFlag(false);//是否加重  0、否 1、是
        promotionR.setCurrentCount(currentCount);//本次满足数量
        promotionR.setCurrentMoney(price);//本次满足价格是几元，即：实际用现价商品金额是几元
        promotionR.setPromotionTypeName(typeIdOrBrand);
        promotionR.setType(receiveRule);//活动范围 0商品 1分类 2品牌 3全场 4供应商
        chooseXList.add(promotionR);
    }

    /**
     * 满N送商品
     *
     * @param isNumFlag 是否为 计件。默认为false
     */
    private static void setPromotionSendList(PromotionBean promotionBean, List<ProductBean> sendList, double upMoney, double price, double
            currentCount, int fullType, boolean isNumFlag, String mapKey) {
        //装载赠品活动信息
        ProductBean promotionR = new ProductBean();
        // Gift summaries carry type and flag 2, plus the fullType passed in: 1 for money, 2 for
        // units.
        promotionR.setFbillid(promotionBean.getBillid()); //赠送品属于哪个主表订单
        promotionR.setPromotionType(2);//2为满x送、换购   3为满减 4 为满选X 11为满折扣
        promotionR.setBxxpxxflag(2);
        promotionR.setPromotionName(promotionBean.getBillname());//赠送品所属活动命名
        promotionR.setPromotionDes("满x送商品");
        promotionR.setPrivilege(promotionBean.getPrivilege()); //赠送活动策略
        promotionR.setBuySendAddCountFlag(promotionBean.getRepeatpresent() == 1);//0、否 1、是
        promotionR.setFullType(fullType);//是以满多少元送还是多少件 1为金额 2为商品件数
        promotionR.setPromotionTypeName(getProductIdList(promotionBean.getBillid()));
        promotionR.setCurrentCount(currentCount);//实际商品件数
        promotionR.setCurrentMoney(price);  //实际商品金额
        promotionR.setUpMoney(upMoney);
        // The bill's accumulated total replaces the count when isNumFlag is true, and the money
        // otherwise. A total of exactly 0 is treated like no entry, so the values passed in stay.
        double value = getValueFromMap(promotionBean.getBillid());//相同活动之前参与活动的金额或者件数
        if (value != 0) //首先表示购物车有之前已经参加活动的商品.
            if (isNumFlag) { //计件时更新件数，否则更新金额
                promotionR.setCurrentCount(value);
            } else {
                promotionR.setCurrentMoney(value);
            }
        boolean containId = false; //集合中是否已有相同活动
        // Only one summary per bill id is kept. An existing summary is refreshed with the latest
        // key list and total instead of adding another.
        if (sendList.size() > 0) {
            for (ProductBean next : sendList) {
                if (promotionBean.getBillid().equals(next.getFbillid())) {
                    next.setPromotionTypeName(promotionR.getPromotionTypeName());
                    if (value != 0) {
                        if (isNumFlag) { //计件时更新件数，否则更新金额
                            next.setCurrentCount(value);
                        } else {
                            next.setCurrentMoney(value);
                        }
                    }
                    containId = true;
                }
            }
        }
        if (!containId) { //不包含 添加
            sendList.add(promotionR);
        }
    }

    /**
     * 保存一个单据累计的数量或金额，调用方负责叠加
     */
    private static void saveMap(String lstBillID, double value) {
        mapList.put(lstBillID, value);
    }

    /**
     * Returns the bill's saved total, or 0 when the bill id has no entry. The value is unboxed
     * from the stored Double.
     */
    private static double getValueFromMap(String lstBillID) {
        boolean isBillIDHas = false;
        if (mapList.size() > 0) {
            Set<String> strings = mapList.keySet();
            for (String next : strings) {
                if (next.equals(lstBillID)) {
                    isBillIDHas = true;
                }
            }
            if (isBillIDHas) {
                return mapList.get(lstBillID);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the bill's comma-joined key list, or an empty string when no list was saved for it.
     */
    private static String getProductIdList(String billID) {
        String str = "";
        if (productIdList.size() > 0) { //取该单据之前保存的逗号分隔的id
            Set<String> strings = productIdList.keySet();
            for (String next : strings) {
                if (billID.equals(next)) {
                    str = productIdList.get(next);
                    break;
                }
            }
        }
        return str;
    }

    /**
     * Appends with a comma and keeps duplicates; for example, saving P1, P2, then P1 for one bill
     * yields "P1,P2,P1".
     */
    private static void saveProductIdList(String billID, String productID) {
        boolean isBillIDHave = false;//判断是否有billID
        if (productIdList.size() > 0) {
            Set<String> strings = productIdList.keySet();
            for (String next : strings) {
                if (billID.equals(next)) {
                    isBillIDHave = true;  //表示有重复  用逗号隔开追加即可
                    break;
                }
            }
            if (isBillIDHave) {
                productIdList.put(billID, productIdList.get(billID) + "," + productID);
            } else {
                productIdList.put(billID, productID);
            }
        } else {
            productIdList.put(billID, productID);
        }
    }

    /**
     * Flags the promotion-enabled lines of the current cart that have the given product id. A line
     * already flagged 1 keeps that flag but is still marked in promotion.
     */
    private static void setSpecialFlagByProduct(List<ProductBean> mCurrentPdList, String productid, int flag) {
        for (ProductBean productBean : mCurrentPdList) {
            if (productBean.getPromotionflag() == 1 && productid.equals(productBean.getProductid())) {
                productBean.setInPromotion(true);
                if (productBean.getBxxpxxflag() != 1)
                    productBean.setBxxpxxflag(flag);
            }
        }
    }

    /**
     * Same as the product version, but matches lines by type-id prefix.
     */
    private static void setSpecialFlagByType(List<ProductBean> mCurrentPdList, String productcode, int flag) {
        for (ProductBean productBean : mCurrentPdList) {
            if (productBean.getPromotionflag() == 1 && (productBean.getTypeid().equals(productcode) || productBean.getTypeid().startsWith
                    (productcode))) {
                productBean.setInPromotion(true);
                if (productBean.getBxxpxxflag() != 1)
                    productBean.setBxxpxxflag(flag);
            }
        }
    }

    /**
     * Choose-X flags match each line against the joined keys by the bill's item type.
     */
    private static void setSpecialFlagByChooseX(List<ProductBean> mCurrentPdList, PromotionBean billBean, String typeIdOrBrand, int flag) {
        for (ProductBean productBean : mCurrentPdList) {
            // Lines without promotion flag 1 are never flagged, whatever their keys match.
            if (productBean.getPromotionflag() != 1) continue;
            boolean isOk;
            switch (billBean.getItemtype()) {
                case 1:
                    isOk = typeIdIsOk(typeIdOrBrand, productBean);
                    break;
                case 2:
                    isOk = brandIsOk(typeIdOrBrand, productBean);
                    break;
                case 4:
                    isOk = grocersIsOk(typeIdOrBrand, productBean);
                    break;
                // Item types other than 1, 2 and 4 match by product id, which covers the ids that
                // getPromotionChooseXByProduct joins for type 0.
                default:
                    isOk = productIsOk(typeIdOrBrand, productBean);
                    break;
            }
            if (isOk) {
                productBean.setInPromotion(true);
                if (productBean.getBxxpxxflag() != 1)
                    productBean.setBxxpxxflag(flag);
            }
        }
    }

    /**
     * Exact brand-name match, tested from the row side, so a line with a null brand name is
     * skipped instead of failing.
     */
    private static void setSpecialFlagByBrand(List<ProductBean> mCurrentPdList, String productname, int flag) {
        for (ProductBean productBean : mCurrentPdList) {
            if (productBean.getPromotionflag() == 1 && productname.equals(productBean.getBrandname())) {
                productBean.setInPromotion(true);
                if (productBean.getBxxpxxflag() != 1)
                    productBean.setBxxpxxflag(flag);
            }
        }
    }

    /**
     * Matches the detail row's product id against each line's vendor id, the same rule as the
     * vendor scope.
     */
    private static void setSpecialFlagByGrocers(List<ProductBean> mCurrentPdList, String productid, int flag) {
        for (ProductBean productBean : mCurrentPdList) {
            if (productBean.getPromotionflag() == 1 && productid.equals(productBean.getVendorid())) {
                productBean.setInPromotion(true);
                if (productBean.getBxxpxxflag() != 1)
                    productBean.setBxxpxxflag(flag);
            }
        }
    }
}
