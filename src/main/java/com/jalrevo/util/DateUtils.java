/*
 * Formats and compares dates as strings. Each formatting call builds a new SimpleDateFormat in the
 * device's default locale. The compare methods normalize both inputs with strip and then day or
 * time, and compare the resulting texts lexicographically. That matches date order only because
 * the formats are fixed-width, zero-padded and year first. compareDate and compareTime wrap their
 * silent _1 forms and add a toast when the check fails.
 */
package com.jalrevo.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text. The compare methods take the text of the screens' date and time fields, where an
 * end value carries a " - " prefix; a blank side always passes.
 */
public class DateUtils {

    public static String getTimeStamp(String pattern) {
        return getTimeStamp(pattern, new Date());
    }

    public static String getTimeStamp(String pattern, Date date) {
        // A fresh formatter on each call means no SimpleDateFormat instance is ever shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getCurrentDateFormat(String pattern) {
        return getTimeStamp(pattern);
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getcurrentDate() {
        return TimeUtils.getCurrentDate();
    }

    /**
     * Calendar day of the week: 1 Sunday, 2 Monday ... 7 Saturday.
     */
    public static int getDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * yyyy-MM-dd HH:mm:ss (a fraction of a second after it is ignored) or yyyy-MM-dd.
     */
    public static Date parse(String text) throws ParseException {
        // A 10-character yyyy-MM-dd text is parsed as a date only; anything longer uses the
        // date-time pattern. parse(String) stops after the pattern, so trailing text such as a
        // fraction of a second is ignored.
        String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /**
     * Whether now lies between the two yyyy-MM-dd HH:mm:ss times.
     */
    public static boolean checkInDate(String begin, String end) {
        String now = getTimeStamp("yyyy-MM-dd HH:mm:ss");
        // Both bounds are inclusive. The text comparison follows time order only when both bounds
        // use the same zero-padded yyyy-MM-dd HH:mm:ss form.
        return now.compareTo(begin) >= 0 && now.compareTo(end) <= 0;
    }

    /**
     * 1 when date1 is after date2, -1 when before, 0 on the same day (yyyy-MM-dd).
     */
    public static int compare_date_v2(String date1, String date2) {
        // day keeps only the first 10 characters, so times are ignored; signum turns compareTo's
        // character difference into -1, 0 or 1.
        int result = day(date1).compareTo(day(date2));
        return Integer.signum(result);
    }

    /**
     * Start date not after end date; otherwise the user is told.
     */
    public static boolean compareDate(Context context, String start, String end) {
        boolean ok = compareDate_1(context, start, end);
        if (!ok) {
            // The context is used only for this toast; the silent form ignores it.
            ToastUtils.showMessage(context, "开始日期不能大于结束日期");
        }
        return ok;
    }

    /**
     * Start date not after end date, silently.
     */
    public static boolean compareDate_1(Context context, String start, String end) {
        String s = day(start);
        String e = day(end);
        // Equal dates pass, and so does a check with a blank start or end.
        return s.isEmpty() || e.isEmpty() || s.compareTo(e) <= 0;
    }

    /**
     * Start time not after end time; otherwise the user is told.
     */
    public static boolean compareTime(Context context, String start, String end) {
        boolean ok = compareTime_1(context, start, end);
        if (!ok) {
            ToastUtils.showMessage(context, "开始时间不能大于结束时间");
        }
        return ok;
    }

    /**
     * Start time not after end time (HH:mm or HH:mm:ss), silently.
     */
    public static boolean compareTime_1(Context context, String start, String end) {
        String s = time(start);
        String e = time(end);
        return s.isEmpty() || e.isEmpty() || s.compareTo(e) <= 0;
    }

    private static String strip(String text) {
        // Removes every " - " and trims, so " - 18:30" becomes "18:30".
        return text == null ? "" : text.replace(" - ", "").trim();
    }

    private static String day(String text) {
        String s = strip(text);
        // Cuts yyyy-MM-dd HH:mm:ss down to yyyy-MM-dd so that only the day is compared.
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    private static String time(String text) {
        String s = strip(text);
        // Pads HH:mm to HH:mm:ss, so "18:30" and " - 18:30:00" both become "18:30:00", compare as
        // equal and pass.
        return s.length() == 5 ? s + ":00" : s;
    }
}
