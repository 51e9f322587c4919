/*
 * Sums bill line amounts through getRramt and counts products in bill lists, and an empty list
 * gives 0. getTotal_1 and getTotal_vip do the same work on BillOrder_s lists.
 */
package com.jalrevo.util;

import com.jalrevo.module.BillOrder;
import com.jalrevo.module.BillOrder_s;

import java.util.ArrayList;

/**
 * 数据计算
 */

public class ComputeUtil {
    public static double getTotal(ArrayList<BillOrder> data){
        double result = 0;
        for(BillOrder b:data){
            result = result+b.getRramt();
        }
        return result;
    }

    public static double getTotal_1(ArrayList<BillOrder_s> data){
        double result = 0;
        for(BillOrder_s b:data){
            result = result+b.getRramt();
        }
        return result;
    }

    public static double getTotal_vip(ArrayList<BillOrder_s> data){
        double result = 0;
        for(BillOrder_s b:data){
            result = result+b.getRramt();
        }
        return result;
    }

    public static int getProductNum(ArrayList<BillOrder> data){
        int num = 0;
        for(BillOrder b:data){
            // The cast is applied after each addition, so fractional quantities are truncated as
            // they accumulate. For example, 1.5 and 1.5 give 2, not 3.
            num = (int) (num+b.getNum());
        }
        return num;
    }

    public static int getProductNum_1(ArrayList<BillOrder_s> data){
        int num = 0;
        for(BillOrder_s b:data){
            // This counts lines, not quantities, so a line with quantity 3 adds only 1.
            num++;
        }
        return num;
    }
}
