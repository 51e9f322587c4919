/*
 * Models a colour group that carries its own id, name and selected flag plus the colours inside
 * it, each colour being a DetailListBean with a code, name, sort value and two flags. Only the
 * nested DetailListBean implements Serializable, so a single colour can go through Java
 * serialization on its own. Serializing the group object itself would fail because the outer class
 * does not implement it.
 */
package com.jalrevo.module;

import java.io.Serializable;
import java.util.List;

/**
 * A colour group and its colours.
 */
public class SelectColorGroupRootBean {

    private String groupid;
    private String name;
    /**
     * Defaults to false, and it is read through getSelected rather than an is-prefixed getter.
     */
    private boolean selected;
    /**
     * Null until set; a group built without a list has no colours to iterate.
     */
    private List<DetailListBean> detailList;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * One colour of a group, marked Serializable so it can be passed on alone even though its
     * enclosing group cannot.
     */
    public static class DetailListBean implements Serializable {

        private String code;
        private String name;
        /**
         * isort is a plain int that is 0 until set, so colours never given a value all share 0 and
         * keep no defined order among themselves.
         */
        private int isort;
        /**
         * Each colour keeps its own selected flag, independent of the group's flag; setting one
         * never changes the other.
         */
        private boolean selected;
        /**
         * Defaults to false, so a colour whose flag is never set reads as not removable.
         */
        private boolean canRemove;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsort() {
            return isort;
        }

        public void setIsort(int isort) {
            this.isort = isort;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean getCanRemove() {
            return canRemove;
        }

        public void setCanRemove(boolean canRemove) {
            this.canRemove = canRemove;
        }
    }
}
