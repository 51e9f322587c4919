/*
 * The clerks sit two levels down: getData() returns a DataBeanX, whose own getData() returns the
 * ClerkBean list. A caller must null-check both steps before walking the list.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Response of the clerk list request.
 */
public class ClerkRootBean {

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
     * Wrapper whose field is also named data and holds the clerk list itself.
     */
    public static class DataBeanX {

        private List<ClerkBean> data;

        public List<ClerkBean> getData() {
            return data;
        }

        public void setData(List<ClerkBean> data) {
            this.data = data;
        }
    }
}
