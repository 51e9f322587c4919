/*
 * Carries a bills list reply in two levels: retcode and retmsg at the top, then DataBeanX with the
 * sumdata totals and the list of NotCheckBillsBean rows. Callers reach the rows through
 * getData().getData() and the totals through getData().getSumdata(), checking each level for null,
 * since no object field is filled by default.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of a wholesale/purchase bills list request.
 */
public class WholeSaleBillsRootBean {

    private int retcode;
    private String retmsg;
    private DataBeanX data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Groups the totals with the rows so one reply gives both; sumdata and data are set
     * independently, and either may be null while the other is present.
     */
    public static class DataBeanX {

        private SumdataBean sumdata;
        private List<NotCheckBillsBean> data;

        public SumdataBean getSumdata() {
            return sumdata;
        }

        public void setSumdata(SumdataBean sumdata) {
            this.sumdata = sumdata;
        }

        public List<NotCheckBillsBean> getData() {
            return data;
        }

        public void setData(List<NotCheckBillsBean> data) {
            this.data = data;
        }

        /**
         * billamt is a double but prepayamt, payamt and freeamt are Strings, so sums across them
         * need the three strings parsed first.
         */
        public static class SumdataBean {

            /**
             * Reads 0.0 when never set, which cannot be told apart from a real zero total.
             */
            private double billamt;
            private String prepayamt;
            private String payamt;
            private String freeamt;

            public double getBillamt() {
                return billamt;
            }

            public void setBillamt(double billamt) {
                this.billamt = billamt;
            }

            public String getPrepayamt() {
                return prepayamt;
            }

            public void setPrepayamt(String prepayamt) {
                this.prepayamt = prepayamt;
            }

            public String getPayamt() {
                return payamt;
            }

            public void setPayamt(String payamt) {
                this.payamt = payamt;
            }

            public String getFreeamt() {
                return freeamt;
            }

            public void setFreeamt(String freeamt) {
                this.freeamt = freeamt;
            }
        }
    }
}
