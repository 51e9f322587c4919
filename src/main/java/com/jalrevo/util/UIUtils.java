/*
 * Static helpers that read the application context, stored preferences or the main looper, so they
 * need no instance. The number helpers share one path: a public method reads its decimal setting,
 * pattern turns it into a DecimalFormat pattern, and format renders the value with half-up
 * rounding. The wholesale helpers pick a product price from the client's price type, apply the
 * discount and total the lines. timeIsOk compares zero-padded date and time text instead of
 * parsing it.
 */
package com.jalrevo.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * UI helpers (resources, main thread, screen size) and the display rules for prices, amounts and
 * quantities.
 * <p>
 * Decimals follow the login parameters: FormatAmtPriceSet for prices (at least 2 places),
 * FormatAmtSet for amounts (fixed), FormatAmtNumSet for quantities (no trailing zeros).
 */
public class UIUtils {

    /**
     * Bound to the main looper when the class loads, so post and postDelayed run their runnables
     * on the UI thread whichever thread calls them.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    //================ 资源、线程、屏幕 ================

    public static Context getContext() {
        return BYCMAppliction.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5
        // + 0.5 = 5 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isRunInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * A view appearing from the left edge of the screen.
     */
    public static Animator getInAnimLeft(Fragment fragment) {
        // The animator has no target here and slides translationX from minus the screen width to
        // 0; whoever uses it must give it the view to move.
        return ObjectAnimator.ofFloat(null, "translationX", -getScreenWight(fragment.getContext()), 0);
    }

    /**
     * A view appearing from the right edge of the screen.
     */
    public static Animator getInAnimRight(Fragment fragment) {
        return ObjectAnimator.ofFloat(null, "translationX", getScreenWight(fragment.getContext()), 0);
    }

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Text longer than length is cut to length characters and "..." is added; null gives "".
     */
    public static String getLimitText(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() > length ? text.substring(0, length) + "..." : text;
    }

    public static String getShortString(String text, int length) {
        return getLimitText(text, length);
    }

    //================ 数字显示 ================

    /**
     * Money rounded half up to 2 places, e.g. 2.675 gives 2.68.
     */
    public static double getEndPrice(double price) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 is rounded
        // as the digits 2.675 and not as the binary value just below it.
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Money as text with exactly 2 places, e.g. 15.5 gives "15.50".
     */
    public static String getEndPrice2(double price) {
        return format(price, "0.00");
    }

    /**
     * Price text: at least 2 places, up to FormatAmtPriceSet, e.g. 0 gives "0.00".
     */
    public static String getDecimal(double price) {
        // With the default 5 places the pattern is "0.00###", so 1.234567 gives "1.23457"; a
        // setting below 2 lowers the minimum too, e.g. 1 gives "0.0".
        int digits = (int) SharedPreferencesUtils.get("FormatAmtPriceSet", 5);
        return format(price, pattern(Math.min(2, digits), digits));
    }

    /**
     * Amount text with exactly FormatAmtSet places.
     */
    public static String getAmtDecimal(double amount) {
        int digits = (int) SharedPreferencesUtils.get("FormatAmtSet", 2);
        // Both bounds equal the setting: 3 turns 3.1 into "3.100", and 0 gives the pattern "0", so
        // 2.5 prints "3" under half-up rounding.
        return format(amount, pattern(digits, digits));
    }

    /**
     * An amount the server sent as text; blank counts as 0.
     */
    public static String getAmtDecimal(String amount) {
        return getAmtDecimal(StringUtils.isBlank(amount) ? 0 : Double.parseDouble(amount));
    }

    /**
     * Quantity text with up to FormatAmtNumSet places and no trailing zeros, e.g. 3.0 gives "3".
     */
    public static String getNumDecimal(double num) {
        int digits = (int) SharedPreferencesUtils.get("FormatAmtNumSet", 5);
        // A minimum of 0 makes every place optional: with 5 places, 2.50 prints "2.5" and 3.123456
        // prints "3.12346".
        return format(num, pattern(0, digits));
    }

    /**
     * Puts minDigits required places ('0') before optional ones ('#') up to maxDigits, e.g. (2, 5)
     * gives "0.00###"; a maxDigits of 0 or less gives the integer pattern "0".
     */
    private static String pattern(int minDigits, int maxDigits) {
        StringBuilder builder = new StringBuilder("0");
        if (maxDigits > 0) {
            builder.append('.');
            for (int i = 0; i < maxDigits; i++) {
                builder.append(i < minDigits ? '0' : '#');
            }
        }
        return builder.toString();
    }

