/*
 * Models a response nested in three layers: the outer object's data holds a DataBeanX, whose own
 * data holds the DataBean with the bill and customer fields. The outer and middle layers declare
 * the same ten fields (request and response times, retcode, retmsg, runtime, sid, spid, uri,
 * uuid), but each layer keeps its own copy, so reading a middle value never consults the outer
 * one. Every layer implements Serializable, so the whole tree can be written with Java
 * serialization. Accessors are plain field reads and writes with no checks.
 */
package com.jalrevo.module;

import java.io.Serializable;

/**
 * getData returns null until setData is called or a mapper fills it, so a chain like
 * getData().getData() needs a null check at each level. None of the three classes declares
 * serialVersionUID, so the runtime derives one from each class's members, and adding or removing a
 * field makes earlier serialized copies fail to load with InvalidClassException.
 */
public class SaveBillsRootBean implements Serializable {

    /**
     * The field type must stay Serializable; otherwise writing a root whose data is set fails with
     * NotSerializableException.
     */
    private DataBeanX data;
    private String requesttime;
    private String responsetime;
    /**
     * retcode and runtime are primitive ints, so an absent value and an explicit 0 look the same
     * to callers.
     */
    private int retcode;
    private String retmsg;
    private int runtime;
    /**
     * sid and spid are int here and in DataBeanX but String inside DataBean, so comparing across
     * layers needs a conversion, e.g. Integer.parseInt("12") == 12, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private int sid;
    private int spid;
    private String uri;
    private String uuid;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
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
     * The class is static nested, so it can be created without an outer SaveBillsRootBean
     * instance; it keeps its own storage for the metadata fields that the outer layer also has.
     */
    public static class DataBeanX implements Serializable {

        /**
         * Holds the innermost payload; it stays null until set, so the same null check applies
         * here as at the outer level.
         */
        private DataBean data;
        private String requesttime;
        private String responsetime;
        /**
         * The same int defaults apply as in the outer layer: unset retcode, runtime, sid and spid
         * read as 0.
         */
        private int retcode;
        private String retmsg;
        private int runtime;
        private int sid;
        private int spid;
        private String uri;
        private String uuid;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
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
         * Every field at this level, including the ids, is a String, so any numeric use needs
         * parsing first, and null means the value was never set.
         */
        public static class DataBean implements Serializable {
            private String bsid;
            private String salename;
            private String saleid;
            private String custadr;
            private String sign;
            private String operid;
            private String remark;
            private String spid;
            private String uuid;
            private String sid;
            private String custtel;

            public String getBsid() {
                return bsid;
            }

            public void setBsid(String bsid) {
                this.bsid = bsid;
            }

            public String getSalename() {
                return salename;
            }

            public void setSalename(String salename) {
                this.salename = salename;
            }

            public String getSaleid() {
                return saleid;
            }

            public void setSaleid(String saleid) {
                this.saleid = saleid;
            }

            public String getCustadr() {
                return custadr;
            }

            public void setCustadr(String custadr) {
                this.custadr = custadr;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getOperid() {
                return operid;
            }

            public void setOperid(String operid) {
                this.operid = operid;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSpid() {
                return spid;
            }

            public void setSpid(String spid) {
                this.spid = spid;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getCusttel() {
                return custtel;
            }

            public void setCusttel(String custtel) {
                this.custtel = custtel;
            }

            /**
             * These fields are declared after the accessors above and behave the same, because
             * Java ignores declaration order for instance fields without initializers.
             */
            private String billamt;
            private String billid;
            private String billtype;
            private String client;
            private String custid;
            private String custlinkman;
            private String custname;

            public String getMachserial() {
                return machserial;
            }

            public void setMachserial(String machserial) {
                this.machserial = machserial;
            }

            /**
             * machserial sits between accessors; its position does not affect serialization or its
             * getter and setter.
             */
            private String machserial;

            /**
             * id is a String here while SaveBillsBean keeps id as an int, so moving a value
             * between the two needs a conversion.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBilltype() {
                return billtype;
            }

            public void setBilltype(String billtype) {
                this.billtype = billtype;
            }

            public String getBillamt() {
                return billamt;
            }

            public void setBillamt(String billamt) {
                this.billamt = billamt;
            }

            public String getBillid() {
                return billid;
            }

            public void setBillid(String billid) {
                this.billid = billid;
            }


            public String getCustid() {
                return custid;
            }

            public void setCustid(String custid) {
                this.custid = custid;
            }

            public String getClient() {
                return client;
            }

            public void setClient(String client) {
                this.client = client;
            }

            /**
             * orders is one String field, not a collection, so it holds a single text value as
             * received.
             */
            public String getOrders() {
                return orders;
            }

            public void setOrders(String orders) {
                this.orders = orders;
            }

            public String getCustlinkman() {
                return custlinkman;
            }

            public void setCustlinkman(String custlinkman) {
                this.custlinkman = custlinkman;
            }

            private String orders;

            public String getCustname() {
                return custname;
            }

            public void setCustname(String custname) {
                this.custname = custname;
            }
        }
    }

}
