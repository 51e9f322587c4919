/*
 * Pairs a bill count with an amount; both start at zero, so an instance that was never set reports
 * 0 and 0.0.
 */
package com.jalrevo.module;

public class Sumdata_CashCollection {

    private  int billqty = 0 ;           //笔数
    private double rramt = 0 ;          //金额



    public void  setRramt(double  rramt) {
        this.rramt = rramt ;
    }
    public double  getRramt( ) {
        return  rramt ;
    }

    public void  setBillqty( int  billqty) {
        this.billqty = billqty ;
    }
    public int getBillqty( ) {
        return  billqty ;
    }


}
