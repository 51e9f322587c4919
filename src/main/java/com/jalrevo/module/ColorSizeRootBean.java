/*
 * Carries what one product's colour/size screen needs in a single object: the product, its
 * colour/size lines, colour and size groups, colour and size choices, barcodes, packages and the
 * two productSize lists. The line and choice types implement Serializable and carry a mutable
 * selected flag. Every list stays null until set, so a caller must null-check before iterating.
 */
package com.jalrevo.module;

import com.jalrevo.bean.ProPackageBean;
import com.jalrevo.bean.SpecificationBean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the product colour/size response: the product, its colour/size lines, and the colours,
 * sizes and groups to pick from.
 */
public class ColorSizeRootBean {

    private ProductResultBean productInfo;
    private List<ColorsizelistBean> colorsizelist;
    private List<ColorgrouplistBean> colorgrouplist;
    private List<SizegrouplistBean> sizegrouplist;
    /**
     * colorlist and sizelist share the type SelectedListBean, so a colour entry and a size entry
     * differ only by the list they sit in, not by their fields.
     */
    private List<SelectedListBean> colorlist;
    private List<SelectedListBean> sizelist;
    /**
     * Barcodes are SelfCodeBean items and packages are ProPackageBean items from com.jalrevo.bean.
     */
    private List<SelfCodeBean> productbarcodes;
    private List<ProPackageBean> propacklist;
    /**
     * productSize6 holds ProductResultBean items, the same type as productInfo, while productSize7
     * holds SpecificationBean items.
     */
    private List<ProductResultBean> productSize6;
    private List<SpecificationBean> productSize7;

    public ProductResultBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductResultBean productInfo) {
        this.productInfo = productInfo;
    }

    public List<ColorsizelistBean> getColorsizelist() {
        return colorsizelist;
    }

    public void setColorsizelist(List<ColorsizelistBean> colorsizelist) {
        this.colorsizelist = colorsizelist;
    }

    public List<ColorgrouplistBean> getColorgrouplist() {
        return colorgrouplist;
    }

    public void setColorgrouplist(List<ColorgrouplistBean> colorgrouplist) {
        this.colorgrouplist = colorgrouplist;
    }

    public List<SizegrouplistBean> getSizegrouplist() {
        return sizegrouplist;
    }

    public void setSizegrouplist(List<SizegrouplistBean> sizegrouplist) {
        this.sizegrouplist = sizegrouplist;
    }

    public List<SelectedListBean> getColorlist() {
        return colorlist;
    }

    public void setColorlist(List<SelectedListBean> colorlist) {
        this.colorlist = colorlist;
    }

    public List<SelectedListBean> getSizelist() {
        return sizelist;
    }

    public void setSizelist(List<SelectedListBean> sizelist) {
        this.sizelist = sizelist;
    }

    public List<SelfCodeBean> getProductbarcodes() {
        return productbarcodes;
    }

    public void setProductbarcodes(List<SelfCodeBean> productbarcodes) {
        this.productbarcodes = productbarcodes;
    }

    public List<ProPackageBean> getPropacklist() {
        return propacklist;
    }

    public void setPropacklist(List<ProPackageBean> propacklist) {
        this.propacklist = propacklist;
    }

    public List<ProductResultBean> getProductSize6() {
        return productSize6;
    }

    public void setProductSize6(List<ProductResultBean> productSize6) {
        this.productSize6 = productSize6;
    }

    public List<SpecificationBean> getProductSize7() {
        return productSize7;
    }

    public void setProductSize7(List<SpecificationBean> productSize7) {
        this.productSize7 = productSize7;
    }

    /**
     * One colour/size line. With no serialVersionUID declared, the runtime derives one from the
     * class shape, so adding or removing a field makes earlier serialized forms unreadable.
     */
    public static class ColorsizelistBean implements Serializable {

        private String cscode;
        private String cscodeother;
        private String colorcode;
        private String colorname;
        /**
         * colorIsort and sizeIsort are separate int sort keys for colour and size. The class does
         * no sorting, so ordering a grid (e.g. colour 1 before colour 2, and within each colour
         * size 1 before size 2) is up to the caller.
         */
        private int colorIsort;
        private String sizecode;
        private String sizename;
        private int sizeIsort;
        /**
         * qty and batchqty are doubles, so they allow fractional amounts such as 1.5; unset, they
         * read as 0.0.
         */
        private double qty;
        private double batchqty;
        /**
         * Unlike qty, initstorage is a String. A caller must parse it before doing arithmetic,
         * e.g. "3" to 3.0, and must handle null when it was never set.
         */
        private String initstorage;
        /**
         * The selection state is an ordinary non-transient field, so it is serialized together
         * with the line's data.
         */
        private boolean selected;

        public String getCscode() {
            return cscode;
        }

        public void setCscode(String cscode) {
            this.cscode = cscode;
        }

        public String getCscodeother() {
            return cscodeother;
        }

        public void setCscodeother(String cscodeother) {
            this.cscodeother = cscodeother;
        }

        public String getColorcode() {
            return colorcode;
        }

        public void setColorcode(String colorcode) {
            this.colorcode = colorcode;
        }

        public String getColorname() {
            return colorname;
        }

        public void setColorname(String colorname) {
            this.colorname = colorname;
        }

        public int getColorIsort() {
            return colorIsort;
        }

        public void setColorIsort(int colorIsort) {
            this.colorIsort = colorIsort;
        }

        public String getSizecode() {
            return sizecode;
        }

        public void setSizecode(String sizecode) {
            this.sizecode = sizecode;
        }

        public String getSizename() {
            return sizename;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public int getSizeIsort() {
            return sizeIsort;
        }

        public void setSizeIsort(int sizeIsort) {
            this.sizeIsort = sizeIsort;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public double getBatchqty() {
            return batchqty;
        }

        public void setBatchqty(double batchqty) {
            this.batchqty = batchqty;
        }

        public String getInitstorage() {
            return initstorage;
        }

        public void setInitstorage(String initstorage) {
            this.initstorage = initstorage;
        }

        /**
         * This getter is named getSelected, while SelectedListBean uses isSelected, so code
         * written against one type needs the other name here.
         */
        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A colour or size choice: code and name describe it, isort orders it, and selected marks
     * whether it is picked. It follows the same serialVersionUID rule as ColorsizelistBean.
     */
    public static class SelectedListBean implements Serializable {

        private String code;
        private String name;
        private int isort;
        /**
         * isOK is a String, not a boolean, so whatever text arrives is kept unchanged and any test
         * of it is a string comparison in the caller.
         */
        private String isOK;
        private boolean selected;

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

        public String getIsOK() {
            return isOK;
        }

        public void setIsOK(String isOK) {
            this.isOK = isOK;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * ColorgrouplistBean and SizegrouplistBean have the same two fields. Unlike the line and
     * choice types, they do not implement Serializable, so they cannot be written with Java
     * serialization as they stand.
     */
    public static class ColorgrouplistBean {

        private String groupid;
        private String name;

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
    }

    /**
     * Same shape as ColorgrouplistBean. Being a separate type, a size group cannot be passed where
     * a colour group is expected.
     */
    public static class SizegrouplistBean {

        private String groupid;
        private String name;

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
    }
}
