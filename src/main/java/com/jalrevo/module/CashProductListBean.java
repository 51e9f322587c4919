/*
 * Holds one nested response tree as plain getter/setter classes. A top-level envelope of status
 * and timing fields wraps DataBeanX, which pairs a summary block (SumdataBean with its
 * CashSuminfoBean) with a list of DataBean rows grouped by payid and payname. Each row carries
 * DetailsBean lines, and each line can have a PresentinfoBean. Nothing here computes or validates
 * anything, so the tree is only as complete as whatever filled it: unset objects and strings read
 * back as null and unset numbers as 0. Readers walk it from the top, e.g. getData().getData() for
 * the rows and getData().getSumdata().getCashSuminfo() for the totals.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Only data is a typed nested bean and otherdata is a bare Object. Nothing in this class
 * interprets retcode or retmsg; they are stored exactly as given.
 */
public class CashProductListBean extends BaseBean {

    /**
     * Root of the payload and null until set, so a chain such as getData().getCount() throws
     * NullPointerException if it was never filled.
     */
    private DataBeanX data;
    /**
     * Typed as Object, so it accepts any value and reading it back needs a cast or an instanceof
     * check.
     */
    private Object otherdata;
    /**
     * Both times are kept as raw strings; no parsing, format check or ordering check against
     * responsetime happens here.
     */
    private String requesttime;
    private String responsetime;
    /**
     * Primitive, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    private String server;
    /**
     * This sid is an int, while CashSuminfoBean.sid is a String, so comparing the two needs a
     * conversion on one side.
     */
    private int sid;
    private int spid;
    private String uri;
    private String uuid;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this bean.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public Object getOtherdata() {
        return otherdata;
    }

    public void setOtherdata(Object otherdata) {
        this.otherdata = otherdata;
    }

    public String getRequesttime() {
        return requesttime;
    }

    public void setRequesttime(String requesttime) {
        this.requesttime = requesttime;
    }

    public String getResponsetime() {
        return responsetime;
    }

    public void setResponsetime(String responsetime) {
        this.responsetime = responsetime;
    }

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

    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Implements Serializable, and so does every nested class it references, which Java
     * serialization requires. The List stored in data must also be a serializable implementation
     * at runtime, or writing fails with NotSerializableException. No serialVersionUID is declared,
     * so the JVM derives one from the class shape, and adding or removing fields stops previously
     * written objects from being read back.
     */
    public static class DataBeanX implements Serializable {

        /**
         * Stored independently of data. Nothing here keeps it equal to data.size(), so count 10
         * alongside a 3-element list is accepted as is.
         */
        private int count;
        private SumdataBean sumdata;
        /**
         * Shares its name with the outer data field: the outer getData() yields this DataBeanX,
         * and this class's getData() yields the row list.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public SumdataBean getSumdata() {
            return sumdata;
        }

        public void setSumdata(SumdataBean sumdata) {
            this.sumdata = sumdata;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the caller's list without copying, so a later add or remove on that list also
         * changes this bean.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Summary block holding times and totals as strings plus one CashSuminfoBean. Amounts stay
         * text, so callers must parse them, and Double.parseDouble on an unset (null) value throws
         * NullPointerException only at that point.
         */
        public static class SumdataBean implements Serializable {

            private CashSuminfoBean cashSuminfo;
            private String endSaleinfoTime;
            private String firstSaleTime;
            private String curdatetime;
            /**
             * The underscores carry into the accessor names, so JavaBeans introspection sees
             * properties named payable_amt and total_amt; renaming a field without its accessors
             * splits the two names.
             */
            private String payable_amt;
            private String total_amt;

            public String getTotal_amt() {
                return total_amt;
            }

            public void setTotal_amt(String total_amt) {
                this.total_amt = total_amt;
            }

            public CashSuminfoBean getCashSuminfo() {
                return cashSuminfo;
            }

            public void setCashSuminfo(CashSuminfoBean cashSuminfo) {
                this.cashSuminfo = cashSuminfo;
            }

            public String getEndSaleinfoTime() {
                return endSaleinfoTime;
            }

            public void setEndSaleinfoTime(String endSaleinfoTime) {
                this.endSaleinfoTime = endSaleinfoTime;
            }

            public String getFirstSaleTime() {
                return firstSaleTime;
            }

            public void setFirstSaleTime(String firstSaleTime) {
                this.firstSaleTime = firstSaleTime;
            }

            public String getPayable_amt() {
                return payable_amt;
            }

            public void setPayable_amt(String payable_amt) {
                this.payable_amt = payable_amt;
            }

            public String getCurdatetime() {
                return curdatetime;
            }

            public void setCurdatetime(String curdatetime) {
                this.curdatetime = curdatetime;
            }

            /**
             * Every field here is a String, including counts and sums such as sum_qty and
             * sum_billnum, so arithmetic needs parsing first, e.g. Integer.parseInt("12") for a
             * count.
             */
            public static class CashSuminfoBean implements Serializable {

                private String cashid;
                private String cashname;
                private String machno;
                private String sum_billnum;
                private String sum_billnumrtn;
                /**
                 * A String here, unlike the int sid on the outer class.
                 */
                private String sid;
                private String sum_presentqty;
                private String sum_qty;
                private String sum_roundamt;
                private String sum_yhamt;
                private String sum_rramt;
                private String sum_presentamt;
                private String sum_returnamt;

                public String getSum_yhamt() {
                    return sum_yhamt;
                }

                public void setSum_yhamt(String sum_yhamt) {
                    this.sum_yhamt = sum_yhamt;
                }

