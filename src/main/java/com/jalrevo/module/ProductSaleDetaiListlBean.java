/*
 * Holds a sale-detail response: a count, a Sumdata summary, a list of strings in sum, and two
 * record lists, data of ProductSaleDetailBean and data2 of ProductSaleDetailBean_1.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Explain: 获取销售详情返回的模型
 */
public class ProductSaleDetaiListlBean {

    /**
     * Set separately from data and data2, so it need not equal either list's size.
     */
    private int count;
    private Sumdata sumdata;
    private List<String> sum;
    private List<ProductSaleDetailBean> data;
    /**
     * Null until set, like the other list fields; the getter returns the stored list itself.
     */
    private List<ProductSaleDetailBean_1> data2;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
    public void setData(List<ProductSaleDetailBean> data) {
        this.data = data;
    }

    public List<ProductSaleDetailBean> getData() {
        return data;
    }

    public void setData2(List<ProductSaleDetailBean_1> data2) {
        this.data2 = data2;
    }

    public List<ProductSaleDetailBean_1> getData2() {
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
