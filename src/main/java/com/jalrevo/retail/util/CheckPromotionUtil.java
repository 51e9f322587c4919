/*
 * Decides whether a product's promotion can be used right now. checkProductInPromotionStatus
 * rejects products with promotionflag 0, a null or empty detail list, or a null master.
 * checkStatus then requires a matching store row in LitePal and checks the master's status,
 * singflag and date and time window.
 */
package com.jalrevo.retail.util;

import android.content.Context;

import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.module.PromotionStoreBean;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;

import java.util.List;

import org.litepal.LitePal;

public class CheckPromotionUtil {
    /**
     * 查看是否处于促销中
     *
     * @return
     */
    public static boolean checkProductInPromotionStatus(Context context, List<PromotionDetailBean> pdbList, PromotionBean pb, ProductBean bean) {
        if (bean.getPromotionflag()==0) {
            return false;
        }
        if (pdbList != null && pdbList.size() > 0) {
            if (pb == null) {
                return false;
            }
            return checkStatus(pb, context);
        } else
            return false;
    }

    /**
     * 判断促销活动的 开始结束日期及时间  是否处于可用状态
     *
     * @param pb
     * @param context
     * @return
     */
    private static boolean checkStatus(PromotionBean pb, Context context) {
        String sid = SharedPreferencesUtil.getString("STOREID", "");//登陆人的门店编号
        // Any store row for this bill may match: the logged-in store, or a store id of 0, which
        // matches any logged-in store. The bill must also have status 1 and singflag 1.
        PromotionStoreBean findFirst = LitePal.where("sbillid=? and (sid=0 or sid=?)", pb.getBillid(), sid).findFirst(PromotionStoreBean.class);
        if (findFirst != null && (findFirst.getSid() == 0 || sid.equals(findFirst.getSid() + "")) && pb.getStatus() == 1 && pb.getSingflag() == 1) {

            // The current date and time are taken as yyyy-MM-dd and HH:mm:ss text so they can be
            // compared with the master's date and time fields.
            String currentDate = DateUtils.getTimeStamp("yyyy-MM-dd");
            String currentTime = DateUtils.getTimeStamp("HH:mm:ss");

            LogUtils.e("currentDate:::"+currentDate);
            LogUtils.e("currentTime:::"+currentTime);
            LogUtils.e("startDate:::"+pb.getStartdate());
            LogUtils.e("startTime:::"+pb.getStarttime());
            LogUtils.e("endDate:::"+pb.getEnddate());
            LogUtils.e("endTime:::"+pb.getEndtime());

            // When both DateUtils date comparisons pass, the time of day is not checked at all;
            // otherwise the code falls back to the first-day and last-day rule.
            if (DateUtils.compareDate_1(context, currentDate, " - " + pb.getEnddate()) && DateUtils.compareDate(context, pb.getStartdate(), " - " + currentDate)) {
                //正常状态
                return true;
            } else if (currentDate.equals(pb.getStartdate().substring(0,10))|| currentDate.equals(pb.getEnddate().substring(0,10))) {
                if (DateUtils.compareTime_1(context, pb.getStarttime(), " - " + currentTime) && DateUtils.compareTime_1(context, currentTime, " - " + pb.getEndtime())) {
                    return true;
                }
            }
        }
        return false;
    }
}
