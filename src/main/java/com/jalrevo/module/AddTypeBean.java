/*
 * The matching categories sit two levels down, at getData().getList(). Each entry is a ListBean
 * that also implements IPickerViewData, so the list can be handed to a picker, which shows each
 * entry by its name.
 */
package com.jalrevo.module;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Response of the category lookup by name.
 */
public class AddTypeBean {

    private int retcode;
    private String retmsg;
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

    /**
     * Wrapper whose only field is the category list; it adds no values of its own.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * getPickerViewText returns name, so two categories with the same name look alike in a
         * picker and can only be told apart by typeid.
         */
        public static class ListBean implements IPickerViewData {

            private String typeid;
            private String name;
            /**
             * insertflag and modifyflag are plain ints stored as given; nothing in this class
             * reads or checks them.
             */
            private int insertflag;
            private int modifyflag;

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getInsertflag() {
                return insertflag;
            }

            public void setInsertflag(int insertflag) {
                this.insertflag = insertflag;
            }

            public int getModifyflag() {
                return modifyflag;
            }

            public void setModifyflag(int modifyflag) {
                this.modifyflag = modifyflag;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
