/*
 * Formats numbers as display text with shared DecimalFormat patterns or with trailing zeros
 * stripped, and tests whether a double is close to an integer.
 */
package com.jalrevo.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {
    public static DecimalFormat df_1bit = new DecimalFormat("######0.0");
    /**
     * The # digits are optional and the 0 is required, so the output has at least one integer
     * digit, no grouping and exactly the fixed decimals. Rounding is DecimalFormat's default
     * HALF_EVEN: 0.125 gives "0.12" and 3 gives "3.00".
     */
    public static DecimalFormat df_2bit = new DecimalFormat("######0.00");
    public static DecimalFormat df_0bit = new DecimalFormat("######0");


    public static String getFormat(double val,DecimalFormat decimalFormat) {
        return decimalFormat.format(val);
    }

    public static String getFormat(BigDecimal val,DecimalFormat decimalFormat) {
        return decimalFormat.format(val).toString();
    }
    public static String getFormat2(BigDecimal val) {
        return  df_2bit.format(val);
    }

    public static String getFormat2(double val) {
        return df_2bit.format(val);
    }
    public static String getFormatPlainString(double val) {
        // BigDecimal.valueOf goes through Double.toString, so 2.50 gives "2.5" and 100.0 gives
        // "100" rather than "1E+2".
        return BigDecimal.valueOf(val).stripTrailingZeros().toPlainString();
    }

    public static String getFormatPlainString(BigDecimal val) {
        return val.stripTrailingZeros().toPlainString();
    }

    public static boolean isIntegerForDouble(double obj){
        double eps = 1e-10;  // 精度范围
        // Only the distance above the floor is tested. 3.00000000001 counts as an integer, but
        // 2.9999999999 does not, because its gap to the floor is nearly 1.
        return obj-Math.floor(obj) < eps;
    }
}
