/*
 * Wraps a list reply whose DataBean keeps two lists of the same SidBean type, sid and other.
 * SidBean implements the pickerview library's IPickerViewData, so a picker shows each entry
 * through getPickerViewText. That method returns only the entry's name. The accessors themselves
 * only store and return values.
 */
package com.jalrevo.module;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Response of the plugin/account list request.
 */
public class StoreRootBean {

    private int retcode;
    private String retmsg;
    /**
     * Null when no payload was filled in.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * sid and other hold the same element type; nothing here moves entries between them or
         * merges them.
         */
        private List<SidBean> sid;
        private List<SidBean> other;

        public List<SidBean> getSid() {
            return sid;
        }

        public void setSid(List<SidBean> sid) {
            this.sid = sid;
        }

        public List<SidBean> getOther() {
            return other;
        }

        public void setOther(List<SidBean> other) {
            this.other = other;
        }

        /**
         * One selectable entry; a picker built over a list of these shows the name and leaves type
         * and bankid unused for display.
         */
        public static class SidBean implements IPickerViewData {

            /**
             * Defaults to 0 when unset.
             */
            private int type;
            /**
             * bankid is a String and may stay null even when name is set.
             */
            private String bankid;
            private String name;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getBankid() {
                return bankid;
            }

            public void setBankid(String bankid) {
                this.bankid = bankid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns name unchanged, so a null name gives a null label, and two entries with the
             * same name look identical in the picker.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
