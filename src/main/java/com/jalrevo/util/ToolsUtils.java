/*
 * Static helpers used across the app. They turn millisecond or ten-digit second timestamps into
 * display strings, convert between dp and pixels, check input text against regular expressions,
 * and show or hide the soft keyboard. Many others read stored preferences to answer version, role
 * and permission questions, or to choose a product's price. Two pieces of state are shared: the
 * last click time used by isFastClick, and one InputMethodManager that the keyboard helpers reuse.
 * That manager is fetched when the class is first loaded, so BYCMAppliction's context must already
 * exist by then.
 */
package com.jalrevo.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.module.ProductResultBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsUtils {
    private static final String TAG = ToolsUtils.class.getSimpleName();
    // 防止短时间内重复点击
    private static long lastClickTime;
    /**
     * Fetched once from the application context during class initialization; upSoftKeyboard,
     * showSoftKeyboard, dismissSoftKeyboard and hideSoftKeyboard all reuse it. isShowKeyboard does
     * not use it and gets its own manager instead.
     */
    private static InputMethodManager imm = (InputMethodManager) BYCMAppliction
            .getContext().getSystemService(
                    BYCMAppliction.getContext().INPUT_METHOD_SERVICE);

    /**
     * 细分防止快速点击
     **/
    public static boolean isFastClick(int timeFrom) {
        // Reports true when this call comes less than timeFrom ms after the previous call.
        // lastClickTime is updated on every call, so a steady burst keeps reporting true. With
        // timeFrom 500 and calls at 0, 300 and 700 ms, the second and third calls both return
        // true.
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < timeFrom) {
            flag = true;
            lastClickTime = currentTime;
        } else {
            lastClickTime = currentTime;
        }
        return flag;
    }

    /**
     * xx:xx
     */
    public static String getTimeFromInt(long time) {
        // Zero or negative input returns "0:00", which is shorter than the two-digit minutes that
        // other results carry.
        if (time <= 0)
            return "0:00";
        // Partial seconds are dropped. For example, 125 900 ms gives sec 125, mm 2 and ss 5, which
        // prints "02:05". Minutes are not wrapped into hours, so 3 725 000 ms prints "62:05".
        int sec = (int) time / 1000; // 整秒
        int mm = sec / 60; // 分
        int ss = sec % 60; // 秒
        String s = (mm >= 10 ? String.valueOf(mm) : "0" + String.valueOf(mm))
                + ":"
                + (ss >= 10 ? String.valueOf(ss) : "0" + String.valueOf(ss));
        return s;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. At density
        // 3.0, 16 dp gives 48.5, which becomes 48.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way as dp2px. At density 3.0, 50 px gives 16.67 + 0.5, which becomes 17
        // dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Picks one of four display forms by comparing the timestamp with today's midnight and
     * yesterday's midnight. Later than today's midnight gives "HH:mm". Between yesterday's and
     * today's midnight gives "昨天". Otherwise the form is "MM月dd日" within the current year and
     * "yyyy-MM-dd" for other years.
     */
    public static String formatDateTime(long timeStamp) {
        Date date = new Date(timeStamp);
        // 今天的时间
        Calendar todayCalendar = Calendar.getInstance();
        // 将时分秒域清零
        todayCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        todayCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        todayCalendar.set(Calendar.DATE, todayCalendar.get(Calendar.DATE));
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        // 昨天的时间
        Calendar beforeCalendar = Calendar.getInstance();
        // 将时分秒域清零
        beforeCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        beforeCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        // Subtracting one on the first of a month still works, because a default Calendar is
        // lenient and moves back into the previous month.
        beforeCalendar.set(Calendar.DATE, todayCalendar.get(Calendar.DATE) - 1);
        beforeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        beforeCalendar.set(Calendar.MINUTE, 0);
        beforeCalendar.set(Calendar.SECOND, 0);
        // 指定的时间
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        SimpleDateFormat formatter;
        if (dateCalendar.after(todayCalendar)) {
            formatter = new SimpleDateFormat("HH:mm");
        } else if (dateCalendar.before(todayCalendar)
                && dateCalendar.after(beforeCalendar)) {
            return "昨天";
        } else {
            // 如果今年
            if (dateCalendar.get(Calendar.YEAR) == todayCalendar
                    .get(Calendar.YEAR)) {
                formatter = new SimpleDateFormat("MM月dd日");
            } else {
                formatter = new SimpleDateFormat("yyyy-MM-dd");
            }
        }
        // The formatter is handed the raw long, which SimpleDateFormat accepts as a Number of
        // epoch milliseconds.
        return formatter.format(timeStamp);
    }

    /**
     * 标准日期返回
     */
    public static String getStandardDate(String timestamp) {
        // Builds a relative "time ago" label from the gap between now and the timestamp, using the
        // largest unit that is non-zero. A string of exactly 10 characters is treated as seconds
        // and scaled to milliseconds. A non-numeric string throws NumberFormatException.
        StringBuffer sb = new StringBuffer();
        long longtime = Long.parseLong(timestamp);
        if (timestamp.length() == 10) {
            longtime = longtime * 1000;
        }
        long t = System.currentTimeMillis() - longtime;// 时间差
        // m is t/60, so h = t/3 600 000 (whole hours) and min = m/1000 = t/60 000 (whole minutes).
        // A gap of 5 400 000 ms gives day 0 and h 1, which prints "1小时前".
        long m = t / (60);
        long h = m / (60 * 1000); // 两个时间相差距离多少小时
        long day = t / (24 * 60 * 60 * 1000);// 时间差的毫秒数 /（一天的毫秒数） 得到天
        long min = m / 1000; // 两个时间相差距离多少分钟
        long s = t / 1000; // 两个时间相差距离多少秒
        if (day > 0) {
            // Years and months are approximated as 365 and 30 days. A 400-day gap prints "1年前" and
            // a 45-day gap prints "1个月前".
            long year = day / 365;
            if (year > 0) {
                sb.append(year + "年前");
            } else {
                long month = day / 30;
                if (month > 0) {
                    sb.append(month + "个月前");
                } else {// 小于30天 ---》天
                    sb.append(day + "天前");
                }
            }

        } else if (h > 0) {
            long hours = h / 24;
            if (hours > 0) {
                sb.append(hours + "天前");
            } else {
                sb.append(h + "小时前");
            }

        } else if (min > 0) {
            long minutes = min / 60;
            if (minutes > 0) {
                sb.append(minutes + "小时前");
            } else {
                sb.append(min + "分钟前");
            }

        } else if (s > 3) {
            long minutes = s / 60;
            if (minutes > 0) {
                sb.append(minutes + "分钟前");
            } else {
                sb.append(s + "秒前");
            }

        } else {
            // Gaps of 3 seconds or less, and negative gaps from future timestamps, all fall
            // through to "刚刚".
            sb.append("刚刚");
        }
        return sb.toString();
    }

    /**
     * A 10-character input is read as seconds by appending "000". The result is "昨天", an
     * hour:minute pair for today, or a month/day label for anything else, with each part taken
     * from TimeUtils. Any exception, including a null or non-numeric input, is printed and returns
     * null.
     */
    public static String parseDate(String string) {
        long date = 0;
        try {
            if (string.length() == 10) {
                date = Long.parseLong(string + "000");
            } else {
                date = Long.parseLong(string);
            }

            Date resultDate = new Date(date);
            if (TimeUtils.isYesterday(resultDate)) { // 昨天
                return "昨天";
            } else if (TimeUtils.isToday(resultDate)) {
                return TimeUtils.getHourByTimeStamp(date) + ":"
                        + TimeUtils.getMinuteByTimeStamp(date);
            } else {
                return TimeUtils.getMonthByTimeStamp(date) + "月"
                        + TimeUtils.getDayByTimeStamp(date) + "日";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    public static int getDaysByYearMonth(int year, int month) {

        // Only months 1 to 12 get a value; any other month falls through and returns 0.
        int day = 0;
        if (month == 2) {
            // February is computed through Calendar so leap years give 29. After setting the 1st,
            // roll(DATE, -1) wraps within the month to its last day instead of moving into
            // January.
            Calendar ca = Calendar.getInstance();
            ca.set(Calendar.YEAR, year);
            ca.set(Calendar.MONTH, month - 1);
            ca.set(Calendar.DATE, 1);
            ca.roll(Calendar.DATE, -1);
            day = ca.get(Calendar.DAY_OF_MONTH);
        } else {
            switch (month) {
                case 4:
                case 6:
                case 9:
                case 11:
                    day = 30;
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = 31;
                    break;
            }
        }
        return day;

    }

    /**
     * 时间戳转化为时间，毫秒为单位 格式要自己传入分割用的符号
     */
    public static String getDateType(String str, String dateFormat) {
        // Converts a numeric string timestamp using the caller's pattern. A non-numeric input
        // returns "" and "0" returns "至今".
        SimpleDateFormat dateformat = new SimpleDateFormat(dateFormat);
        String sd = "";
        long current = 0;
        try {
            current = Long.parseLong(str);
        } catch (Exception e) {
            return sd;
        }
        if ("0".equals(str)) {

            return "至今";
        }
        // Exactly 10 digits is taken as seconds; longer strings are already milliseconds.
        if (str.length() == 10) {
            current *= 1000;
            sd = dateformat.format(new Date(current));
        } else {
            sd = dateformat.format(new Date(current));
        }
        // Strips one leading zero from the formatted text. Patterns longer than 6 characters lose
        // a '0' at index 5 (for "yyyy.MM.dd" that is the month's tens digit, so month 03 shows as
        // 3). Shorter patterns lose a '0' at index 3 (in "MM-dd" that is the first digit of the
        // day).
        if (dateFormat.length() > 6) {
            if ('0' == sd.charAt(5)) {
                sd = sd.substring(0, 5) + sd.substring(6);
            }
        } else {
            if ('0' == sd.charAt(3)) {
                sd = sd.substring(0, 3) + sd.substring(4);
            }
        }
        return sd;
    }

    /**
     * 时间戳转化为时间，毫秒为单位 格式要自己传入分割用的符号
     */
    public static String getDateType(long current, String dateFormat) {
        // The long form of getDateType. It treats 0 as "至今" and scales a 10-digit value from
        // seconds to milliseconds.
        SimpleDateFormat dateformat = new SimpleDateFormat(dateFormat);
        if (0 == current) {
            return "至今";
        }
        String sd = "";
        if ((current + "").length() == 10) {
            current *= 1000;
            sd = dateformat.format(new Date(current));
        } else {
            sd = dateformat.format(new Date(current));
        }
        // Unlike the String form, it always checks index 5, whatever the pattern length, so the
        // formatted text must be at least 6 characters long.
        if ('0' == sd.charAt(5)) {
            sd = sd.substring(0, 5) + sd.substring(6);
        }
        return sd;
    }

    /**
     * 按传入的格式把时间字符串转化为毫秒时间戳
     */
    public static long date2TimeStamp(String date_str, String dateFormat) {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // Pads a single-digit month written with '月' so that it matches a two-digit pattern.
            // In "XXXX年3月…" index 6 is '月', so a "0" is inserted at index 5, giving "XXXX年03月…".
            if (date_str.length() > 6) {
                if ('月' == date_str.charAt(6)) {
                    date_str = date_str.substring(0, 5) + "0"
                            + date_str.substring(5);
                }
            }
            // On any parse failure the stack trace is printed and 0 is returned instead of a
            // timestamp.
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String date2TimeStamps(String date_str, String dateFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // Returns whole seconds as text, truncating the millisecond part; a failed parse
            // returns "".
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 验证邮箱
     */
    public static boolean isEmail(String email) {
        // matches() requires the whole string to fit the pattern: word runs joined by -, + or .
        // before '@', and a domain with at least one dot after it. A null email throws.
        String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    // 验证QQ
    public static boolean isQQ(String qq) {
        // Accepts 5 to 15 digits in all, with a first digit of 1 to 9, so a leading 0 is rejected.
        String str = "[1-9][0-9]{4,14}";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(qq);
        return m.matches();
    }

    // 验证微信
    public static boolean isWeChat(String weChat) {
        // Accepts 6 to 20 characters in all: a letter first, then letters, digits, '_' or '-'.
        String str = "[a-zA-Z][a-zA-Z0-9_-]{5,19}";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(weChat);
        return m.matches();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity context) {
        // Changes the alpha of the whole activity window, not of a single view. FLAG_DIM_BEHIND is
        // added on every call and is never cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 弹出软键盘
     */
    public static void upSoftKeyboard() {
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // shown hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹出软键盘
     */
    public static void showSoftKeyboard(View view) {
        imm.showSoftInput(view, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭软键盘
     */
    public static void dismissSoftKeyboard() {
        // 关闭软键盘，开启方法相同，这个方法是切换开启与关闭状态的
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 强制隐藏输入法键盘
     */
    public static void hideSoftKeyboard(View view) {
        // Hides the keyboard for the window the view belongs to, so the view must be attached and
        // have a window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断软键盘是否可见
     *
     * @param pView 传入Root视图
     * @return boolean
     */
    public static boolean isShowKeyboard(View pView) {
        // Uses the manager from the given view's context rather than the shared field.
        InputMethodManager imm = (InputMethodManager) pView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive(); // 返回true表示输入法处于激活状态
    }

    public static int getMoblieHeight() {
        // The height excludes system bars the app cannot draw over; getPerMenuHeight measures that
        // difference.
        return UIUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getMobliewidth() {
        return UIUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDimenInt(int idDimen) {
        // getDimension returns the resource already converted to pixels for the current density,
        // as a float.
        return BYCMAppliction.getContext().getResources().getDimension(idDimen);
    }

    /**
     * 根据id 获取String 值
     */
    public static String getStringFromXml(int idString) {
        // The resource text is trimmed, so leading or trailing spaces in the XML are dropped.
        return BYCMAppliction.getContext().getResources().getString(idString).trim();
    }

    /**
     * 获取颜色值
     */
    public static int getColorFromXml(int idColor) {
        return BYCMAppliction.getContext().getResources().getColor(idColor);
    }

    /**
     * 删除字符串中的特殊符号
     */
    public static String filter(String character) {
        // Inside the brackets the parentheses are literal characters, so '(' and ')' are kept
        // along with letters, digits and CJK ideographs. "a-b(中)!" becomes "ab(中)".
        return character.replaceAll("[^(a-zA-Z0-9\\u4e00-\\u9fa5)]", "");
    }

    /**
     * 重新计算ListView Item 的高度
     * listView 嵌套listView 时 使用
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter the layout height is left untouched.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        if (listAdapter.getCount() > 0) {

            // The loop runs once (len is 1), so only row 0 is measured. The result is exact only
            // when every row has row 0's height.
            for (int i = 0, len = 1; i < len; i++) {
                // 只计算第一个Item
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();
            }
            totalHeight *= listAdapter.getCount(); // 以第一个Item的高度乘以总数
        }


        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. With a 40 px row, 5 rows and a 1 px divider,
        // the height is 200 + 4 = 204 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 判断一个App的Activity是否在前台运行
     */
    public static boolean isAppOnForeground(Context context) {
        // The elapsed-time log is written only when no foreground match is found; a match returns
        // before reaching it.
        long start = System.currentTimeMillis();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = context.getPackageName();
        List<RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (RunningAppProcessInfo appProcess : appProcesses) {

            // Matches only a process whose name equals the package name and whose importance is
            // IMPORTANCE_FOREGROUND, so a visible but non-foreground process returns false.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        long end = System.currentTimeMillis();
        LogUtils.d("jiange" + "遍历间隔: " + (end - start));
        return false;
    }

    /**
     * Same check as isAppOnForeground, but it takes its context from UIUtils instead of a
     * parameter.
     */
    public static boolean isApponForeground() {
        long start = System.currentTimeMillis();
        Context context = UIUtils.getContext();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = context.getPackageName();
        List<RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (RunningAppProcessInfo appProcess : appProcesses) {

            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        long end = System.currentTimeMillis();
        LogUtils.d("jiange" + "遍历间隔: " + (end - start));
        return false;
    }

    /**
     * 获取状态栏加底部的virtualbar加起来的高度
     */
    public static int getPerMenuHeight(WindowManager windowManager) {

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the status and navigation bars, while getMetrics gives the area
        // available to the app.
        display.getRealMetrics(dm);
        int realHeight = dm.heightPixels;
        int realWidth = dm.widthPixels;

        DisplayMetrics dm2 = new DisplayMetrics();
        display.getMetrics(dm2);
        int displayHeight = dm2.heightPixels;
        int displayWidth = dm2.widthPixels;
        LogUtils.i("ToolsUtils---realHeight=" + realHeight + "realWidth=" + realWidth + "displayHeight="
                + displayHeight + "displayWidth=" + displayWidth);
        // For example, a real height of 2340 px and a display height of 2160 px give 180 px.
        return realHeight - displayHeight;

    }

    /**
     * 获取屏幕的像素
     */
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 设置TextView的内容为空时显示
     */
    public static String setTextViewContent(String content) {

        // A blank value becomes a single space rather than an empty string.
        if (StringUtils.isBlank(content)) {
            return " ";
        } else {
            return content;
        }
    }

    /**
     * Joins spec and unit as "(spec/unit)". If only one of them is non-blank, that one alone is
     * wrapped in brackets; if both are blank the result is "". Spec "12" and unit "箱" give
     * "(12/箱)".
     */
    public static String setTextViewContentWithBracket(String unit, String spec) {
        if (StringUtils.isBlank(unit) && StringUtils.isBlank(spec)) {
            return "";
        } else if (StringUtils.isBlank(unit) && StringUtils.isNotBlank(spec)) {
            return "(" + spec + ")";
        } else if (StringUtils.isBlank(spec) && StringUtils.isNotBlank(unit)) {
            return "(" + unit + ")";
        } else {
            return "(" + spec + "/" + unit + ")";
        }
    }

    public static String setTextViewContentForDate(String content) {
        if (StringUtils.isBlank(content)) {
            return "";
        } else {
            // Keeps the first 10 characters, which is the "yyyy-MM-dd" part of a longer date-time
            // string.
            return content.length() > 10 ? content.substring(0, 10
                    ) : content;
        }
    }

    public static boolean isColorSizeVersion() {
        // Every version check below reads the same "current_version" preference and compares it as
        // a string; an unset value reads as "" and matches no version.
        String currentVersion = (String) SharedPreferencesUtils.get("current_version", "");
        return "5".equals(currentVersion) || "7".equals(currentVersion);
    }

    public static boolean isColorSizeVersionV2() {
        String currentVersion = (String) SharedPreferencesUtils.get("current_version", "");
        return "5".equals(currentVersion) || "7".equals(currentVersion) || "8".equals(currentVersion);
    }

    /**
     * 只有服装版数据
     */
    public static boolean onlyNoMomVersion() {
        Object currentVersion = SharedPreferencesUtils.get("current_version", "");
        return "5".equals(currentVersion);
    }

    /**
     * 此版本只有  母婴-色码版
     */
    public static boolean onlyColorVersion() {
        Object currentVersion = SharedPreferencesUtils.get("current_version", "");
        return "7".equals(currentVersion);
    }

    /**
     * Returns true for versions 5, 7, 8 or 9. The boolean argument does not affect the result.
     */
    public static boolean isColorSizeVersion(boolean isMom) {
        String currentVersion = (String) SharedPreferencesUtils.get("current_version", "");
        return "5".equals(currentVersion) || "7".equals(currentVersion) || "8".equals(currentVersion) || "9".equals(currentVersion);
    }

    /**
     * 根据计价方式名称获取对应编号
     */
    public static int getPriceMethod(String pricemethod) {

        // An empty or null name, or any name not listed, maps to 1.
        if (!TextUtils.isEmpty(pricemethod)) {
            switch (pricemethod) {
                case "计重":
                    return 2;
                case "计份":
                    return 3;
                case "不定量":
                    return 4;
                case "不定价":
                    return 5;
                case "不定量+不定价":
                    return 6;
                case "不定金额(油品)":
                    return 7;
                default:
                    return 1;
            }

        }
        return 1;
    }

    /**
     * Empty, null or unlisted types map to 1.
     */
    public static int getItemType(String type) {
        if (TextUtils.isEmpty(type)) {
            return 1;
        }
        switch (type) {
            case "拆分商品":
                return 2;
            case "组合商品":
                return 3;
            case "自动拆分商品":
                return 4;
            case "自动组合商品":
                return 5;
            case "包装单位":
                return 6;
            case "多规格商品":
                return 7;
        }
        return 1;
    }

    public static int getSellType(String type) {
        // Empty or "购销" gives 1; every other non-empty value gives 2.
        return TextUtils.isEmpty(type) ? 1 : "购销".equals(type) ? 1 : 2;
    }

    public static boolean isHeadStore() {
        // When the flag has never been stored, the store is treated as the head store.
        return (boolean) SharedPreferencesUtils.get("is_head_store", true);
    }

    public static boolean isCashMan() {
        String usercode = (String) SharedPreferencesUtils.get("cash_man_flag", "");
        if (!TextUtils.isEmpty(usercode)) {
            // Only codes "1004" and "1007" count; isCashManV2 also accepts "1001".
            return "1004".equals(usercode) || "1007".equals(usercode);
        }

        return false;
    }

    public static boolean isCashManV2() {
        String usercode = (String) SharedPreferencesUtils.get("cash_man_flag", "");
        if (!TextUtils.isEmpty(usercode)) {
            return "1004".equals(usercode) || "1007".equals(usercode) || "1001".equals(usercode);
        }

        return false;
    }

    public static boolean isSupflag() {
        String supflag = (String) SharedPreferencesUtils.get("USER_SUPFLAG", "");
        if (!TextUtils.isEmpty(supflag)) {
            // A stored value other than "1" also shows a toast to the user before returning false.
            // An unset value returns false without a toast.
            if ("1".equals(supflag)) {
                return true;
            } else {
                ToastUtils.showMessage("当前操作员无查看货商权限");
            }
        }

        return false;
    }

    public static boolean isHomePagePrvi() {
        String supflag = (String) SharedPreferencesUtils.get("USER_HOMEPAGEPRVI", "");
        return !TextUtils.isEmpty(supflag) && "1".equals(supflag);
    }

    public static boolean isSupflag2() {
        String supflag = (String) SharedPreferencesUtils.get("USER_SUPFLAG", "");
        // Same test as isSupflag but without the toast, for checks that must not show messages.
        return !TextUtils.isEmpty(supflag) && "1".equals(supflag);
    }

    public static boolean canSeeInPrice() {
        // Both visibility flags default to true when not stored.
        return (boolean) SharedPreferencesUtils.get("can_see_in_price", true);
    }

    public static boolean canSeeCost() {
        return (boolean) SharedPreferencesUtils.get("can_see_cost", true);
    }

    public static void setCsCodeflag(ProductResultBean productbean) {

        // The key is the barcode followed by colour id and size id, each replaced by "00" when
        // empty. Barcode "6901" with no colour and size "03" gives "69010003". All four
        // setCsCodeflag variants build the key the same way.
        String csCodeflag = productbean.getBarcode() + (TextUtils.isEmpty(productbean.getColorid()) ? "00" : productbean.getColorid()) + (TextUtils.isEmpty(productbean.getSizeid()) ? "00" : productbean.getSizeid());
        productbean.setCscodeflag(csCodeflag);


    }

    public static void setCsCodeflag(ProductBean productbean) {

        String csCodeflag = productbean.getBarcode() + (TextUtils.isEmpty(productbean.getColorid()) ? "00" : productbean.getColorid()) + (TextUtils.isEmpty(productbean.getSizeid()) ? "00" : productbean.getSizeid());
        productbean.setCscodeflag(csCodeflag);


    }

    public static void setCsCodeflagLocal(ProductBean productbean) {

        String csCodeflag = productbean.getBarcode() + (TextUtils.isEmpty(productbean.getColorid()) ? "00" : productbean.getColorid()) + (TextUtils.isEmpty(productbean.getSizeid()) ? "00" : productbean.getSizeid());
        productbean.setCscodeflag(csCodeflag);


    }

    public static void setCsCodeflagV2(ProductBean mBean) {
        String csCodeflag = mBean.getBarcode() + (TextUtils.isEmpty(mBean.getColorid()) ? "00" : mBean.getColorid()) + (TextUtils.isEmpty(mBean.getSizeid()) ? "00" : mBean.getSizeid());
        mBean.setCscodeflag(csCodeflag);
    }

    /**
     * 获取扫码类型
     */
    public static String getGunScanType() {
        // The stored device name, defaulting to "摄像头".
        return (String) SharedPreferencesUtils.get("scan_devices_type", "摄像头");
    }

    /**
     * Uses a separate preference key from getGunScanType, with the same default.
     */
    public static String getGunScanTypeNew() {
        return (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
    }


    /**
     * 标识商品销售、退货，会员交易界面，是否需要实现连续扫码功能（0不需要，1需要）
     * 如果启用，则扫描枪的设备选择只能是扫码枪
     */
    public static boolean isScanCodeContinueFlag() {
        // Read through SharedPreferencesUtil.getString, not the generic
        // SharedPreferencesUtils.get; only the stored string "1" enables continuous scanning.
        String flag = SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", "0");
        return "1".equals(flag);
    }


    /**
     * 是否显示支付宝付款 是的话显示支付宝收银设置开关的标志
     */
    public static boolean isAliPaySwitchFlag() {
        String AliPaySwitchFlag = SharedPreferencesUtil.getString("AliPaySwitch",
                "0");
        return "1".equals(AliPaySwitchFlag);
    }


    /**
     * 是否显示微信付款 是的话显示微信收银设置开关的标志
     */
    public static boolean isWechatSwitchFlag() {
        String AliPaySwitchFlag = SharedPreferencesUtil.getString("WechatSwitch",
                "0");
        return "1".equals(AliPaySwitchFlag);
    }

    public static void hideSoftInputMethod(EditText ed) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        // Chooses the EditText setter that exists on the running API level:
        // setShowSoftInputOnFocus from 16 and setSoftInputShownOnFocus on 14 to 15. Below 14 the
        // input type is set to TYPE_NULL instead.
        if (currentapiVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentapiVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                // getMethod finds only public methods, and a missing method falls back to
                // TYPE_NULL. The other reflection failures are only printed, so the field keeps
                // its keyboard.
                setShowSoftInputOnFocus = cls.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (NoSuchMethodException e) {
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否是系统管理员
     */
    public static boolean isSysMan() {
        String usercode = SharedPreferencesUtil.getString("USERCODE", "");
        // Uses the "USERCODE" key, not the "cash_man_flag" key read by isCashManV2.
        return !TextUtils.isEmpty(usercode) && "1001".equals(usercode);
    }

    /**
     * 是否是 SUNMI 打印机
     * SUNMI 打印设备为0
     */
    public static boolean isSuMiMach() {
        return PrintSmallTicketUtils.getPrintTicketWay() == 0;
    }

    public static boolean isSunMiPhone() {
        // The comparison is case-sensitive, so only the exact brand string "SUNMI" matches.
        return "SUNMI".equals(DeviceUtil.getDeviceBrand());
    }


    /**
     * Chooses a price in three steps. First, when "DeliveryPriceAdopted" is "2", a positive
     * zhpsprice is returned. Otherwise a positive price string on the bean is returned. Otherwise
     * the field chosen by priceType is used, scaled as a percentage by lvPriceRate when that rate
     * is above 0. Non-numeric price strings throw NumberFormatException.
     */
    public static double getPrice(ProductResultBean bean, int priceType, double lvPriceRate) {
        double ratePrice = 0.00;
        /***
         * 1 进价 InPrice
         * 2 售价 SellPrice
         * 3 会员价 MPrice
         * 4 批发价 PfPrice
         * 5 配送价 PsPrice
         * 6 成本价 Costprice
         */

        boolean isLv = "2".equals((String) SharedPreferencesUtils.get("DeliveryPriceAdopted", "1"));
        double distPrice = 0;
        String zhpsprice = null;
        if (isLv) {
            zhpsprice = bean.getZhpsprice();
            distPrice = StringUtils.isNotBlank(zhpsprice) ? Double.parseDouble(zhpsprice) : 0.00;
        }
        // ratePrice stays 0.00, so each branch passes the chosen price through CalcUtils.add2 with
        // zero.
        if (distPrice > 0) {
            return CalcUtils.add2(ratePrice, distPrice);

        } else {
            double currentprice = 0;

            String price = bean.getPrice();
            currentprice = StringUtils.isNotBlank(price) ? Double.parseDouble(price) : 0.00;
            if (currentprice > 0) {
                return CalcUtils.add2(ratePrice, currentprice);
            } else {
                switch (priceType) {
                    case 1:
                        distPrice = bean.getInprice();
                        break;
                    case 2:
                        distPrice = bean.getSellprice();
                        break;
                    case 3:
                        distPrice = bean.getMprice1();
                        break;
                    case 4:
                        distPrice = bean.getPfprice1();
                        break;
                    case 5:
                        distPrice = bean.getPsprice();
                        break;
                    case 6:
                        distPrice = bean.getCostprice();
                        break;
                    default:
                        distPrice = bean.getInprice();
                        break;
                }

                // For example, priceType 5 with psprice 10.0 and lvPriceRate 90 gives 10.0 × 90 /
                // 100 = 9.0. A rate of 0 or less leaves the price unscaled.
                return CalcUtils.add2(ratePrice, lvPriceRate > 0 ? distPrice * lvPriceRate / 100.00 : distPrice);
            }
        }

    }


    /**
     * Masks member names or phone numbers according to "VipPrivateProtect". Mode "2" keeps the
     * start and hides the end, mode "1" hides the middle, and any other value returns the text
     * unchanged.
     */
    public static String getMemberShowText(String text, boolean isPhone) {
        String vipPrivateProtect = (String) SharedPreferencesUtils.get("VipPrivateProtect", "0");
        if ("2".equals(vipPrivateProtect)) {
            if (StringUtils.isBlank(text)) {
                return "";
            }
            if (!isPhone) {
                // Non-phone text of 4 or fewer characters shows only its first character plus four
                // stars. Longer text has its last 3 characters starred, so "abcdef" becomes
                // "abc***".
                if (text.length() <= 4) {
                    return text.toCharArray()[0] + "****";
                } else {
                    StringBuilder builder = new StringBuilder();
                    char[] arrayOfChar = text.toCharArray();
                    for (int i = 0; i < arrayOfChar.length; i++) {
                        if (i < arrayOfChar.length - 3) {
                            builder.append(arrayOfChar[i]);
                        } else {
                            builder.append("*");
                        }
                    }
                    text = builder.toString();
                }

            } else {

                // Phone text of 5 or fewer characters shows its first character plus four stars.
                // Longer text has its last 4 characters starred, so "12345678901" becomes
                // "1234567****".
                if (text.length() <= 5) {
                    return text.toCharArray()[0] + "****";
                } else {
                    StringBuilder builder = new StringBuilder();
                    char[] arrayOfChar = text.toCharArray();
                    for (int i = 0; i < arrayOfChar.length; i++) {
                        if (i < arrayOfChar.length - 4) {
                            builder.append(arrayOfChar[i]);
                        } else {
                            builder.append("*");
                        }
                    }
                    text = builder.toString();
                }
            }
        } else if ("1".equals(vipPrivateProtect)) {
            if (StringUtils.isBlank(text)) {
                return "";
            }
            // At 11 or more characters, positions 3 to 6 are replaced, so "12345678901" becomes
            // "123****8901".
            if (text.length() >= 11) {
                text = text.substring(0, 3) + "****"
                        + text.substring(7, text.length());
            } else if (text.length() > 5) {
                // For 6 to 10 characters the four stars are centred. "abcdefgh" gives m = 2, so
                // the result is "ab****gh".
                int m = (text.length() - 4) / 2;
                LogUtils.e("i==" + m);
                text = text.substring(0, m) + "****"
                        + text.substring(m + 4, text.length());
            } else if (text.length() == 1) {
                text = text.toCharArray()[0] + "****";
            } else {
                // Two to five characters keep the first and last character, so "abc" becomes
                // "a****c".
                text = text.toCharArray()[0] + "****"
                        + text.toCharArray()[text.length() - 1];
            }
        }
        return text;
    }

    /**
     * 获取版本信息
     */
    public static String getVersionName() {
        String currentVersion = (String) SharedPreferencesUtils.get("current_version", "");

        // Any version not listed, including an unset value "", is shown as "专卖".
        switch (currentVersion) {
            case "4":
                return "零售";
            case "5":
                return "服装";
            case "6":
                return "生鲜";
            case "7":
                return "母婴";
            case "8":
                return "烘焙";
            case "9":
                return "奶茶";
            case "10":
                return "农贸";
            default:
                return "专卖";

        }
    }

    /**
     * 判断是否以本门店id返回服务端
     */
    public static String getServerStoreId(String spid, String ebSid) {
        // If spid is the current store's own spid, ebSid is returned instead; otherwise spid is
        // passed back unchanged.
        return SpHelpUtils.getCurrentStoreSpid().equals(spid) ? ebSid : spid;
    }


    public static String getShareUrl(String billid, String ebsid) {

        StringBuilder stringBuilder = new StringBuilder();
        // The stored base URL is trimmed and the path is appended directly, so the base must
        // already end with a separator. The billid and ebsid values are inserted as given.
        stringBuilder.append(SpHelpUtils.getCurrentUrl().trim());
        stringBuilder.append("zm/sellBillDetail?spid=");
        stringBuilder.append(ebsid);
        stringBuilder.append("&billid=");
        stringBuilder.append(billid);
        LogUtils.e("当前生成的分享 HTML 地址 --->>> " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    public static String getRandomNumber() {
        // Appends a number in 10000 to 99999 to the current millisecond time. The random part is
        // (random × 9 + 1) × 10000, which lies in [10000, 100000), so the suffix always has 5
        // digits.
        return System.currentTimeMillis() + "" + (int) ((Math.random() * 9 + 1) * 10000) + "";
    }

    public static String getPayName(String paytype) {
        // Only "03" and "04" have their own names; every other code, including "13" from
        // getPayType, shows as "云闪付".
        if ("03".equals(paytype)) {
            return "微信";
        } else if ("04".equals(paytype)) {
            return "支付宝";
        } else {
            return "云闪付";
        }
    }

    public static String getPayType(String noCode) {
        // Sorts a payment code by its leading digit or digits. The "62" check can only match after
        // the "1" and "2" checks fail, which it does. Unmatched prefixes default to "03", and a
        // null code throws.
        if (noCode.startsWith("1")) { //微信公众帐号条码付款
            return "03";
        } else if (noCode.startsWith("2")) {//支付宝条码付款
            return "04";
        } else if (noCode.startsWith("62")) { //银联云闪付全国通用条码付款
            return "13";
        }
        return "03";
    }


    /**
     * @param beginDate 开始时间，string类型
     * @param dueDate   截止时间，string类型
     * @return true：相差不超过一年，false：相差超过一年或截止时间早于开始时间
     * @Title: checkIsOneYear
     * @Description: 判断两个时间间隔是否在一年以内
     */
    public static boolean checkIsOneYear(String beginDate, String dueDate) {
        // Both strings must be in "yyyy-MM-dd" form: they are parsed with that pattern, and year
        // and month are later cut from fixed positions.
        try {
            boolean isOneYear = false;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = format.parse(dueDate);// 结束时间
            Date d2 = format.parse(beginDate); // 开始时间
            // 两个时间差，单位毫秒
            long diff = d1.getTime() - d2.getTime();
            System.out.println(diff + "=" + d1.getTime() + "-" + d2.getTime());
            // A gap over 366 days, or a due date before the begin date, returns false straight
            // away.
            if (diff > 366l * 24 * 3600 * 1000 || diff < 0)
                return isOneYear;// 大于366天，直接false
            // 如果366天内，则需要计算是闰年还是平年
            Integer beginYear = Integer.valueOf(beginDate.substring(0, 4));
            Integer beginMonth = Integer.valueOf(beginDate.substring(5, 7));
            Integer dueYear = Integer.valueOf(dueDate.substring(0, 4));
            Integer dueMonth = Integer.valueOf(dueDate.substring(5, 7));

            // 365 * 24 * 3600 is still an int (31 536 000), and multiplying by 1000L makes the
            // product a long before it can overflow.
            long dayInMilliSecond = 365 * 24 * 3600 * 1000l;// 默认一年，非闰年，毫秒数是31536000000
            // 开始日期在闰年且不晚于2月
            if (isLeapYear(beginYear) && (beginMonth <= 2)) {
                dayInMilliSecond = 366 * 24 * 3600 * 1000l;// 则为366天，毫秒数是31622400000
            } else if (isLeapYear(dueYear) && (dueMonth >= 2)) {
                // 截止日期在闰年且不早于2月
                dayInMilliSecond = 366 * 24 * 3600 * 1000l;// 则为366天，毫秒数是31622400000
            }
            // A gap exactly equal to the window still counts as within one year.
            if (diff > dayInMilliSecond) {
                isOneYear = false;
            } else {
                isOneYear = true;
            }
            return isOneYear;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse or substring failure is printed and treated as not within one year.
        return false;
    }

    /**
     * 判断平年，还是闰年, 闰年返回ture，平年返回false
     */
    public static boolean isLeapYear(Integer year) {
        boolean isLeapYear = false;// 默认为平年

        // Century years are leap only when divisible by 400; other years are leap when divisible
        // by 4. So 400 and 8 are leap years, while 100 and 10 are not.
        if (year % 100 == 0) { // 如果为百年，则不是闰年
            // 如果也是400的倍数
            if (year % 400 == 0) {
                isLeapYear = true;// 为闰年
            }
        } else {
            // 非百年，判断是不是4的倍数，如果是，为闰年，不是为平年
            if (year % 4 == 0) {
                isLeapYear = true;// 为闰年
            }
        }
        return isLeapYear;
    }
}
