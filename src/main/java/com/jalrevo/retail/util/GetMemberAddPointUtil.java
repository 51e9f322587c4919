/*
 * Works out the points a member earns for one product line, based on the line's amount or
 * quantity. The earning rule comes from the product itself, else from its category row found
 * through LitePal, else from the member type, and a product whose point flag is not 1 earns
 * nothing. A stored parameter can truncate the base to whole units; birthday and VIP-day ratios
 * may then raise the result, which is rounded to two decimals.
 */
package com.jalrevo.retail.util;

import android.text.TextUtils;

import com.jalrevo.entity.ProductBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.MemberTypeDataBean;
import com.jalrevo.module.Param;
import com.jalrevo.module.ProductTypeBean;
import com.jalrevo.util.CheckVipDayUtil;
import com.jalrevo.util.DateUtils;

import org.litepal.LitePal;

public class GetMemberAddPointUtil {

    public static double getMemberPoint(MemberDataBean memberDataBean, MemberTypeDataBean memberTypeBean,
                                        ProductBean productBean, double amt, double qty) {
        if (memberTypeBean == null || productBean == null)
            return 0.00;
        int pointtype = memberTypeBean.getPointtype();
        int pointbase = memberTypeBean.getPointbase();
        double point = memberTypeBean.getPoint();
        boolean result = false;

        if (productBean.getPointflag() != 1) {
            return 0;
        }

        // The product's own rule is used only when its type, base and point are all non-zero.
        if (productBean.getPointtype() != 0 && productBean.getPointbase() != 0 && productBean.getPointbase() != 0 &&
                productBean.getPoint() != 0 && productBean.getPoint() != 0) {
            result = true;
            pointtype = productBean.getPointtype();
            pointbase = productBean.getPointbase();
            point = productBean.getPoint();
        }

        if (!result) {
            ProductTypeBean productTypeBean = LitePal.where("typeid = ? ", productBean.getTypeid()).findFirst(ProductTypeBean.class);
            if (productTypeBean != null) {
                // A category rule needs a non-zero type and base; its point may be zero, which
                // then yields zero points.
                if (productTypeBean.getPointtype() != 0 && productTypeBean.getPointbase() != 0) {
                    result = true;
                    pointtype = productTypeBean.getPointtype();
                    pointbase = productTypeBean.getPointbase();
                    point = productTypeBean.getPoint();
                }
            }
        }

        // With no product or category rule, the member type's defaults apply only when its point
        // flag is non-zero.
        if (!result && memberTypeBean.getPointflag() == 0) {
            return 0;
        }

        // Point type 2 earns on quantity instead of amount.
        if (pointtype == 2) {
            amt = qty;
        }
        Param param = LitePal.where("code=?", "IntegralPoint").findFirst(Param.class);
        String value = param != null ? param.getValue() : "0";
        // When the IntegralPoint parameter is 1, the base is cut to whole units toward zero and
        // keeps its sign: 7.8 becomes 7 and -7.8 becomes -7; a missing parameter counts as 0, so
        // nothing is cut.
        if ("1".equals(value)) {
            int nag = 1;
            if (amt >= 0) {
                nag = 1;
            } else {
                nag = -1;
            }
            double floor = Math.floor(Math.abs(amt));
            amt = nag * floor;
        }
        double point22 = 0.0;
        // Points are the base over pointbase times point: 57 with pointbase 10 and point 1 gives
        // 5.7; a non-positive pointbase gives zero.
        if (pointbase > 0) {
            point22 = (amt / (double) pointbase) * point;
        }

        // The birthday needs at least 10 characters as yyyy-MM-dd, and its month and day are compared
        // with today's. When both the birthday and VIP-day ratios apply, they multiply together.
        if (!TextUtils.isEmpty(memberDataBean.getBirthday()) && memberDataBean.getBirthday() != null
                && memberDataBean.getBirthday().substring(5, 10)
                .equals(DateUtils.getTimeStamp("MM-dd"))) {
            if (memberTypeBean.getBirthpointratio() > 0) {
                point22 = point22 * memberTypeBean.getBirthpointratio();
            }
        }


        if (CheckVipDayUtil.isVipDay()) {
            if (memberTypeBean.getVipdaypointratio() > 0) {
                point22 = point22 * memberTypeBean.getVipdaypointratio();
            }
        }

        // Rounds to two decimals, so 3.456 becomes 3.46.
        point22 = (double) (Math.round(point22 * 100)) / 100;
        return point22;
    }

}
