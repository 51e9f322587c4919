/*
 * Works out two kinds of price: a product's distribution price, picked by the store's price code
 * and scaled by its percentage rate, and the recharge bonus rule that gives the largest bonus for
 * a top-up amount. getSendPrice filters rules by amount range, store list and current time window,
 * using containStore to match the current store and getEndPrice to size each bonus.
 */
package com.jalrevo.util;

import android.text.TextUtils;

import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StoreListResultBean;

import java.util.List;

/**
 * 计算一些价格的值
 */
public class PriceUtils {

    /**
     * Codes 1 to 6 each pick one product price field; any other code leaves the price at 0.
     */
    public static double pspriceHq(ProductResultBean productResultBean, StoreListResultBean storeListResultBean) {
        double price = 0;
        if (storeListResultBean.getDistprice() == 1) {
            price = productResultBean.getInprice();
        } else if (storeListResultBean.getDistprice() == 2) {
            price = productResultBean.getSellprice();
        } else if (storeListResultBean.getDistprice() == 3) {
            price = productResultBean.getMprice1();
        } else if (storeListResultBean.getDistprice() == 4) {
            price = productResultBean.getPfprice1();
        } else if (storeListResultBean.getDistprice() == 5) {
            price = productResultBean.getPsprice();
        } else if (storeListResultBean.getDistprice() == 6) {
            price = productResultBean.getCostprice();
        }
        // A string built from the rate is never empty, so the rate is always applied: price 10 at
        // rate 90 becomes 9.
        if (!TextUtils.isEmpty("" + storeListResultBean.getDistpricerate())) {
            price = price * storeListResultBean.getDistpricerate() / 100;
        }
        // Falls back when the result is 0, such as for an unknown code or a rate of 0.
        if (price == 0) {
            price = productResultBean.getPsprice();
        }
        if (price == 0) {
            price = productResultBean.getSellprice();
        }
        return price;
    }

    /**
     * Returns null when no rule matches. Because the comparison uses >=, ties go to the later
     * rule, and a matching rule with a 0 bonus is still chosen.
     */
    public static RechargeSendBean getSendPrice(List<RechargeSendBean> list, double money) {
        double price = 0;
        RechargeSendBean bean = null;
        for (RechargeSendBean data : list) {
            if (data.getFrommoney() <= money && data.getTomoney() >= money) {
                // A store list of "0" makes the rule apply to every store.
                if ("0".equals(data.getBsidname()) || containStore(data.getBsidname())) {
                    long startTime = ToolsUtils.date2TimeStamp(data.getBegintime(), "yyyy-MM-dd HH:mm:ss");
                    long endTime = ToolsUtils.date2TimeStamp(data.getEndtime(), "yyyy-MM-dd HH:mm:ss");
                    long curTime = System.currentTimeMillis();
                    // The time window is inclusive at both ends, in milliseconds.
                    if (curTime >= startTime && curTime <= endTime) {
                        double endMoney = getEndPrice(data, money);
                        if (endMoney >= price) {
                            bean = data;
                        }
                        price = Math.max(price, endMoney);
                    }
                }
            }
        }
        return bean;
    }

    /**
     * Type 1 is a fixed bonus; type 2 is a percentage of the amount, so setting 10 on 200 gives
     * 20. Other types give 0.
     */
    private static double getEndPrice(RechargeSendBean data, double money) {
        double price = 0;
        if (data.getRechargetype() == 1) {
            price = data.getRechargeset();
        } else if (data.getRechargetype() == 2) {
            price = CalcUtils.multiplyV2(data.getRechargeset() / 100, money).doubleValue();
        }
        return price;
    }

    private static boolean containStore(String bsidnames) {
        if (StringUtils.isNotBlank(bsidnames)) {
            // Store ids are compared exactly as split, with no trimming.
            String bsidnameArr[] = bsidnames.split(",");
            String bsid = SpHelpUtils.getCurrentStoreSid();
            for (String bsidname : bsidnameArr) {
                if (bsid.equals(bsidname)) {
                    return true;
                }
            }
        }
        return false;
    }
}