                public String getCashname() {
                    return cashname;
                }

                public void setCashname(String cashname) {
                    this.cashname = cashname;
                }

                public String getCashid() {
                    return cashid;
                }

                public void setCashid(String cashid) {
                    this.cashid = cashid;
                }

                public String getSid() {
                    return sid;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public String getMachno() {
                    return machno;
                }

                public void setMachno(String machno) {
                    this.machno = machno;
                }

                public String getSum_billnum() {
                    return sum_billnum;
                }

                public void setSum_billnum(String sum_billnum) {
                    this.sum_billnum = sum_billnum;
                }

                public String getSum_billnumrtn() {
                    return sum_billnumrtn;
                }

                public void setSum_billnumrtn(String sum_billnumrtn) {
                    this.sum_billnumrtn = sum_billnumrtn;
                }

                public String getSum_presentqty() {
                    return sum_presentqty;
                }

                public void setSum_presentqty(String sum_presentqty) {
                    this.sum_presentqty = sum_presentqty;
                }

                public String getSum_qty() {
                    return sum_qty;
                }

                public void setSum_qty(String sum_qty) {
                    this.sum_qty = sum_qty;
                }

                public String getSum_roundamt() {
                    return sum_roundamt;
                }

                public void setSum_roundamt(String sum_roundamt) {
                    this.sum_roundamt = sum_roundamt;
                }

                public String getSum_rramt() {
                    return sum_rramt;
                }

                public void setSum_rramt(String sum_rramt) {
                    this.sum_rramt = sum_rramt;
                }

                public String getSum_presentamt() {
                    return sum_presentamt;
                }

                public void setSum_presentamt(String sum_presentamt) {
                    this.sum_presentamt = sum_presentamt;
                }

                public String getSum_returnamt() {
                    return sum_returnamt;
                }

                public void setSum_returnamt(String sum_returnamt) {
                    this.sum_returnamt = sum_returnamt;
                }
            }
        }

        /**
         * One entry of the row list. Its sum_qty and sum_amt are strings, while the amount on each
         * DetailsBean is a double, so comparing a row with its details needs a parse on one side.
         * For example, details of 2.5 and 1.5 sum to 4.0, which must be compared with
         * Double.parseDouble(sum_amt).
         */
        public static class DataBean implements Serializable {

            private String sum_qty;
            private String sum_amt;
            private String payname;
            private String type;
            private String payid;
            /**
             * Starts true for each new instance. The accessors are isOpen()/setOpen(), so
             * JavaBeans introspection names the property open while the field is isOpen;
             * field-based and property-based tools therefore see different names. Java
             * deserialization restores the stored value rather than rerunning this initializer.
             */
            private boolean isOpen = true;

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            /**
             * Null until set, so a loop over getDetails() needs a null check first.
             */
            private List<DetailsBean> details;

            public String getSum_qty() {
                return sum_qty;
            }

            public void setSum_qty(String sum_qty) {
                this.sum_qty = sum_qty;
            }

            public String getSum_amt() {
                return sum_amt;
            }

            public void setSum_amt(String sum_amt) {
                this.sum_amt = sum_amt;
            }

            public String getPayid() {
                return payid;
            }

            public void setPayid(String payid) {
                this.payid = payid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPayname() {
                return payname;
            }

            public void setPayname(String payname) {
                this.payname = payname;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public void setDetails(List<DetailsBean> details) {
                this.details = details;
            }

            /**
             * Here sum_amt is a primitive double, so a missing amount reads as 0.0 rather than
             * null, unlike the String amounts in the enclosing types.
             */
            public static class DetailsBean implements Serializable {

                private String sum_qty;
                private String payname;
                private String payid;
                private double sum_amt;
                /**
                 * Optional nested record that stays null unless set.
                 */
                private PresentinfoBean presentinfo;

                public PresentinfoBean getPresentinfo() {
                    return presentinfo;
                }

                public void setPresentinfo(PresentinfoBean presentinfo) {
                    this.presentinfo = presentinfo;
                }

                public String getPayname() {
                    return payname;
                }

                public void setPayname(String payname) {
                    this.payname = payname;
                }

                public String getSum_qty() {
                    return sum_qty;
                }

                public void setSum_qty(String sum_qty) {
                    this.sum_qty = sum_qty;
                }

                public double getSum_amt() {
                    return sum_amt;
                }

                public void setSum_amt(double sum_amt) {
                    this.sum_amt = sum_amt;
                }

                public String getPayid() {
                    return payid;
                }

                public void setPayid(String payid) {
                    this.payid = payid;
                }

                /**
                 * Has the same payid, payname and sum_qty shape as DetailsBean, with sum_givemoney
                 * as a double that defaults to 0.0. Nothing links its payid to the payid of the
                 * enclosing DetailsBean.
                 */
                public static class PresentinfoBean implements Serializable {

                    private String payid;
                    private String payname;
                    private String sum_qty;
                    private double sum_givemoney;

                    public String getSum_qty() {
                        return sum_qty;
                    }

                    public void setSum_qty(String sum_qty) {
                        this.sum_qty = sum_qty;
                    }

                    public double getSum_givemoney() {
                        return sum_givemoney;
                    }

                    public void setSum_givemoney(double sum_givemoney) {
                        this.sum_givemoney = sum_givemoney;
                    }

                    public String getPayid() {
                        return payid;
                    }

                    public void setPayid(String payid) {
                        this.payid = payid;
                    }

                    public String getPayname() {
                        return payname;
                    }

                    public void setPayname(String payname) {
                        this.payname = payname;
                    }
                }
            }
        }
    }
}
