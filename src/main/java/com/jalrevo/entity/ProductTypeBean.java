/*
 * Holds one product-type record: id and code, tree level, the related ids typeid and typeid1 to
 * typeid3, name, sort order, status and stop flag, and the points settings pointtype, pointbase,
 * pointflag, point and the three usepoint fields. It is built by the 23-argument constructor or by
 * the empty constructor plus setters, and it stores values as given without checks. The selected
 * flag is outside the constructor, starts false, and changes only through setSelected.
 */
package com.jalrevo.entity;

import com.jalrevo.base.BaseBean;

public class ProductTypeBean extends BaseBean{
    /**
     * Leaves pointflag at its initialiser value 1 and every other field at its Java default: null,
     * 0, 0.0 or false.
     */
    public ProductTypeBean(){
    }

    /**
     * Assigns each argument to its same-named field; selected is not a parameter. The type ids
     * arrive in the order typeid3, typeid, typeid2, then typeid1 after isort. All of them are
     * Strings, so a misplaced argument compiles and lands in the wrong field.
     */
    public ProductTypeBean(Long id, String createtime, String code, int level, String operid, int spid, String opername, String name, String typeid3, String typeid, String typeid2, int isort, String typeid1, String updatetime, int status, int pointtype, int pointbase,int pointflag,double point, String usepointflag, String usepoints, String usepointtomoney,String stopflag) {
        this.id = id;
        this.createtime = createtime;
        this.code = code;
        this.level = level;
        this.operid = operid;
        this.spid = spid;
        this.opername = opername;
        this.name = name;
        this.typeid3 = typeid3;
        this.typeid = typeid;
        this.typeid2 = typeid2;
        this.isort = isort;
        this.typeid1 = typeid1;
        this.updatetime = updatetime;
        this.status = status;
        this.pointtype = pointtype;
        this.pointbase = pointbase;
        this.pointflag=pointflag;
        this.point=point;
        this.usepointflag = usepointflag;
        this.usepoints = usepoints;
        this.usepointtomoney = usepointtomoney;
        this.stopflag = stopflag;
    }

    private Long id;
    private String createtime;
    private String code;
    private int level;
    private String operid;
    private int spid;
    private String opername;
    private String name;
    private String typeid3;
    private String typeid;
    private String typeid2;
    private int isort;
    private String typeid1;
    private String updatetime;
    private int status;
    private int pointtype;   //是否集约1 是其他不是0
    private int pointbase;
    /**
     * Field initialisers run before the constructor body, so the full constructor first sets this
     * to 1 and then overwrites it with its argument, 0 included. Only the empty constructor keeps
     * the 1.
     */
    private int pointflag=1; //积分baifenbi 1 2
    /**
     * A double, unlike the int pointbase, so fractional values can be stored here.
     */
    private double point;   //积分比
    /**
     * These three fields are Strings and are null until set, so any numeric use needs a null check
     * and parsing first.
     */
    private String usepointflag;
    private String usepoints;
    private String usepointtomoney;
    /**
     * A String here, whereas PayWayBean keeps stopflag as an int. Code that handles both types
     * must compare this one with equals rather than ==.
     */
    private String stopflag;
    private boolean selected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getPointflag() {
        return pointflag;
    }

    public void setPointflag(int pointflag) {
        this.pointflag = pointflag;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getUsepointflag() {
        return usepointflag;
    }

    public void setUsepointflag(String usepointflag) {
        this.usepointflag = usepointflag;
    }

    public String getUsepoints() {
        return usepoints;
    }

    public void setUsepoints(String usepoints) {
        this.usepoints = usepoints;
    }

    public String getUsepointtomoney() {
        return usepointtomoney;
    }

    public void setUsepointtomoney(String usepointtomoney) {
        this.usepointtomoney = usepointtomoney;
    }

    public String getStopflag() {
        return stopflag;
    }

    public void setStopflag(String stopflag) {
        this.stopflag = stopflag;
    }

    /**
     * Follows the is-prefix getter convention for booleans, so bean tools see this as the property
     * selected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