    private static String format(double value, String pattern) {
        // DecimalFormat defaults to HALF_EVEN, so without HALF_UP "0.00" would turn 0.125 into
        // "0.12" instead of "0.13"; the symbols come from the default locale, so the decimal
        // separator follows the device.
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(BigDecimal.valueOf(value));
    }

    //================ 批发价格 ================

    /**
     * The client's price for the product, picked by the client's price type: 1-3 wholesale
     * prices 1-3, 4 sell price, 5 in-price, 6-8 member prices 1-3; an unset field falls back to
     * the sell price, an unknown type gives 0. Without a client it is the sell price.
     */
    public static double getPrice(ProductResultBean bean, SelectClientResultBean client) {
        if (client == null) {
            return bean.getSellprice();
        }
        double price;
        // Types outside 1 to 8, including the 0 that getPriceType(String) returns for an unknown
        // label, go to default and give a price of 0.
        switch (client.getPricetype()) {
            case 1:
                price = bean.getPfprice1();
                break;
            case 2:
                price = bean.getPfprice2();
                break;
            case 3:
                price = bean.getPfprice3();
                break;
            case 4:
                price = bean.getSellprice();
                break;
            case 5:
                price = bean.getInprice();
                break;
            case 6:
                price = bean.getMprice1();
                break;
            case 7:
                price = bean.getMprice2();
                break;
            case 8:
                price = bean.getMprice3();
                break;
            default:
                return 0;
        }
        // A zero field counts as unset: a type-2 client buying a product with pfprice2 0 and sell
        // price 12 gets 12.
        return price != 0 ? price : bean.getSellprice();
    }

    /**
     * The client's price with the client's discount (a percentage), e.g. 20 at 90 gives 18.
     */
    public static double getDiscountPrice(ProductResultBean bean, SelectClientResultBean client, double discount) {
        return CalcUtils.divide(CalcUtils.multiply(getPrice(bean, client), discount), 100.0);
    }

    /**
     * The original price a wholesale line starts from: the client's discounted price.
     */
    public static double getOldPrice(ProductResultBean bean, SelectClientResultBean client, double discount) {
        return getDiscountPrice(bean, client, discount);
    }

