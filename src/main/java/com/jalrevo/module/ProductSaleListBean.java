/*
 * Groups product sales results: a count, one SumProductSaleBean summary, a list of summary
 * strings, and two row lists typed with different beans, ProductSaleBean in data and
 * ProductSaleBean_1 in data2.
 */
package com.jalrevo.module;

import java.util.List;

public class ProductSaleListBean {

    /**
     * count is stored on its own, and nothing here ties it to the size of either list. Each list
     * and sumdata stay null until their setters are called.
     */
    private int count;
    private SumProductSaleBean sumdata;
    private List<String> sum;
    private List<ProductSaleBean> data;
    private List<ProductSaleBean_1> data2;

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<ProductSaleBean> data) {
        this.data = data;
    }

    public void setData2(List<ProductSaleBean_1> data2) {
        this.data2 = data2;
    }

    public int getCount() {
        return count;
    }

    public List<ProductSaleBean> getData() {
        return data;
    }

    public List<ProductSaleBean_1> getData2() {
        return data2;
    }

    public void setSum(List<String> sum) {
        this.sum = sum;
    }

    public List<String> getSum() {
        return sum;
    }

    public SumProductSaleBean getSumdata() {
        return sumdata;
    }

    public void setSumdata(SumProductSaleBean sumdata) {
        this.sumdata = sumdata;
    }
}
