/*
 * Rounds a double to a given number of decimals through a BigDecimal built from the number's
 * string form. It offers half-up, toward-zero and toward-positive-infinity modes.
 */
package com.jalrevo.util;

import java.math.BigDecimal;

/**
 * 金额保留小数位
 */

public class GetNorNum {

    /**
     *  (四舍五入 )
     * @param number
     * @param digit 保留的小数位数
     */
    public static double getNormalAmount(double number ,int digit){
        // The string form keeps 2.675 as "2.675" rather than its binary expansion, so half-up to 2
        // decimals gives 2.68.
        return new BigDecimal("" + number ).setScale(digit , BigDecimal.ROUND_HALF_UP).doubleValue() ;
    }


    /**
     *  (向下取整 )
     */
    public static double getNormalAmountDown(double number ,int digit){
        return new BigDecimal("" + number ).setScale(digit , BigDecimal.ROUND_DOWN).doubleValue() ;
    }


    /**
     *  (向上取整 )
     */
    public static double getNormalAmountCeiling(double number ,int digit){
        // CEILING moves toward positive infinity, so -1.234 at 2 decimals gives -1.23 while 1.231
        // gives 1.24.
        return new BigDecimal("" + number).setScale(digit, BigDecimal.ROUND_CEILING).doubleValue() ;
    }



}
