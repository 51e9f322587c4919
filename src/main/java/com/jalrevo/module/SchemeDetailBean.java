package com.jalrevo.module;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the label scheme list response.
 */
public class SchemeDetailBean {

    private List<SchemeBean> list;

    public List<SchemeBean> getList() {
        return list;
    }

    public void setList(List<SchemeBean> list) {
        this.list = list;
    }

    public static class SchemeBean implements Serializable {

        private String groupid;
        private String groupname;
        private String opername;
        private String createtime;
        private String remark;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getOpername() {
            return opername;
        }

        public void setOpername(String opername) {
            this.opername = opername;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