    /**
     * Client price type from its label in R.array.client_message_whole_price (type = position + 1).
     */
    public static int getPriceType(String label) {
        String[] labels = getStringArray(R.array.client_message_whole_price);
        for (int i = 0; i < labels.length; i++) {
            // The first equal label wins; a label not in the array, or null, leaves the loop and
            // returns 0.
            if (labels[i].equals(label)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static String getPriceType(int priceType) {
        String[] labels = getStringArray(R.array.client_message_whole_price);
        // The reverse of the lookup above; a type outside 1 to the array length gives an empty
        // label.
        return priceType >= 1 && priceType <= labels.length ? labels[priceType - 1] : "";
    }

    /**
     * Total quantity and total amount (price × qty) of the lines, as text.
     */
    public static String[] getPurchasePutRepertoryBottomTotal(List<ProductResultBean> productList) {
        double qty = 0;
        double total = 0;
        for (ProductResultBean bean : productList) {
            qty = CalcUtils.add(qty, bean.getQty());
            // A blank price counts as 0; any other non-numeric text makes Double.parseDouble throw
            // NumberFormatException.
            String price = StringUtils.isBlank(bean.getPrice()) ? "0" : bean.getPrice();
            total = CalcUtils.add(total, CalcUtils.multiply(Double.parseDouble(price), bean.getQty()));
        }
        // The quantity is Double text, so three lines of quantity 1 give "3.0"; the total passes
        // through CalcUtils.add4 with 0.0 before it becomes text.
        return new String[]{"" + qty, CalcUtils.add4(0.0, total) + ""};
    }

    /**
     * Sum of the lines' gift quantities.
     */
    public static double sumPresentQty(List<ProductResultBean> list) {
        double sum = 0;
        if (list != null) {
            for (ProductResultBean bean : list) {
                if (StringUtils.isNotBlank(bean.getPresentqty())) {
                    sum = CalcUtils.add(sum, Double.parseDouble(bean.getPresentqty()));
                }
            }
        }
        return sum;
    }

    /**
     * The minimum wholesale discount of the user ("0" for none).
     */
    public static String getPfmindec() {
        return (String) SharedPreferencesUtils.get("min_pfdsc", "0");
    }

    /**
     * Costs are shown only to users who may see them (can_see_cost, as ToolsUtils.canSeeCost),
     * else "***".
     */
    public static String setCustInvisibleflag(String text) {
        // An unset key defaults to true, so costs are shown until the permission is stored as
        // false.
        return (boolean) SharedPreferencesUtils.get("can_see_cost", true) ? text : "***";
    }

    /**
     * Whether the user may edit wholesale prices and discounts (user custupdateflag, "0" = no).
     */
    public static boolean isCustNotEditable() {
        // Returns true for every stored value other than "0", including the empty default when the
        // key was never saved.
        return !"0".equals(SharedPreferencesUtils.get("CustUpdateFlag", ""));
    }

    /**
     * Store itemtypeprv: "1" limits adding products to the categories open to the store.
     */
    public static boolean isAddType() {
        // A plain substring test, so "12" turns on both this and isUpdateType, and an empty value
        // turns on neither.
        return SharedPreferencesUtil.getString("itemtypeprv", "").contains("1");
    }

    /**
     * Store itemtypeprv: "2" limits changing products to the categories open to the store.
     */
    public static boolean isUpdateType() {
        return SharedPreferencesUtil.getString("itemtypeprv", "").contains("2");
    }

    /**
     * Quick checkout (快速收银) is switched on and chosen.
     */
    public static boolean isKsSell() {
        return "1".equals(SharedPreferencesUtils.get("Checkouttype", "0"))
                && (boolean) SharedPreferencesUtils.get("isStartCheckout", false);
    }

    /**
     * Warns when ticket printing is switched on while the chosen way prints over Bluetooth
     * (PRINT_TICKET_WAY 1, 6, 7) and no Bluetooth printer has been connected.
     */
    public static void getPrintMachStatus() {
        // The default way 2 is not a Bluetooth way, so an unset preference never warns; the method
        // only shows a toast and returns nothing to the caller.
        int way = (int) SharedPreferencesUtils.get("PRINT_TICKET_WAY", 2);
        if ((way == 1 || way == 6 || way == 7)
                && StringUtils.isBlank(SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", ""))) {
            ToastUtils.showMessage("请先连接蓝牙打印机");
        }
    }

    /**
     * Whether currentTime lies in a promotion's window. With a "yyyy-MM-dd" pattern the window is
     * the days from startDate to endDate and, on each of them, beginTime to overTime (a window
     * past midnight wraps). With a pattern holding the time it is one stretch from startDate
     * beginTime to endDate overTime. Blank times mean the whole day.
     */
    public static boolean timeIsOk(String startDate, String endDate, String beginTime, String overTime,
                                   String pattern, long currentTime) {
        // The current time is written in the same zero-padded format as the inputs, so every
        // comparison below is a plain string compare; today is the first 10 characters and nowTime
        // the part after the space.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(currentTime));
        String today = now.substring(0, 10);
        String nowTime = now.substring(11);
        String begin = StringUtils.isBlank(beginTime) ? "00:00:00" : fullTime(beginTime);
        String over = StringUtils.isBlank(overTime) ? "23:59:59" : fullTime(overTime);
        // A pattern holding HH checks one continuous stretch, so the hours between overTime and
        // beginTime on the middle days still count.
        if (pattern.contains("HH")) {
            return now.compareTo(startDate + " " + begin) >= 0 && now.compareTo(endDate + " " + over) <= 0;
        }
        // With a date-only pattern, the day must first lie between startDate and endDate
        // inclusive, compared as yyyy-MM-dd text.
        if (today.compareTo(startDate) < 0 || today.compareTo(endDate) > 0) {
            return false;
        }
        if (begin.compareTo(over) <= 0) {
            return nowTime.compareTo(begin) >= 0 && nowTime.compareTo(over) <= 0;
        }
        // A window that wraps past midnight, such as 22:00 to 02:00, matches 23:30 and 01:15 but
        // not 12:00, on every day of the range.
        return nowTime.compareTo(begin) >= 0 || nowTime.compareTo(over) <= 0;
    }

    private static String fullTime(String time) {
        // An HH:mm time such as "08:30" becomes "08:30:00" so that it compares against HH:mm:ss
        // text; other lengths are kept as given.
        String t = time.trim();
        return t.length() == 5 ? t + ":00" : t;
    }
}
