/*
 * Each method turns its doubles into BigDecimal, does one operation and converts back with
 * doubleValue. The rounded forms go through round, which sets the scale with HALF_UP before
 * converting. Note that add3 and sub3 return a primitive double, while the others return a boxed
 * Double.
 */
package com.jalrevo.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles: each value is taken by its decimal text (0.1 stays 0.1),
 * so 0.1 + 0.2 gives 0.3.
 * <p>
 * The plain forms (add, sub, multiply) are exact. The numbered forms round half up: add2 and sub2
 * to 2 places (money), add3 and sub3 to 3 places (counts and weights), add4 to 4 places,
 * multiplyV2 and divideV2 to 2 places, divideV3 to 3 places. divide keeps 10 places unless a
 * scale and rounding are given. A zero divisor throws ArithmeticException.
 */
public class CalcUtils {

    /**
     * Scale used by the two-argument divide: divide(10, 3) gives 3.3333333333.
     */
    private static final int DEF_DIV_SCALE = 10;

    private static BigDecimal of(double v) {
        // valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 and not the long binary
        // expansion that new BigDecimal(0.1) gives. NaN and infinities make it throw
        // NumberFormatException.
        return BigDecimal.valueOf(v);
    }

    private static Double round(BigDecimal value, int scale) {
        // HALF_UP on the decimal text: 2.345 gives 2.35 and 2.344 gives 2.34. The result is then
        // the nearest double to that decimal.
        return value.setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static Double add(double v1, double v2) {
        // The sum is exact, but doubleValue can round again when it has more digits than a double
        // holds.
        return of(v1).add(of(v2)).doubleValue();
    }

    public static Double add2(double v1, double v2) {
        // add2(1.005, 0) gives 1.01, because the decimal text 1.005 is rounded half up; rounding
        // the plain double would give 1.0.
        return round(of(v1).add(of(v2)), 2);
    }

    public static double add3(double v1, double v2) {
        return round(of(v1).add(of(v2)), 3);
    }

    public static Double add4(double v1, double v2) {
        return round(of(v1).add(of(v2)), 4);
    }

    public static Double sub(double v1, double v2) {
        return of(v1).subtract(of(v2)).doubleValue();
    }

    public static Double sub2(double v1, double v2) {
        return round(of(v1).subtract(of(v2)), 2);
    }

    public static double sub3(double v1, double v2) {
        return round(of(v1).subtract(of(v2)), 3);
    }

    public static Double multiply(double v1, double v2) {
        // Exact before conversion: multiply(1.1, 1.1) gives 1.21, not the binary
        // 1.2100000000000002.
        return of(v1).multiply(of(v2)).doubleValue();
    }

    public static Double multiplyV2(double v1, double v2) {
        return round(of(v1).multiply(of(v2)), 2);
    }

    public static Double divide(double v1, double v2) {
        return divide(v1, v2, DEF_DIV_SCALE, RoundingMode.HALF_UP);
    }

    public static Double divide(double v1, double v2, int scale, RoundingMode roundingMode) {
        // The division is rounded to the given scale, so it never throws for a non-terminating
        // result such as 1/3; only a zero divisor throws.
        return of(v1).divide(of(v2), scale, roundingMode).doubleValue();
    }

    public static Double divideV2(double v1, double v2) {
        // divideV2(1, 3) gives 0.33, and divideV3(2, 3) gives 0.667.
        return divide(v1, v2, 2, RoundingMode.HALF_UP);
    }

    public static Double divideV3(double v1, double v2) {
        return divide(v1, v2, 3, RoundingMode.HALF_UP);
    }
}
