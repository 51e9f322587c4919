/*
 * Translates the rounding settings read through SpHelpUtils into the string codes the older
 * screens compare against.
 */
package com.jalrevo.util;

/**
 * The rounding-off (抹零) setting as the older screens read it; the same parameters as
 * SpHelpUtils.getRoundMoneyWay and getRoundMoneyValue.
 */
public class SysWipezeroUtil {

    /**
     * "0" rounds the whole bill, "1" each item.
     */
    public static String getSysWipezeroMode() {
        // A true getRoundMoneyWay maps to "1", a false one to "0".
        return SpHelpUtils.getRoundMoneyWay() ? "1" : "0";
    }

    /**
     * "0" none, "1" half up to 0.1, "2" half up to 1, "3" down to 0.1, "4" down to 1.
     */
    public static String getSysWipezeroWay() {
        return SpHelpUtils.getRoundMoneyValue();
    }
}
