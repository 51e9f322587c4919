/*
 * Models a product category tree. The root object holds category fields plus a children list of
 * ChildrenBeanX. Each ChildrenBeanX repeats the same fields with its own children list of
 * ChildrenBeanX, so the tree can nest to any depth. Alongside the stored data, each node carries
 * two booleans, checked and open, which default to false. ChildrenBeanX also implements
 * IPickerViewData from com.contrarywind, so a child node can be handed directly to a picker view,
 * which shows its name.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 类说明：ProductCategoryRootBean--商品类别
 *
 */
public class ProductCategoryRootBean extends BaseBean {

    /**
     * An int code stored as given; no allowed values are enforced.
     */
    private int status;
    private String typeid3;
    /**
     * Defaults to false; checked and open are independent, so a node can be open without being
     * checked, and the reverse.
     */
    private boolean checked;
    private String typeid;
    private String typeid2;
    private int isort;
    private int id;
    private String typeid1;
    private String updatetime;
    private String createtime;
    private boolean open;
    /**
     * Plain text, not checked for uniqueness anywhere in the tree.
     */
    private String code;
    /**
     * Stored as given; nothing compares it with the node's real depth in the children tree, so a
     * node may carry any level value.
     */
    private int level;
    /**
     * pointtype, pointbase and pointflag sit next to point; all four are plain stored values, and
     * no rule links them here.
     */
    private int pointtype;
    private int pointbase;
    private String operid;
    private int spid;
    /**
     * A double, unlike the three int point fields, so fractional values such as 1.5 fit here.
     */
    private double point;
    private int pointflag;
    private String opername;
    private String name;
    /**
     * Null until set, and each ChildrenBeanX in it has its own children list that may also be
     * null, so code walking the tree must check for null at every level.
     */
    private List<ChildrenBeanX> children;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPointtype() {
        return pointtype;
    }

    public void setPointtype(int pointtype) {
        this.pointtype = pointtype;
    }

    public int getPointbase() {
        return pointbase;
    }

    public void setPointbase(int pointbase) {
        this.pointbase = pointbase;
    }

    public String getOperid() {
        return operid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getPointflag() {
        return pointflag;
    }

    public void setPointflag(int pointflag) {
        this.pointflag = pointflag;
    }

    public String getOpername() {
        return opername;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeid3() {
        return typeid3;
    }

    public void setTypeid3(String typeid3) {
        this.typeid3 = typeid3;
    }

    /**
     * Named isChecked rather than getChecked, following the JavaBeans rule for boolean properties,
     * so bean and JSON tools map it to the property "checked".
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypeid2() {
        return typeid2;
    }

    public void setTypeid2(String typeid2) {
        this.typeid2 = typeid2;
    }

    public int getIsort() {
        return isort;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeid1() {
        return typeid1;
    }

    public void setTypeid1(String typeid1) {
        this.typeid1 = typeid1;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through it changes
     * this node's tree.
     */
    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * A static nested class, so a child can be created without a root instance. It repeats the
     * root's fields one for one, but it is a separate type that does not extend BaseBean. A root
     * object therefore cannot go into a children list, and tree code that serves both levels has
     * to handle both types.
     */
    public static class ChildrenBeanX implements IPickerViewData {
        /**
         * Supplies the label a picker shows for this node by returning name. Using name here is
         * legal even though it is declared below, because a method body may use any field of its
         * class. If name was never set, the label is null.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        private int status;
        private String typeid3;
        private boolean checked;
        private String typeid;
        private String typeid2;
        private int isort;
        private int id;
        private String typeid1;
        private String updatetime;
        private String createtime;
        private boolean open;
        private String code;
        private int level;
        private int pointtype;
        private int pointbase;
        private String operid;
        private int spid;
        private double point;
        private int pointflag;
        private String opername;
        private String name;
        /**
         * Uses the same element type as the list it sits in, which lets nesting continue below
         * this node; an empty or null list ends that branch.
         */
        private List<ChildrenBeanX> children;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getPointtype() {
            return pointtype;
        }

        public void setPointtype(int pointtype) {
            this.pointtype = pointtype;
        }

        public int getPointbase() {
            return pointbase;
        }

        public void setPointbase(int pointbase) {
            this.pointbase = pointbase;
        }

        public String getOperid() {
            return operid;
        }

        public void setOperid(String operid) {
            this.operid = operid;
        }

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public int getPointflag() {
            return pointflag;
        }

        public void setPointflag(int pointflag) {
            this.pointflag = pointflag;
        }

        public String getOpername() {
            return opername;
        }

        public void setOpername(String opername) {
            this.opername = opername;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeid3() {
            return typeid3;
        }

        public void setTypeid3(String typeid3) {
            this.typeid3 = typeid3;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getTypeid2() {
            return typeid2;
        }

        public void setTypeid2(String typeid2) {
            this.typeid2 = typeid2;
        }

        public int getIsort() {
            return isort;
        }

        public void setIsort(int isort) {
            this.isort = isort;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTypeid1() {
            return typeid1;
        }

        public void setTypeid1(String typeid1) {
            this.typeid1 = typeid1;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * Follows the same JavaBeans boolean convention as isChecked, mapping to the property
         * "open".
         */
        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * Stores the caller's list reference as is, so a later change the caller makes to that
         * list also changes this node.
         */
        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }
    }
}
