/*
 * Wraps a page of delivery results: a count, a list of DeliveryBean rows, two string lists and a
 * Sumdata object, each with a plain accessor pair, and it inherits LitePal's persistence methods.
 */
package com.jalrevo.module;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DeliveryDataBean extends LitePalSupport{
    /**
     * Set apart from data, so count need not equal data.size(); lists left unset stay null rather
     * than empty.
     */
    private int count;
    private List<DeliveryBean> data;
    private List<String> data2;
    private List<String> sum;
    private Sumdata sumdata;

    public void setCount(int count) {
        this.count = count;
    }
    public int getCount() {
        return count;
    }

    public void setData(List<DeliveryBean> data) {
        this.data = data;
    }
    public List<DeliveryBean> getData() {
        return data;
    }

    public void setData2(List<String> data2) {
        this.data2 = data2;
    }
    public List<String> getData2() {
        return data2;
    }

    public void setSum(List<String> sum) {
        this.sum = sum;
    }
    public List<String> getSum() {
        return sum;
    }

    public void setSumdata(Sumdata sumdata) {
        this.sumdata = sumdata;
    }
    public Sumdata getSumdata() {
        return sumdata;
    }

}
