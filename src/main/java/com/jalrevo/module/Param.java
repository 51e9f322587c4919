/*
 * Stores one code/value pair from LoginData's param list, plus createtime and uploadWXGoodsFlag,
 * all as strings, so a numeric or yes/no setting must be parsed from value by the reader.
 * Extending LitePalSupport lets LitePal keep the entries in their own table beside the login data.
 */
package com.jalrevo.module;

import org.litepal.crud.LitePalSupport;

/**
 * One system parameter of the login response.
 */
public class Param extends LitePalSupport {

    private String code;
    private String value;
    private String createtime;
    private String uploadWXGoodsFlag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUploadWXGoodsFlag() {
        return uploadWXGoodsFlag;
    }

    public void setUploadWXGoodsFlag(String uploadWXGoodsFlag) {
        this.uploadWXGoodsFlag = uploadWXGoodsFlag;
    }
}
