/*
 * Formats times for display and does small day-by-day date arithmetic, using SimpleDateFormat and
 * Calendar in the device's default time zone and locale. Many methods format a timestamp and then
 * slice or concatenate the text, so the fixed character positions of patterns such as "yyyy-MM-dd
 * HH:mm" are part of how they work. getDateRange sorts a Date into the TODAY..THIS_YEAR codes,
 * getChatRecentTime and getChatTime turn those codes into chat labels, and setChatTime decides
 * whether a label is shown at all. The formatter fields are static and shared by every method that
 * uses them.
 */
package com.jalrevo.util;

import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimeUtils {

    /**
     * Codes 1 to 5 are the results of getDateRange, checked in this order there; getDateRange
     * returns 0 when none of them applies.
     */
    public static final int TODAY = 0x01;//今天
    public static final int YESTERDAY = 0x02;//昨天
    public static final int THIS_WEEK = 0x03;//本周
    public static final int IN_A_WEEK = 0x04;//一周内
    public static final int THIS_YEAR = 0x05;//今年

    // 1周的时间
    private final static long A_WEEK_LONG = 7 * 24 * 3600 * 1000;

    private static String TAG = "TimeUtils";

    // 时间格式
    public static SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * timeStampToDate formats with this pattern, and the getYear/Month/Day/Hour/MinuteByTimeStamp
     * helpers cut its output at fixed positions (year 0-4, month 5-7, day 8-10, hour 11-13, minute
     * 14-16), so changing the pattern breaks all of them.
     */
    public static SimpleDateFormat yyyy_MM_dd_HH_mm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat HH_mm = new SimpleDateFormat("HH:mm");
    /**
     * Lowercase hh is the 12-hour clock, and the pattern has no AM/PM marker, so morning and
     * evening times print alike.
     */
    public static SimpleDateFormat hh_mm = new SimpleDateFormat("hh:mm");
    public static SimpleDateFormat HH_mm_ss = new SimpleDateFormat("HH:mm:ss");
    public static SimpleDateFormat HH_mm_ss_SSS = new SimpleDateFormat("HH:mm:ss.SSS");
    public static SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy/MM/dd");
    public static SimpleDateFormat yyyyMMdd2 = new SimpleDateFormat("yyyyMMdd");
    /**
     * MM and dd zero-pad the month and day, unlike YearMonthDay below, whose single M and d do
     * not.
     */
    public static SimpleDateFormat MonthDay = new SimpleDateFormat("MM月dd日");
    public static SimpleDateFormat YearMonthDay =
            new SimpleDateFormat("yyyy年M月d日");
    public static SimpleDateFormat YearMonthDayHHmm =
            new SimpleDateFormat("yyyy年M月d日 HH:mm");
    public static SimpleDateFormat MM_dd = new SimpleDateFormat("MM-dd");

    /**
     * A null date or null formatter gives an empty string instead of an exception; otherwise the
     * text uses the formatter's own time zone.
     */
    public static String getTimeByFormat(Date date, SimpleDateFormat sdf) {
        if (date == null || sdf == null) {
            return "";
        } else {
            return sdf.format(date);
        }
    }

    /**
     * The millisecond value is always wrapped in a new Date, so the empty-string case here only
     * happens when the formatter is null.
     */
    public static String getTimeByFormat(long timeMillis, SimpleDateFormat format) {
        return getTimeByFormat(new Date(timeMillis), format);
    }
    /**
     * Returns only the current time of day as HH:mm:ss, with no date part.
     */
    public static String getCurrentDay() {
        return getTimeByFormat(System.currentTimeMillis(), new SimpleDateFormat("HH:mm:ss"));
    }

    public static String getCurrentDate() {
        return getTimeByFormat(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 获取当前日期的开始时间 :00:00:00
     */
    public static String getCurrentDayStart() {
        // The start of the day is made by appending a literal midnight to today's formatted date,
        // not by Calendar arithmetic.
        return getTimeByFormat(System.currentTimeMillis(), yyyy_MM_dd) + " 00:00:00";
    }

    /**
     * 获取当前年月日
     */
    public static String getCurrentDayStart2() {
        // Gives the same value as getCurrentDayEnd2: today's date with no time part.
        return getTimeByFormat(System.currentTimeMillis(), yyyy_MM_dd);
    }

    /**
     * 获取当前日期的结束时间 23:59:59
     */
    public static String getCurrentDayEnd() {
        // The end of the day is the literal last second 23:59:59 appended to today's date.
        return getTimeByFormat(System.currentTimeMillis(), yyyy_MM_dd) + " 23:59:59";
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDayEnd2() {
        return getTimeByFormat(System.currentTimeMillis(), yyyy_MM_dd);
    }

    /**
     * 获取30天前的日期开始时间 00:00:00
     */
    public static String getBeforeDay30() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add moves across month and year boundaries, so 30 days back from early in a
        // month lands in the previous month.
        calendar.add(Calendar.DATE, -30);
        Date date = calendar.getTime();//30天前
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date) + " 00:00:00";
    }

    public static String getYesterdayStart() {
        Calendar calendar = Calendar.getInstance();
        // One calendar day back; adding to DATE rolls into the previous month or year as needed.
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();//昨天
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date) + " 00:00:00";
    }

    public static String getYesterdayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();//昨天
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The same date as getYesterdayStart, but with the last second of that day appended.
        return format.format(date) + " 23:59:59";
    }

    /**
     * 获取当前周的第一天
     */
    public static String getFirstWEEK() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Steps back to the Monday of the current Monday-first week, whatever the locale. Sunday
        // steps back 6 days.
        int d = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK);
        // The negative offset from the line above can cross into the previous month; Calendar.add
        // handles the roll.
        calendar.add(Calendar.DATE, d);
        Date date = calendar.getTime();
        return format.format(calendar.getTime()) + " 00:00:00";
    }

    /**
     * 获取当前周的第一天和最后一天
     */
    public static String getWeekDate() {
        Map<String, String> map = new HashMap<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");    //设置日期格式
        Calendar calendar = Calendar.getInstance();
        // Setting the first day of the week does not change the DAY_OF_WEEK numbers (Sunday 1 to
        // Saturday 7), which is why the offset to Monday is worked out by hand below.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int d = 0;
        // Sunday (1) steps back six days; any other day steps back dayOfWeek - 2 days, e.g.
        // Wednesday (4) gives 2 - 4 = -2.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            d = -6;
        } else {
            d = 2 - calendar.get(Calendar.DAY_OF_WEEK);
        }
        // add on DAY_OF_WEEK moves by whole days just like add on DATE, crossing month ends if
        // needed.
        calendar.add(Calendar.DAY_OF_WEEK, d);
        //所在周开始日期
        String mondayDate = df.format(calendar.getTime());
        // Six days after Monday is that week's Sunday.
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        //所在周结束日期
        String sundayDate = df.format(calendar.getTime());
        map.put("mondayDate", mondayDate);
        map.put("sundayDate", sundayDate);
        // Only the Monday date with a midnight suffix is returned.
        return mondayDate + " 00:00:00";
    }

    /**
     * Same Monday-first week start as getFirstWEEK, but returns the bare yyyy-MM-dd date.
     */
    public static String getFirstWEEK2() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        int d = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DATE, d);
        Date date = calendar.getTime();
        return format.format(calendar.getTime());
    }

    /**
     * 获取当前月的第一天
     */
    public static String getFirstMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1); //设置为1号,当前日期既为本月第一天
        Date date = calendar.getTime();
        // The time-of-day fields stay at the current time, but the pattern drops them and the
        // literal midnight takes their place.
        return format.format(calendar.getTime()) + " 00:00:00";
    }

    /**
     * 获取当前月的第一天
     */
    public static String getFirstMonth2() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1); //设置为1号,当前日期既为本月第一天
        Date date = calendar.getTime();
        return format.format(calendar.getTime());
    }

    /**
     * 获取本年的第一天
     */
    public static String getFirstYear() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_YEAR 1 moves the calendar to 1 January of the current year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date date = calendar.getTime();
        return format.format(calendar.getTime()) + " 00:00:00";
    }

    /**
     * 获取本年的第一天
     */
    public static String getFirstYear2() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Same 1 January date as getFirstYear, without the time suffix.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date date = calendar.getTime();
        return format.format(calendar.getTime());
    }

    /**
     * 当前时间开始
     */
    public static long getCurrentStart() {
        // Passes today's midnight string to ToolsUtils.date2TimeStamp with the very pattern that
        // string was built from; the two must stay in step.
        return ToolsUtils.date2TimeStamp(getCurrentDayStart(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间结束
     */
    public static long getCurrentEnd() {
        // Same as getCurrentStart, but for the 23:59:59 string from getCurrentDayEnd.
        return ToolsUtils.date2TimeStamp(getCurrentDayEnd(), "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间字符串转换为 yyyy-MM-dd 格式
     *
     * @param timeStamp 时间字符串
     * @return 解析失败时返回空字符串
     */
    public static String TimeQcMillisecond2(String timeStamp) {
        // Any failure, including a null or unparseable input, is caught and gives an empty string.
        // Parsing stops at the end of the pattern, so trailing text after the seconds is ignored.
        String sd = "";
        try {
            DateFormat formatb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateValue = "";
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd");
            //将字符串转换为日期类型
            java.util.Date newDateValue = formatb.parse(timeStamp);
            //使用SimpleDateFormat中的format方法
            dateValue = formatter.format(newDateValue);
            // Prints each successful result to standard output.
            System.out.println("date:" + dateValue);//输出测试
            sd = dateValue;
        } catch (Exception e) {
            sd = "";
        }
        return sd;
    }


    /**
     * 时间戳转换成字符窜
     *
     * @param time   毫秒级时间戳
     * @param format 返回的格式
     */
    public static String getTimeByFormat(long time, String format) {
        // Builds a new formatter on each call; an invalid pattern throws IllegalArgumentException
        // to the caller. DateFormat.format accepts the boxed long as a millisecond count.
        return new SimpleDateFormat(format).format(time);
    }


    /**
     * 时间戳转换为日期
     *
     * @param timeStamp 毫秒
     */
    public static String stampToDate(String timeStamp) {
        // The string must hold a decimal millisecond count; a non-numeric or null value throws
        // NumberFormatException, which is not caught here.
        Long lt = new Long(timeStamp);
        Date date = new Date(lt);
        return yyyy_MM_dd_HH_mm_ss.format(date);
    }

    /**
     * 毫秒时间戳换算成时间
     *
     * @param timeStamp 毫秒时间戳
     * @return 毫秒换算时间
     */
    public static String timeStampToDate(long timeStamp) {
        // Minute precision only: the shared pattern has no seconds.
        Date date = new Date(timeStamp);
        return yyyy_MM_dd_HH_mm.format(date);
    }

    /**
     * 毫秒时间戳换算成时间 ，取前11个字符
     *
     * @param timeStamp 毫秒时间戳
     * @return 毫秒换算时间
     */
    public static String timeStampToDateshort(long timeStamp) {
        // The first 11 characters are "yyyy-MM-dd" plus the space that follows it.
        return timeStampToDate(timeStamp).substring(0, 11);
    }

    /**
     * 时间戳转换成指定格式
     *
     * @param timeStamp
     */
    public static String timeStampToDateSimple(long timeStamp) {
        Date date = new Date(timeStamp);
        // Date only, with slashes as separators.
        return yyyyMMdd.format(date);
    }

    /**
     * 转换时间戳为几年几月几日
     *
     * @param timeStamp
     */
    public static String timeStamp(long timeStamp) {
        // Formats the timestamp three times; the month and day come back as ints, so they are not
        // zero-padded.
        return getYearByTimeStamp(timeStamp) + "年" +
                getMonthByTimeStamp(timeStamp) + "月" +
                getDayByTimeStamp(timeStamp) + "日";
    }

    /**
     * 获取当前时间戳(long)
     */
    public static long getTimeStampString() {
        // Same value as System.currentTimeMillis(), returned as a long.
        Date date = new Date();
        return date.getTime();
    }

    public static int getYearByTimeStamp(long timeStamp) {
        // Characters 0-4 of "yyyy-MM-dd HH:mm" are the year.
        return Integer.parseInt(timeStampToDate(timeStamp).substring(0, 4));
    }

    public static int getMonthByTimeStamp(long timeStamp) {
        // Characters 5-7 are the month, so Integer.parseInt turns e.g. "03" into 3.
        return Integer.parseInt(timeStampToDate(timeStamp).substring(5, 7));
    }

    public static int getDayByTimeStamp(long timeStamp) {
        // Characters 8-10 are the day of the month.
        return Integer.parseInt(timeStampToDate(timeStamp).substring(8, 10));
    }

    public static String getWeekByTimeStamp(long timeStamp) {
        // Uses "星期" as the default prefix.
        return getWeekByTimeStamp(timeStamp, "星期");
    }

    public static String getWeekByTimeStamp(long timeStamp, String pre) {
        // DAY_OF_WEEK runs from Sunday (1) to Saturday (7); each value adds its Chinese weekday
        // character to pre, and null is returned only if no branch matches.
        String week = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStamp));
        int dayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayIndex == 1) {
            week = pre + "日";
        } else if (dayIndex == 2) {
            week = pre + "一";
        } else if (dayIndex == 3) {
            week = pre + "二";
        } else if (dayIndex == 4) {
            week = pre + "三";
        } else if (dayIndex == 5) {
            week = pre + "四";
        } else if (dayIndex == 6) {
            week = pre + "五";
        } else if (dayIndex == 7) {
            week = pre + "六";
        }
        return week;
    }

    public static int getHourByTimeStamp(long timeStamp) {
        // Characters 11-13 of "yyyy-MM-dd HH:mm" are the 24-hour hour.
        return Integer.parseInt(timeStampToDate(timeStamp).substring(11, 13));
    }

    public static int getMinuteByTimeStamp(long timeStamp) {
        // Characters 14-16 are the minute.
        return Integer.parseInt(timeStampToDate(timeStamp).substring(14, 16));
    }

    public static int getSecondByTimeStamp(long timeStamp) {
        // Seconds need the longer pattern, since the minute pattern has none; characters 17-19 of
        // "yyyy-MM-dd HH:mm:ss" are the seconds.
        return Integer.parseInt(getTimeByFormat(timeStamp, yyyy_MM_dd_HH_mm_ss).substring(17, 19));
    }


    //判断是否为同一年
    public static boolean isNowYear(Date targetTime) {
        // Compares only the calendar year of now and of the target, both in the default time zone.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        calendar.setTime(targetTime);
        return nowYear == calendar.get(Calendar.YEAR);
    }

    //计算目标日期距今天相差的天数
    public static int getDateBefore(Date targetTime) {
        // Counts calendar days from the target back to today: within one year it is the
        // day-of-year difference; for earlier years it adds the length of every year from the
        // target's year up to last year, then that difference. Example: target on day 365 of a
        // common year, today day 1 of the next year, gives 365 + (1 - 365) = 1.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(targetTime);
        int targetYear = calendar.get(Calendar.YEAR);
        int targetDay = calendar.get(Calendar.DAY_OF_YEAR);
        if (targetYear == nowYear) {
            return nowDay - targetDay;
        } else {
            int day = 0;
            while (targetYear < nowYear) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if (targetYear % 4 == 0 && targetYear % 100 != 0 || targetYear % 400 == 0) {
                    day = day + 366;
                } else {
                    day = day + 365;
                }
                targetYear++;
            }
            return day + (nowDay - targetDay);
        }
    }

    /**
     * 获取当前时间和输入的时间的关系
     *
     * @param targetTime
     * @return 今天、昨天、1周内、今年内
     */
    public static int getDateRange(Date targetTime) {
        Calendar nowDate = Calendar.getInstance();
        long currentTime = nowDate.getTimeInMillis();
        int nowYear = nowDate.get(Calendar.YEAR); // current year
        int nowDay = nowDate.get(Calendar.DAY_OF_YEAR); // current day in the year
        // WEEK_OF_YEAR follows the default locale's first day of the week and minimal days, so the
        // THIS_WEEK test depends on locale.
        int nowWeek = nowDate.get(Calendar.WEEK_OF_YEAR);

        nowDate.setTime(targetTime);
        long targetTimes = nowDate.getTimeInMillis();
        int targetYear = nowDate.get(Calendar.YEAR); // target year
        int targetDay = nowDate.get(Calendar.DAY_OF_YEAR); // target day in the year
        int targetDayOfMonth = nowDate.get(Calendar.DAY_OF_MONTH);
        int targetWeek = nowDate.get(Calendar.WEEK_OF_YEAR);


        boolean isSameYear = nowYear == targetYear;
        // Target minus today in day-of-year, so past days are negative; -1 is the day before today
        // in the same year.
        int diffDay = targetDay - nowDay;
        if (isSameYear && diffDay == 0) {
            return TODAY; // 今天
        } else if (isSameYear && (diffDay == -1 || (diffDay == 365 || diffDay == 364) && targetDayOfMonth == 31)) {
            return YESTERDAY; // 昨天
        } else if (isSameYear && nowWeek == targetWeek) {
            return THIS_WEEK; // 本周
        } else if (currentTime - targetTimes < A_WEEK_LONG) {
            return IN_A_WEEK; // 1周内
        } else if (isSameYear) {
            return THIS_YEAR; // 今年内
        }
        // Anything else, e.g. a time more than a week back in an earlier year.
        return 0; // 去年以前
    }

    //判断是否今天
    public static boolean isToday(Date targetTime) {
        // True only when the year and the day of the year both match today's.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(targetTime);
        boolean isSameYear = nowYear == calendar.get(Calendar.YEAR);
        int diffDay = calendar.get(Calendar.DAY_OF_YEAR) - nowDay;
        if (isSameYear && diffDay == 0) {
            return true;
        }
        return false;
    }

    //判断是否昨天
    public static boolean isYesterday(Date targetTime) {
        // Applies the same test as the YESTERDAY branch of getDateRange.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(targetTime);
        boolean isSameYear = nowYear == calendar.get(Calendar.YEAR);
        int targetDay = calendar.get(Calendar.DAY_OF_YEAR);
        int targetDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int diffDay = targetDay - nowDay;
        if (isSameYear && (diffDay == -1 || (diffDay == 365 || diffDay == 364) && targetDayOfMonth == 31)) {
            return true;
        }
        return false;
    }

    //判断是否前天
    public static boolean isDayBeforeYesterday(Date targetTime) {
        // Same shape as isYesterday, with every day offset shifted by one more day.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(targetTime);
        boolean isSameYear = nowYear == calendar.get(Calendar.YEAR);
        int targetDay = calendar.get(Calendar.DAY_OF_YEAR);
        int targetDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int diffDay = targetDay - nowDay;
        if (isSameYear && (diffDay == -2 || (diffDay == 364 || diffDay == 363) && targetDayOfMonth == 31)) {
            return true;
        }
        return false;
    }

    //在聊天中用到的聊天记录的时间
    public static String getChatRecentTime(long timeStamp) {
        // Today shows HH:mm, yesterday a fixed label, this week or the last seven days "周" plus
        // the weekday, and THIS_YEAR or 0 the full Chinese year-month-day date.
        Date time = new Date(timeStamp);
        int dateRange = getDateRange(time);
        switch (dateRange) {
            case TODAY: // today
                return HH_mm.format(time);
            case YESTERDAY: // yesterday
                return "昨天";
            case THIS_WEEK: // this week
            case IN_A_WEEK: // 1week
                return getWeekByTimeStamp(timeStamp, "周");
            default: // this year or earlier
                return YearMonthDay.format(time);
        }
    }

    /**
     * Same buckets as getChatRecentTime, but every label except the full date gets the HH:mm time
     * appended, and the full date includes it.
     */
    public static String getChatTime(long timeStamp) {
        Date time = new Date(timeStamp);
        int dateRange = getDateRange(time);
        switch (dateRange) {
            case TODAY: // today
                return HH_mm.format(time);
            case YESTERDAY: // yesterday
                return "昨天 " + HH_mm.format(time);
            case THIS_WEEK: // this week
            case IN_A_WEEK: // 1week
                return getWeekByTimeStamp(timeStamp, "周") + " " + HH_mm.format(time);
            default: // this year or earlier
                return YearMonthDayHHmm.format(time);
        }
    }

    public static void setChatTime(TextView tv_time, long thisMessageTimeStamp, long lastMessageTimeStamp) {
        Date time = new Date(thisMessageTimeStamp);
        long differTime = thisMessageTimeStamp - lastMessageTimeStamp;
        // 120000 ms is two minutes; only a strictly longer gap shows the time, so equal, shorter
        // or negative gaps hide the view.
        if (differTime > 120000) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(getChatTime(thisMessageTimeStamp));
        } else {
            tv_time.setVisibility(View.GONE);
        }
    }


    /**
     * 撤回的消息时长是否超出规定时长
     *
     * @param time
     */
    public static boolean overRecallTime(long time) {
        Date date = new Date();
        // True once strictly more than 120000 ms (two minutes) have passed since the given
        // millisecond time.
        if (date.getTime() - time > 120000) {
            return true;
        }
        return false;
    }


    /**
     * time is in seconds and is shown as HH:mm:ss, each part zero-padded to two digits; hours
     * above 99 just print more digits.
     */
    public static String getPhoneRecordDuration(long time) {
        if (time < 60) {
            // Under a minute, e.g. 7 becomes "00:00:07".
            return "00:" + "00:" + ((time > 9) ? (time) : "0" + (time));
        } else if (time >= 60 && time < 3600) {
            long s1 = time / 60;//分钟数
            long s2 = time % 60;//秒钟数
            // Under an hour, e.g. 125 becomes 2 minutes and 5 seconds, "00:02:05".
            return "00:" + ((s1 > 9) ? s1 + "" : "0" + s1) + ":" + ((s2 > 9) ? s2 : "0" + s2);
        } else {
            //大于60分钟
            long s1 = time / 3600;
            long s2 = time % 3600;

            long s3 = s2 / 60;
            // s4 is the leftover seconds after hours and minutes; e.g. 3725 gives 1 hour,
            // remainder 125, then 2 minutes and 5 seconds, so "01:02:05".
            long s4 = s2 % 60;
            String s11 = s1 > 9 ? s1 + "" : "0" + s1;
            String s33 = s3 > 9 ? s3 + "" : "0" + s3;
            String s44 = s4 > 9 ? s4 + "" : "0" + s4;
            return s11 + ":" + s33 + ":" + s44;
        }
    }


    /**
     * 收藏时间格式
     *
     * @param timeStamp
     */
    public static String getChatCollectTime(long timeStamp) {
        Date date = new Date(timeStamp);
        // Whole calendar days back from today, taken from getDateBefore(Date).
        long index = getDateBefore(date);
        if (index == 0) {
            return "今天";
        } else if (index == 1) {
            return "昨天";
        } else if (index >= 30) {
            // 30 days or more all share one label.
            return "30天前";
        } else {
            return index + "天前";
        }
    }

    public static String getWeekByTimeStampV2(long timeStamp) {
        return getWeekByTimeStampV2(timeStamp, "星期");
    }

    /**
     * Numeric weekday with Monday as 1 and Sunday as 7; pre defaults to "星期".
     */
    public static String getWeekByTimeStampV2(long timeStamp, String pre) {
        String week = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStamp));
        int dayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayIndex == 1) {
            week = pre + "7";
        } else if (dayIndex == 2) {
            week = pre + "1";
        } else if (dayIndex == 3) {
            week = pre + "2";
        } else if (dayIndex == 4) {
            week = pre + "3";
        } else if (dayIndex == 5) {
            week = pre + "4";
        } else if (dayIndex == 6) {
            week = pre + "5";
        } else if (dayIndex == 7) {
            week = pre + "6";
        }
        return week;
    }

    /**
     * 获得指定日期的前或者或后几天
     *
     * @param index 加减的天数
     * @param time  yyyy-MM-dd 格式的日期
     */
    public static String getAfterDays(int index, String time) {
        // Zero returns the input untouched, without checking its format.
        if (index == 0) {
            return time;
        }
        String result = "";
        try {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, Integer.parseInt(time.substring(0, 4)));
            c.set(Calendar.MONTH, Integer.parseInt(time.substring(5, 7)) - 1);
            // The date is read by fixed positions of "yyyy-MM-dd"; substring(8) takes the rest of
            // the string, so any trailing text such as a time makes parseInt throw.
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(time.substring(8)));

            //把日期往前或者后减或加指定天数
            int day = index;
            c.add(Calendar.DATE, day);
            // Month and day are zero-padded by hand; MONTH is 0-based, hence the + 1.
            result = c.get(Calendar.YEAR) + "-"
                    + (c.get(Calendar.MONTH) + 1 > 9 ? (c.get(Calendar.MONTH) + 1) : ("0" + (c.get(Calendar.MONTH) + 1))) + "-"
                    + (c.get(Calendar.DAY_OF_MONTH) > 9 ? c.get(Calendar.DAY_OF_MONTH) : ("0" + c.get(Calendar.DAY_OF_MONTH)));
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the input string is returned unchanged.
            result = time;
        }

        return result;
    }

    /**
     * Same as getAfterDays, but for a compact "yyyyMMdd" string read at positions 0-4, 4-6 and 6
     * onward, and the result has no separators.
     */
    public static String getAfterDays2(int index, String time) {
        if (index == 0) {
            return time;
        }
        String result = "";
        try {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, Integer.parseInt(time.substring(0, 4)));
            c.set(Calendar.MONTH, Integer.parseInt(time.substring(4, 6)) - 1);
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(time.substring(6)));

            //把日期往前或者后减或加指定天数
            int day = index;
            c.add(Calendar.DATE, day);
            result = c.get(Calendar.YEAR) + ""
                    + (c.get(Calendar.MONTH) + 1 > 9 ? (c.get(Calendar.MONTH) + 1) : ("0" + (c.get(Calendar.MONTH) + 1)))
                    + (c.get(Calendar.DAY_OF_MONTH) > 9 ? c.get(Calendar.DAY_OF_MONTH) : ("0" + c.get(Calendar.DAY_OF_MONTH)));
        } catch (Exception e) {
            e.printStackTrace();
            result = time;
        }

        return result;
    }

    public static Date getDateBefore(int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        // Sets the day of the month to today minus day; the default lenient Calendar turns zero or
        // negative days into dates in earlier months, e.g. the 3rd minus 5 becomes a day late in
        // the previous month. The time of day stays as now.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
        return now.getTime();
    }

    /**
     * Sunday is 0 through Saturday 6; -1 only if no branch matches.
     */
    public static int getWeekByTime(long timeStamp) {
        int week = -1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStamp));
        int dayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayIndex == 1) {
            week = 0;
        } else if (dayIndex == 2) {
            week = 1;
        } else if (dayIndex == 3) {
            week = 2;
        } else if (dayIndex == 4) {
            week = 3;
        } else if (dayIndex == 5) {
            week = 4;
        } else if (dayIndex == 6) {
            week = 5;
        } else if (dayIndex == 7) {
            week = 6;
        }
        return week;
    }

    public static int getDaysOfMonth(Date d) {
        Calendar a = Calendar.getInstance();
        a.setTime(d);
        // The real length of the month containing d, e.g. 29 for February of a leap year.
        int maxDate = a.getActualMaximum(Calendar.DATE);
        return maxDate;
    }

    public static int getNowMonth(Date d) {
        Calendar a = Calendar.getInstance();
        a.setTime(d);
        // Calendar.MONTH is 0-based, so 1 is added to give 1 to 12.
        int month = a.get(Calendar.MONTH) + 1;
        return month;
    }

    public static int getNowYear(Date d) {
        Calendar a = Calendar.getInstance();
        a.setTime(d);
        return a.get(Calendar.YEAR);
    }

    /**
     * day is the current day of the month in time ("yyyy-MM-dd") and becomes the next day. Past
     * the month's end it rolls to the 1st of the next month, or to 1 January of the next year
     * after December; e.g. day 31 in a 31-day month 5 gives day 32, then month 6, so "yyyy-06-01".
     * The month length comes from the Date built from ToolsUtils.date2TimeStamp(time).
     */
    public static String getUpdateDay(int day, String time) {
        day = day + 1;
        Date targetTime = new Date(ToolsUtils.date2TimeStamp(time, "yyyy-MM-dd"));
        String nextDay = "";
        if (day > getDaysOfMonth(targetTime)) {
            day = getNowMonth(targetTime) + 1;
            if (day > 12) {
                nextDay = (getNowYear(targetTime) + 1) + "-" + "01-01";
            } else {
                nextDay = getNowYear(targetTime) + "-" + (day > 9 ? day : ("0" + day)) + "-" + "01";
            }
        } else {
            // Within the month, keeps the first 8 characters "yyyy-MM-" and appends the new day,
            // zero-padded.
            nextDay = (day < 10) ? (time.substring(0, 8) + "0" + day) : time.substring(0, 8) + day;
        }
        return nextDay;
    }

    public static String getAddDay(int day, String time) {
        day = day + 1;
        String nextDay = "";
        // Keeps "yyyy-MM-" and appends day + 1, zero-padded, e.g. 9 gives "10", with no
        // month-length check.
        nextDay = (day < 10) ? (time.substring(0, 8) + "0" + day) : time.substring(0, 8) + day;
        return nextDay;
    }

    public static String getNextDay(int nowDay, String time) {
        // Every month has at least 28 days, so day 27 or less plus one never leaves the month;
        // from day 28 on the month length has to be checked.
        if (nowDay <= 27) {
            return getAddDay(nowDay, time);
        } else {
            return getUpdateDay(nowDay, time);
        }
    }

    /**
     * 对日期的【天】进行加减
     *
     * @param StrTime 字符串时间
     * @param dd      加减多少天
     */
    public static String getDayAddssV2(String StrTime, int dd) {
        // Zero returns the input unparsed; any parse failure returns an empty string. Parsing
        // stops after the date, so "yyyy-MM-dd HH:mm:ss" input also works, and its time is
        // dropped.
        if (dd == 0) {
            return StrTime;
        }
        try {
            String str = StrTime;
            DateFormat formatb = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            //String转成Date类型
            Date date = formatb.parse(str);
            calendar.setTime(date);
            //这里改变天数
            calendar.add(calendar.DATE, dd);
            Date datenext = calendar.getTime();
            String dateValue = "";
            //使用SimpleDateFormat中的format方法
            dateValue = formatter.format(datenext);
            System.out.println("date:" + dateValue);  //输出测试
            return formatter.format(datenext);
        } catch (Exception e) {
            return "";
        }
    }
}
