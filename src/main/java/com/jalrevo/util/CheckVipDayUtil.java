package com.jalrevo.util;

import com.jalrevo.module.Param;

import org.litepal.LitePal;

/**
 * 判断当前日期是否是会员日
 */

public class CheckVipDayUtil {
    /**
     * Type "0" means no member day, "1" means weekly and "2" means monthly, and any other type
     * stays false. The method expects a vipdayset row to exist whenever vipdaytype does, because
     * its value is read without a null check.
     */
    public static boolean isVipDay() {
        boolean isVip = false;
        Param vip_day_type = LitePal.where("code=?", "vipdaytype").findFirst(Param.class);
        if (vip_day_type != null) {
            String vipdaytype = vip_day_type.getValue();
            Param params_vip_day = LitePal.where("code=?", "vipdayset").findFirst(Param.class);
            String vipdayvalue = params_vip_day.getValue();
            if (vipdaytype.equals("0")) {
                isVip = false;
            } else if (vipdaytype.equals("1")) {
                int dayOfWeek = DateUtils.getDayOfWeek();
                if (dayOfWeek >= 2 && dayOfWeek <= 7) {
                    // Days 2 to 7 map to characters 0 to 5. For example, day 3 reads the character
                    // at index 1.
                    isVip = (vipdayvalue.substring(dayOfWeek - 2, dayOfWeek - 1).equals("1"));
                } else {
                    // Any other day checks everything from index 6 onward, so that rest must be
                    // exactly "1", which means a 7-character setting.
                    if (vipdayvalue.substring(6).equals("1")) {
                        isVip = true;
                    }
                }
            } else if (vipdaytype.equals("2")) {
                int dayOfMonth = DateUtils.getDayOfMonth();
                // Day 15 reads index 14, so the setting needs at least as many characters as the
                // day of the month.
                isVip = (vipdayvalue.charAt(dayOfMonth - 1) == '1');
            }
            LogUtils.d("\u4f1a\u5458\u65e5\u7c7b\u578b:" + vipdaytype);
            LogUtils.d("\u4f1a\u5458\u65e5\u8bbe\u7f6e\u503c:" + vipdayvalue);
        }
        return isVip;
    }
}
