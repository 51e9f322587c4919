/*
 * Builds identifiers from the store and machine settings in SharedPreferencesUtil plus the current
 * time. It also maps a retail amount to the rounding mode held in the settings.
 */
package com.jalrevo.util;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.application.ConstantKey;

/**
 * Local bill numbers, sale ids and the rounding of retail amounts.
 */
public class BillUtils {

    /**
     * Next local sale bill number (BYCMAppliction.getNextTicket).
     */
    public static String getNextBillNo() {
        // The number comes from the application object's ticket counter; only its sourceTicket
        // part is used.
        return BYCMAppliction.getInstance().getNextTicket().sourceTicket;
    }

    /**
     * Next stored-value card bill number: storecode + machNo + yyMMdd + a four-digit counter that
     * goes on from the last card bill the server took (CARDBILLNOMAX) on the same day and starts
     * at 1 on a new day.
     */
    public static String getNextCardBillNo() {
        String storeCode = SharedPreferencesUtil.getString(ConstantKey.STORECODE, "");
        String machNo = SharedPreferencesUtil.getString(ConstantKey.MACHNO, "");
        // The prefix changes with the day and the machine, so a stored CARDBILLNOMAX from another
        // day or another terminal does not match and the counter restarts.
        String prefix = storeCode + machNo + DateUtils.getTimeStamp("yyMMdd");
        String last = SharedPreferencesUtil.getString(ConstantKey.CARDBILLNOMAX, "");
        long count = 0;
        // The length check keeps parseLong from getting an empty string when the stored value
        // equals the prefix. Example: with prefix P and a stored value of P0042, the count is 42
        // and the result is P0043.
        if (last.startsWith(prefix) && last.length() > prefix.length()) {
            count = Long.parseLong(last.substring(prefix.length()));
        }
        // %04d pads to at least four digits. After 9999 the result grows to five digits, for
        // example 10000.
        return prefix + String.format("%04d", count + 1);
    }

    /**
     * Sale id of a new sale flow: store id + machine number + the time to the millisecond.
     */
    public static String getSaleId() {
        // The millisecond timestamp adds 17 digits after the store id and machine number.
        return SharedPreferencesUtil.getString(ConstantKey.STOREID, "")
                + SharedPreferencesUtil.getString(ConstantKey.MACHNO, "")
                + DateUtils.getTimeStamp("yyyyMMddHHmmssSSS");
    }

    /**
     * Rounds money by the AmountHandle parameter: "1" half up to 0.1, "2" half up to 1, "3" down
     * to 0.1, "4" down to 1; anything else leaves it as it is.
     */
    public static double getRoundMoney(double money) {
        // The switch compares strings with equals, so any setting value other than the four listed
        // returns money unchanged.
        switch (SpHelpUtils.getRoundMoneyValue()) {
            case "1":
                return GetNorNum.getNormalAmount(money, 1);
            case "2":
                return GetNorNum.getNormalAmount(money, 0);
            case "3":
                return GetNorNum.getNormalAmountDown(money, 1);
            case "4":
                return GetNorNum.getNormalAmountDown(money, 0);
            default:
                return money;
        }
    }
}
