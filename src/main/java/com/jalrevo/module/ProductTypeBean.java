/*
 * Describes one product category that LitePal can store, since the class extends LitePalSupport
 * and so inherits its persistence methods such as save(). It keeps a code and a name, the typeid,
 * typeid1, typeid2 and typeid3 strings together with a level number, and a sort number, status,
 * operator id and name, and creation and update times. It also holds point settings in pointtype,
 * pointbase and point, plus a select flag. Every field is read and written through a plain
 * accessor pair.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

//商品分类
public class ProductTypeBean extends LitePalSupport {

    private String code;
    private String typeid3;
    /**
     * createtime and updatetime are Strings, so comparing them orders text rather than time. Two
     * stamps in the same fixed-width format compare correctly, but stamps in mixed formats do not.
     */
    private String createtime;
    private int pointtype;
    /**
     * id is an int that reads 0 until setId runs.
     */
    private int id;
    /**
     * isort is an int here, so sorting by it is numeric. PromotionDetailBean keeps a field of the
     * same name as a String.
     */
    private int isort;
    private String typeid2;
    private String typeid1;
    private String typeid;
    private int level;
    private String operid;
    /**
     * select starts false and no method here changes it except setSelect. Its reader is
     * getSelect() rather than isSelect().
     */
    private boolean select;
    private int spid;
    private String opername;
    private String name;
    private int status;
    private String updatetime;
    private int pointbase;
    /**
     * point is a double while pointtype and pointbase are ints, so point can hold a fraction such
     * as 0.5 and the other two hold whole numbers only.
     */
    private double point;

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

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOperid() {
        return operid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getOpername() {
        return opername;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTypeid3(String typeid3) {
        this.typeid3 = typeid3;
    }

    public String getTypeid3() {
        return typeid3;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid2(String typeid2) {
        this.typeid2 = typeid2;
    }

    public String getTypeid2() {
        return typeid2;
    }

    public void setIsort(int isort) {
        this.isort = isort;
    }

    public int getIsort() {
        return isort;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTypeid1(String typeid1) {
        this.typeid1 = typeid1;
    }

    public String getTypeid1() {
        return typeid1;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
