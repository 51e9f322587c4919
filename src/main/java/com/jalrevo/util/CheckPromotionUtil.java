/*
 * Decides whether a product's promotion applies now. A non-promotional flag or a missing bill or
 * detail list rejects the product. Otherwise checkStatus looks up the bill's store row in LitePal
 * and requires status 1 and singflag 1. It then checks the current date against the bill's start
 * and end dates, and on a boundary day also checks the time of day.
 */
package com.jalrevo.util;

import android.content.Context;

import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.module.PromotionDetailBean;
import com.jalrevo.module.PromotionStoreBean;

import java.util.List;

import org.litepal.LitePal;

/**
 * 检测商品是否在促销状态
 */

public class CheckPromotionUtil {
    public static boolean checkProductInPromotionStatus(Context context, List<PromotionDetailBean> pdb,
                                                        PromotionBean pbb, ProductResultBean product) {
        if (product.getPromotionflag() == 0) {
            //非促销商品
            return false;
        } else {
            //促销商品：有促销明细和促销单时，再检查促销单的门店、状态和有效期
            if (pdb != null && pdb.size() > 0 && pbb != null) {
                return checkStatus(pbb, context);
            }
        }
        return false;
    }

    private static boolean checkStatus(PromotionBean pbb, Context context) {
        String sid = SharedPreferencesUtil.getString("STOREID", "");
        // Any store row of the bill may match: the logged-in store, or a store id of 0.
        PromotionStoreBean pro_store = LitePal.where("sbillid=? and (sid=0 or sid=?)", pbb.getBillid(), sid).findFirst(PromotionStoreBean.class);
        // The sid check repeats the store filter of the query, and the bill must also have status
        // 1 and singflag 1.
        if (pro_store != null && ((pro_store.getSid() == 0 || sid.equals(pro_store.getSid() + "")) && pbb.getStatus() == 1 && pbb.getSingflag() == 1)) {
            //促销对象是全部门店或者当前门店并且促销单是启用状态、上线状态
            String currentDate = DateUtils.getTimeStamp("yyyy-MM-dd");
            String currentTime = DateUtils.getTimeStamp("HH:mm:ss");
            LogUtils.e("currentDate:::" + currentDate);
            LogUtils.e("currentTime:::" + currentTime);
            LogUtils.e("startDate:::" + pbb.getStartdate());
            LogUtils.e("startTime:::" + pbb.getStarttime());
            LogUtils.e("endDate:::" + pbb.getEnddate());
            LogUtils.e("endTime:::" + pbb.getEndtime());
            // The current date must pass both DateUtils comparisons, against the end date and
            // against the start date. If either fails, the time-of-day branch below is tried.
            if (DateUtils.compareDate_1(context, currentDate, " - " + pbb.getEnddate()) && DateUtils.compareDate(context, pbb.getStartdate(), " - " + currentDate)) {
                //在有效起止日期内
                return true;
            } else {
                //当天为开始日期或结束日期时，判断是否在有效时间内
                if (currentDate.equals(pbb.getStartdate().substring(0, 10)) || currentDate.equals(pbb.getEnddate().substring(0, 10))) {
                    // On either boundary day the current time must lie between the start and end
                    // times, so both time bounds apply even on the first or last day.
                    if (DateUtils.compareTime_1(context, pbb.getStarttime(), " - " + currentTime) && DateUtils.compareTime_1(context, currentTime, " - " + pbb.getEndtime())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
