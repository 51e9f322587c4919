/*
 * Carries one exchange-product record: product identity, operator, start and end times, status and
 * the point and money figures. The selected flag and qty are plain mutable fields stored alongside
 * them. The class neither implements Serializable nor extends BaseBean, so it cannot go through
 * objectClone or any Java-serialized graph. Setters precede getters for most fields, which changes
 * nothing about how they pair up.
 */
package com.jalrevo.bean;

public class ExchangeProductBean {

    private String createtime;
    private String productcode;
    private String productid;
    /**
     * The money and point figures are doubles and carry binary floating-point rounding when added
     * up.
     */
    private double addmoney;
    private String endtime;
    private String operid;
    /**
     * id, spid, sid and status are primitives that read 0 when never set, while the String fields
     * read null.
     */
    private int id;
    private String starttime;
    private int spid;
    private int sid;
    private String opername;
    private double decpoint;
    private String productname;
    private String updatetime;
    private int status;
    private double point;
    /**
     * Defaults to false; it is read through isSelected, the boolean getter convention, rather than
     * a get-prefixed method.
     */
    private boolean selected;
    /**
     * Defaults to 0.0 until set.
     */
    private double qty;

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductid() {
        return productid;
    }

    public void setAddmoney(double addmoney) {
        this.addmoney = addmoney;
    }

    public double getAddmoney() {
        return addmoney;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public String getOperid() {
        return operid;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setOpername(String opername) {
        this.opername = opername;
    }

    public String getOpername() {
        return opername;
    }

    public void setDecpoint(double decpoint) {
        this.decpoint = decpoint;
    }

    public double getDecpoint() {
        return decpoint;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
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

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
}
