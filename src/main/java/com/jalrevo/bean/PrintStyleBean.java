/*
 * A print template entry: two strings, code and name, with no logic beyond getting and setting
 * them.
 */
package com.jalrevo.bean;

/**
 * 打印模板
 */
public class PrintStyleBean {

    private String code;
    private String name;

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
}
