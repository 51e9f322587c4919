/*
 * Holds a custom paper width and height as text through plain accessors; both are null until set,
 * so callers must null-check and parse them before use.
 */
package com.jalrevo.module;

public class TypeInfo {

    private String  pagewidth;       //纸张宽度 自定义纸封套设置
    private String  pageheight;       //纸张高 自定义纸封套设置

    public void  setPagewidth(String  pagewidth) {
        this.pagewidth = pagewidth ;
    }
    public String  getPagewidth( ) {
        return  pagewidth ;
    }

    public void  setPageheight(String  pageheight) {
        this.pageheight = pageheight ;
    }
    public String getPageheight( ) {
        return  pageheight ;
    }

}
