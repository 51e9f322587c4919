/*
 * Looks up pay-way rates in the local pay-way table and converts amounts with them, alongside the
 * methods inherited from PriceUtils.
 */
package com.jalrevo.util;

import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.entity.PayWayBean;

import java.util.List;

/**
 * Pay-way exchange rates; the store price and recharge gift rules are PriceUtils'.
 */
public class PriceCashUtils extends PriceUtils {

    /**
     * Exchange rate of the pay way with this name (1 when it has none).
     */
    public static double getRateByName(String name) {
        List<PayWayBean> list = PayWayDaoHelper.queryByPayName(name);
        // Only the first pay way with this name is used; a missing way or a rate of 0 falls back
        // to 1, so the conversion below never divides by zero.
        if (list != null && list.size() > 0 && list.get(0).getRate() != 0) {
            return list.get(0).getRate();
        }
        return 1;
    }

    /**
     * Converts money by the pay way's rate: toLocal turns an amount in the pay way's currency into
     * the bill's (money × rate), else the bill's amount into the pay way's (money ÷ rate), to 2
     * places.
     */
    public static double getRateByName(String name, double money, boolean toLocal) {
        double rate = getRateByName(name);
        // e.g. rate 7.2: 10 with toLocal gives 72.00, and 72 without toLocal gives 10.00; with the
        // fallback rate 1 the amount comes back unchanged.
        return toLocal ? CalcUtils.multiplyV2(money, rate) : CalcUtils.divideV2(money, rate);
    }
}
