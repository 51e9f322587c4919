/*
 * Works out the gift lines for buy-X-get-Y promotions. First, items not flagged for promotion are
 * dropped from the selected list. Then each active detail row is paired with its type-5 master
 * bill, and judgeCanPromotion checks the status, date, weekday, store and customer rules. For each
 * pair that passes, getPromotionListByConditions counts the bought quantity; once it reaches the
 * threshold, it marks matching catalogue products and has createBuyOneSendOne append a cloned gift
 * product to the shared send list. Both selectedList and productList are changed in place.
 */
package com.jalrevo.retail.util;

import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuyOneSendOneUtils {


    /**
     * Returns null when no selected item is flagged for promotion, and otherwise a list that may
     * be empty when no promotion qualifies, so callers must handle both results.
     */
    public static List<ProductBean> getBuyOneSendOneList(List<ProductBean> selectedList, List<PromotionBean> masterList, List<PromotionDetailBean> detailList, MemberDataBean memberBean,List<ProductBean> productList) {

        LogUtils.e("开始获取买X送X促销计划--->>>" + System.currentTimeMillis());

        //移除不参加促销的商品
        filterNotPromotionProduct(selectedList);

        if (selectedList.size() <= 0)
            return null;


        List<ProductBean> sendList = new ArrayList<>();

        getPromotionDetail(selectedList, masterList, detailList, memberBean, sendList,productList);


        return sendList;

    }

    /**
     * Nested scan over every detail row and every master row, and each qualifying pair can add its
     * own gift line to sendList.
     */
    private static void getPromotionDetail(List<ProductBean> selectedList, List<PromotionBean> masterList, List<PromotionDetailBean> detailList, MemberDataBean memberBean, List<ProductBean> sendList, List<ProductBean> productList) {

        for (PromotionDetailBean detailBean : detailList) {
            LogUtils.e("detailBean---->>>"+detailBean.getPresentspname());
            // Only detail rows whose stopflag is the text "1" are considered; any other value,
            // null included, is skipped.
            if ("1".equals(detailBean.getStopflag())) {
                for (PromotionBean masterBean : masterList) {
                    LogUtils.e("masterBean---->>>"+masterBean.getBillname());
                    // A detail belongs to a master when mbillid equals billid, and only bill type
                    // 5 is handled here.
                    if (detailBean.getMbillid().equals(masterBean.getBillid()) && masterBean.getBilltype() == 5) {
                        if (judgeCanPromotion(memberBean, masterBean)) {
                            if (selectedList.size() <= 0)
                                continue;

                            getPromotionListByConditions(sendList, detailBean, masterBean, selectedList,productList);
                        }
                    }
                }
            }
        }

    }

    /**
     * 根据详情获取赠送列表
     *
     * @param sendList
     * @param detailBean
     * @param masterBean
     * @param selectedList
     */
    private static void getPromotionListByConditions(List<ProductBean> sendList, PromotionDetailBean detailBean, PromotionBean masterBean, List<ProductBean> selectedList, List<ProductBean> productList) {

        String productid = detailBean.getProductid();

        // Sums the quantities of every selected line with the detail's product id, so split lines
        // of the same product count together.
        double selectProductCount = 0;
        for (ProductBean bean : selectedList) {
            if (bean.getProductid().equals(productid)) {
                selectProductCount += bean.getQty();
            }
        }

        // Number of times the threshold is met; for example, 5 bought with a beginnum of 2 gives
        // 2.5. beginnum must parse as a number or NumberFormatException is thrown.
        double promotionCount = selectProductCount/Double.parseDouble(detailBean.getBeginnum());


        // Below one full threshold nothing is marked or created; the fraction is dropped later by
        // the int cast, so 2.5 becomes 2 gift rounds.
        if (promotionCount >= 1) {
            for (ProductBean productBean : productList) {
                // Only catalogue entries flagged for promotion with the same product id are
                // marked; CreateSaleFlowUtils reads these flags when it builds the sale detail's
                // statusFlag and bxxpxxflag.
                if(productBean.getPromotionflag()==1&&productid.equals(productBean.getProductid())){
                    //把正常商品列表中的该商品设置成进入促销
                    productBean.setInPromotion(true);
                    productBean.setBxxpxxflag(1);
                }
            }
            //创建买x送x数据
            createBuyOneSendOne(detailBean, sendList, masterBean.getBillname(), (int) promotionCount, masterBean.getRepeatpresent() == 1);
        }

    }

    private static void createBuyOneSendOne(PromotionDetailBean detailBean,List<ProductBean> sendList,String promotionName,int promotionCount,boolean mulFlag){
        // The gift is looked up by presentspcode; if no row is found, no gift line is added and no
        // error is raised. Only the first match is used, and it is cloned before the promotion
        // fields are set.
        List<ProductBean> productBeen = ProductDaoHelper.queryByCode(detailBean.getPresentspcode());

        if(productBeen!=null&&productBeen.size()>0){
            ProductBean productBean = productBeen.get(0).clone();
            productBean.setPromotionType(1);
            double addMoney = 0;
            double totalPrice = new Double(0);
            // With an empty addmoney the gift keeps its own unit price and addMoney stays 0;
            // otherwise the extra charge becomes the unit price.
            if (!StringUtils.isEmpty(detailBean.getAddmoney())) {
                addMoney = Double.parseDouble(detailBean.getAddmoney());
                productBean.setUnitPrice(addMoney);
            }
            productBean.setPromotionPrice(productBean.getUnitPrice());
            productBean.setPromotionName(promotionName);
            productBean.setPromotionDes("买x送x");
            productBean.setPresentation(true);
            productBean.setPromotionAddPrice(addMoney);
            // With repeat giving, the gift quantity scales with the threshold count; for example,
            // a count of 2 and a presentnum of 1 give 2. Without it, presentnum is given once
            // however much is bought.
            if(mulFlag) {
                productBean.setQty(CalcUtils.multiply((double) promotionCount, Double.parseDouble(detailBean.getPresentnum())));
            }else{
                productBean.setQty(Double.parseDouble(detailBean.getPresentnum()));
            }
            productBean.setPromotionSendCount(productBean.getQty());
            // The line total is quantity times unit price; for example, 2 gifts at an addmoney of
            // 0.5 give 1.0.
            productBean.setFinalPrice(CalcUtils.multiply(productBean.getQty(),productBean.getUnitPrice()));
            productBean.setBxxpxxflag(1);
            productBean.setSpecpriceflag(3);
            sendList.add(productBean);
        }


    }


    /**
     * 判断是否满足促销条件
     *
     * @param memberBean
     * @param masterBean
     * @return
     */
    private static boolean judgeCanPromotion(MemberDataBean memberBean, PromotionBean masterBean) {

        // Stays false unless one complete chain of checks passes; every failed branch falls
        // through to the final return.
        boolean flag = false;

        if (masterBean.getStatus() == 1) {
            //日期判断
            long currentTimeMillis = System.currentTimeMillis();
            // Start and end dates are cut to their first ten characters for the yyyy-MM-dd check,
            // so both must be at least ten characters long.
            if (UIUtils.timeIsOk(masterBean.getStartdate().substring(0, 10), masterBean.getEnddate().substring(0, 10), masterBean.getStarttime(), masterBean.getEndtime(), "yyyy-MM-dd", currentTimeMillis)) {
                //星期判断
                String currDayOfWeek = TimeUtils.getWeekByTime(currentTimeMillis) + "";
                // The weekday number from TimeUtils is turned into text and searched for inside
                // effectday; -1 is treated as no valid day.
                if (currDayOfWeek != null && !"-1".equals(currDayOfWeek) && masterBean.getEffectday().contains(currDayOfWeek)) {
                    //店铺判断
                    if ("全部门店|".equals(masterBean.getMdstore()) || "全部门店".equals(masterBean.getMdstore())) {
                        // salebound 1 admits every sale and 2 admits only sales without a member.
                        // Any other value needs a member whose type equals viptypeid, and
                        // viptypeid "0" admits any member type.
                        if (masterBean.getSalebound() == 1) {
                            flag = true;
                        } else if (masterBean.getSalebound() == 2) {
                            if (memberBean == null) {
                                flag = true;
                            }
                        } else {
                            if (memberBean != null && (masterBean.getViptypeid().equals("0") ||
                                    masterBean.getViptypeid().equals(memberBean.getTypeid()))) {
                                flag = true;
                            }
                        }
                    } else {
                        // The same customer rules as the all-stores branch apply, but only after
                        // the store check for this bill passes.
                        if (RetailPayUtils.storeIsOk(masterBean.getBillid())) {
                            if (masterBean.getSalebound() == 1) {
                                flag = true;
                            } else if (masterBean.getSalebound() == 2) {
                                if (memberBean == null) {
                                    flag = true;
                                }
                            } else {
                                if (memberBean != null && (masterBean.getViptypeid().equals("0") ||
                                        masterBean.getViptypeid().equals(memberBean.getTypeid()))) {
                                    flag = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Removes every item whose promotionflag is not 1 through the iterator, so the caller's own
     * list shrinks.
     */
    private static void filterNotPromotionProduct(List<ProductBean> selectedList) {
        Iterator<ProductBean> iterator = selectedList.iterator();
        while (iterator.hasNext()) {
            if(iterator.next().getPromotionflag() != 1)
                iterator.remove();
        }
    }
}
