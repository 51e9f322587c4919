/*
 * Builds held-bill records and answers small checks used at retail checkout. getHangBillsBean
 * numbers a new held bill from the last stored one, serializes the cart, member and clerk with
 * Gson, and stores the cart total as text. storeIsOk reads the promotion-store cache filled by
 * InitNeedDbListUtils, so it returns false until that cache is loaded.
 */
package com.jalrevo.retail.util;

import com.jalrevo.db.HangBillsDaoHelper;
import com.jalrevo.entity.HangBillsBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.PromotionStoreBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.TimeUtils;
import com.google.gson.Gson;

import java.util.List;

public class RetailPayUtils {
    /**
     * saleFlag true is stored as "2" and false as "1". createDate and createTime come from two
     * separate currentTimeMillis calls, so they can differ slightly. The amount is the double
     * total appended to "", for example 12.5 becomes "12.5".
     */
    public static HangBillsBean getHangBillsBean(String mark, List<ProductBean> productList, MemberDataBean member, SysUserBean clerk, boolean saleFlag) {
        String billNo = getHangBills();
        String billDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        Gson gson = new Gson();
        HangBillsBean bill = new HangBillsBean();
        bill.setCreateDate(System.currentTimeMillis());
        bill.setBillId(billNo);
        bill.setCashId(SpHelpUtils.getUserId());
        bill.setCreateTime(billDate);
        bill.setProductJson(gson.toJson(productList));
        bill.setMemberJson(gson.toJson(member));
        bill.setClerkJson(gson.toJson(clerk));
        bill.setMark(mark);
        bill.setSaleFlag(saleFlag ? "2" : "1");
        bill.setAmt(getTotalPrice(productList) + "");
        return bill;
    }

    /**
     * Adds up getFinalPrice over the products; a null or empty list gives 0. The sum then passes
     * through CalcUtils.add2 with 0 before being returned.
     */
    public static double getTotalPrice(List<ProductBean> productBeans) {
        double total = 0;
        if (productBeans != null && productBeans.size() > 0) {
            for (ProductBean productBean : productBeans) {
                total += productBean.getFinalPrice();
            }
        }
        return CalcUtils.add2(total, 0);
    }

    /**
     * Ids are the eight date digits followed by a four-digit counter. If the last stored bill's
     * first eight characters equal today's date, the counter continues from its suffix; otherwise,
     * with no bill stored or one from another day, it restarts at 0001. For example, today's
     * digits plus "0041" yield today's digits plus "0042".
     */
    private static String getHangBills() {
        String date = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd);
        date = date.replace("-", "");
        HangBillsBean bean = HangBillsDaoHelper.queryLast();
        if (bean != null && bean.getBillId().substring(0, 8).equals(date)) {
            String suffix = bean.getBillId().substring(8);
            return date + getSuffix(suffix);
        } else {
            return date + "0001";
        }
    }

    /**
     * Parses the suffix, adds one and left-pads it with zeros to four digits: "0009" gives 9, then
     * "10", then "0010". A result of five or more digits is returned unpadded, so "9999" becomes
     * "10000".
     */
    private static String getSuffix(String suffix) {
        int num = Integer.parseInt(suffix);
        String str = num + 1 + "";
        if (str.length() == 1) {
            str = "000" + str;
        } else if (str.length() == 2) {
            str = "00" + str;
        } else if (str.length() == 3) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * 获取该单据是否有优惠信息
     */
    public static boolean storeIsOk(String flowNp) {
        // True only when a cached row's sbillid equals flowNp, its billflag is "CX" and its sid,
        // compared as text, is the current store's; an empty cache gives false.
        List<PromotionStoreBean> promotionStoreList = InitNeedDbListUtils.getPromotionStoreList();
        if (promotionStoreList != null && promotionStoreList.size() > 0) {
            for (PromotionStoreBean promotionStoreBean : promotionStoreList) {
                if (flowNp.equals(promotionStoreBean.getSbillid()) && "CX".equals(promotionStoreBean.getBillflag()) && SpHelpUtils.getCurrentStoreSid().equals(promotionStoreBean.getSid() + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否微信会员卡
     */
    public static boolean isWxMemberCode(String wxCode) {
        // Pure format check with no lookup: exactly 16 characters and a leading "00".
        return wxCode.length() == 16 && wxCode.startsWith("00");
    }

}
