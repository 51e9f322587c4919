/*
 * Carries a single salesmanid string on top of BaseBean, stored and returned exactly as set.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

/**
 * 销售界面对应得销售员
 */

public class SalelistBean extends BaseBean {
    private String salesmanid;
    public String getSalesmanid() {
        return salesmanid;
    }
    public void setSalesmanid(String salesmanid) {
        this.salesmanid = salesmanid;
    }

}
