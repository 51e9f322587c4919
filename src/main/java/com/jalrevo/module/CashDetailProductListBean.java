/*
 * Groups a cash detail result. data lists per-payment totals, data2 lists dated rows per bill, sum
 * holds ready-made text lines, and sumdata holds the bill count and total amount, with count kept
 * as a separate int. The class only stores what its setters are given; no total is worked out
 * here.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * 功能: 现金明细汇总数据
 */
public class CashDetailProductListBean {

    /**
     * data : [{"cashid":"02","rramt":0,"payid":"02","payname":"会员支付"},{"cashid":"03","rramt":0,"payid":"03","payname":"微信支付"},{"cashid":"04","rramt":0,"payid":"04","payname":"支付宝支付"},{"cashid":"05","rramt":50,"payid":"05","payname":"储值卡支付"},{"cashid":"01","rramt":540,"payid":"01","payname":"现金支付"},{"cashid":"08","rramt":0,"payid":"08","payname":"积分兑换"},{"cashid":"07","rramt":0,"payid":"07","payname":"返利提现"},{"cashid":"09","rramt":0,"payid":"09","payname":"赊销"},{"cashid":"06","rramt":0,"payid":"06","payname":"现金券支付"}]
     * data2 : [{"cashid":"02","rramt":0,"billdate":"2018-04-19","payid":"02","billno":"201804190001","payname":"会员支付"},{"cashid":"03","rramt":0,"billdate":"2018-04-19","payid":"03","billno":"201804190002","payname":"微信支付"},{"cashid":"04","rramt":0,"billdate":"2018-04-19","payid":"04","billno":"201804190003","payname":"支付宝支付"},{"cashid":"05","rramt":50,"billdate":"2018-04-19","payid":"05","billno":"201804190004","payname":"储值卡支付"},{"cashid":"01","rramt":360,"billdate":"2018-04-19","payid":"01","billno":"201804190003","payname":"现金支付"},{"cashid":"08","rramt":0,"billdate":"2018-04-19","payid":"08","billno":"201804190005","payname":"积分兑换"},{"cashid":"07","rramt":0,"billdate":"2018-04-19","payid":"07","billno":"201804190007","payname":"返利提现"},{"cashid":"09","rramt":0,"billdate":"2018-04-19","payid":"09","billno":"201804190006","payname":"赊销"},{"cashid":"06","rramt":0,"billdate":"2018-04-19","payid":"06","billno":"201804190008","payname":"现金券支付"},{"cashid":"01","rramt":180,"billdate":"2018-04-20","payid":"01","billno":"201804190003","payname":"现金支付"}]
     * sum : ["收款汇总：590.0","单据比数：8"]
     * sumdata : {"billqty":8,"rramt":590}
     * count : 3
     */

    private int count;
    /**
     * In the sample, data rows carry no billdate or billno, so those fields stay null. The cash
     * row's 540 equals the two data2 cash rows, 360 plus 180.
     */
    private List<CashDetailProductBean> data;
    private List<CashDetailProductBean_1> data2;
    /**
     * In the sample these strings repeat sumdata's figures, 590.0 and 8, as labelled text.
     */
    private List<String> sum;
    /**
     * In the sample rramt 590 is the data rows added up: 540 cash plus 50 from the one other
     * nonzero row.
     */
    private CashDetailSumData sumdata;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setData(List<CashDetailProductBean> data) {
        this.data = data;
    }

    public List<CashDetailProductBean> getData() {
        return data;
    }

    public void setData2(List<CashDetailProductBean_1> data2) {
        this.data2 = data2;
    }

    public List<CashDetailProductBean_1> getData2() {
        return data2;
    }

    public void setSum(List<String> sum) {
        this.sum = sum;
    }

    public List<String> getSum() {
        return sum;
    }

    public void setSumdata(CashDetailSumData sumdata) {
        this.sumdata = sumdata;
    }

    public CashDetailSumData getSumdata() {
        return sumdata;
    }
}
