/*
 * A single static method that forwards to BillUtils.getSaleId and adds nothing.
 */
package com.jalrevo.util;

/**
 * Sale id of a new sale flow; the same id BillUtils makes.
 */
public class GetSaleIdUtil {

    public static String getSaleId() {
        return BillUtils.getSaleId();
    }
}
