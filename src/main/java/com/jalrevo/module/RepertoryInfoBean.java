/*
 * Describes the stock of one product: an int id, code, name and a total batchqty, plus a list of
 * colour/size rows, each with its own batchqty. Both quantities are doubles and are stored as
 * given. Nothing here keeps the total equal to the sum of the rows, so code showing both should
 * not assume they agree.
 */
package com.jalrevo.module;

import java.util.List;

/**
 * Stock of one product in one store.
 */
public class RepertoryInfoBean {

    private int id;
    private String code;
    private String name;
    private double batchqty;
    private List<ColorsizelistBean> colorsizelist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public double getBatchqty() {
        return batchqty;
    }

    public void setBatchqty(double batchqty) {
        this.batchqty = batchqty;
    }

    public List<ColorsizelistBean> getColorsizelist() {
        return colorsizelist;
    }

    public void setColorsizelist(List<ColorsizelistBean> colorsizelist) {
        this.colorsizelist = colorsizelist;
    }

    /**
     * One colour/size combination, keyed by cscode with the colour and size names as text; static,
     * so it can be built without a RepertoryInfoBean. Its batchqty is a double, so fractional
     * stock such as 2.5 is kept.
     */
    public static class ColorsizelistBean {

        private String cscode;
        private String colorname;
        private String sizename;
        private double batchqty;

        public String getCscode() {
            return cscode;
        }

        public void setCscode(String cscode) {
            this.cscode = cscode;
        }

        public String getColorname() {
            return colorname;
        }

        public void setColorname(String colorname) {
            this.colorname = colorname;
        }

        public String getSizename() {
            return sizename;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public double getBatchqty() {
            return batchqty;
        }

        public void setBatchqty(double batchqty) {
            this.batchqty = batchqty;
        }
    }
}
