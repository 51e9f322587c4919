/*
 * Pairs one summary object with a list of query rows, each behind a getter and setter that store
 * and return references unchanged; both are null until set.
 */
package com.jalrevo.bean;

import java.util.List;

public class RepertoryRootBean {

  private SumdataBean sumdata;
  private List<QueryRepertoryBean> list;

  public SumdataBean getSumdata() {
    return sumdata;
  }

  public void setSumdata(SumdataBean sumdata) {
    this.sumdata = sumdata;
  }

  public List<QueryRepertoryBean> getList() {
    return list;
  }

  public void setList(List<QueryRepertoryBean> list) {
    this.list = list;
  }


  /**
   * Static, so instances can be created without an outer RepertoryRootBean.
   */
  public static class SumdataBean {

    private double sumqty;
    private double sumamt;

    public double getSumqty() {
      return sumqty;
    }

    public void setSumqty(double sumqty) {
      this.sumqty = sumqty;
    }

    public double getSumamt() {
      return sumamt;
    }

    public void setSumamt(double sumamt) {
      this.sumamt = sumamt;
    }
  }

}
