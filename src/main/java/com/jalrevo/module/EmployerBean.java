/*
 * Reads an employee list out of a nested response: EmployerBean holds a DataBeanX, which holds a
 * list of DataBean records. Access runs only downward, through getDataBeanX, then getDataBean,
 * then the getters for code, id, name, userid and mobile. No setters or constructors assign any
 * field, so values arrive only through reflection or Java deserialization. Each level implements
 * Serializable, so the whole tree can be serialized as one object.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.List;

public class EmployerBean implements Serializable {

    private DataBeanX data;

    /**
     * Returns null until data has been filled in, so check it before calling getDataBean.
     */
    public DataBeanX getDataBeanX() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        /**
         * The list may be null or empty; nothing here supplies a default.
         */
        private List<DataBean> data;

        public List<DataBean> getDataBean() {
            return data;
        }

        /**
         * Most fields, including the flag ints and the Object-typed ones, have no getter, so
         * outside code can read only code, id, name, userid and mobile.
         */
        public static class DataBean implements Serializable {

            private int adminflag;
            private int homepageprvi;
            private int dsc;
            private String wxmnptprvi;
            private int newinpriceflag;
            private int wxmnpflag;
            private String mobile;
            private int inpriceflag;
            private int storeprviflag;
            private String rfid;
            private int rechargeflag;
            private int checkstockflag;
            private String updatetime;
            private String createtime;
            private double viewrepamtrate;
            private String pwd;
            private String roleid;
            private int saleflag;
            private String userid;
            private String cashprvi2;
            private String lastip;
            private String lastlogin;
            private int spid;
            private String wxopenid;
            private int perpagecnt;
            private String code;
            private double maxround;
            private Object permission;
            private int status;
            private int id;
            private String operid;
            private String opername;
            private int stopflag;
            private int supflag;
            private String name;
            private int sid;
            private Object ymgzopenid;
            private int logincount;
            private int cashflag;
            private int billprviflag;
            private String cashprvi;
            private Object userprvi;
            private Object updatever;

            public String getCode() {
                return code;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUserid() {
                return userid;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
