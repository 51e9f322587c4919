/*
 * Holds values mapped from JSON by Gson, with one private field per key, a plain getter and setter
 * for each, and no other logic. Each @SerializedName annotation binds a field to its exact JSON
 * key, which decides both what Gson fills when parsing and which names it writes when serializing.
 * The class extends BaseBean typed with itself. Nothing here relies on an order of calls. Keys
 * absent from the JSON leave their fields null, or 0.0 for the one numeric field.
 */
package com.jalrevo.module;

import com.jalrevo.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class OemInfoBean extends BaseBean<OemInfoBean> {

    @SerializedName("softoem")
    private double softoem;
    @SerializedName("softname")
    private String softname;
    @SerializedName("loginimage")
    private String loginimage;
    /**
     * This key and login_banner_image further down are distinct JSON keys bound to two separate
     * fields, loginbannerimage and loginBannerImage. Gson fills each only from its own key, so the
     * two getters can return different values.
     */
    @SerializedName("loginbannerimage")
    private String loginbannerimage;
    @SerializedName("firsturl")
    private String firsturl;
    @SerializedName("selectversion")
    private String selectversion;
    @SerializedName("version2")
    private String version2;
    @SerializedName("version3")
    private String version3;
    /**
     * Here the key differs from the field name: data_version1 in JSON fills dataVersion1. The same
     * underscore-to-camelCase pairing holds for the other annotated fields whose keys contain
     * underscores.
     */
    @SerializedName("data_version1")
    private String dataVersion1;
    @SerializedName("data_version2")
    private String dataVersion2;
    @SerializedName("data_version3")
    private String dataVersion3;
    @SerializedName("data_version4")
    private String dataVersion4;
    /**
     * id is text here, so Gson keeps a value like "007" with its leading zeros, and a JSON number
     * is stored in its string form.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("ver")
    private String ver;
    @SerializedName("zm_main_image")
    private String zmMainImage;
    @SerializedName("product_link")
    private String productLink;
    @SerializedName("login_banner_image")
    private String loginBannerImage;
    @SerializedName("login_logo_image")
    private String loginLogoImage;
    @SerializedName("logo_image")
    private String logoImage;
    @SerializedName("name_footer")
    private String nameFooter;
    @SerializedName("name_ba")
    private String nameBa;
    @SerializedName("agent_no")
    private String agentNo;
    @SerializedName("sms_code")
    private String smsCode;
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("mainimage")
    private String mainimage;
    @SerializedName("sms_pass")
    private String smsPass;
    @SerializedName("oemName")
    private String oemName;
    @SerializedName("title")
    private String title;
    @SerializedName("name_footer2")
    private String nameFooter2;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getFirsturl() {
        return firsturl;
    }

    public void setFirsturl(String firsturl) {
        this.firsturl = firsturl;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSelectversion() {
        return selectversion;
    }

    public void setSelectversion(String selectversion) {
        this.selectversion = selectversion;
    }

    /**
     * Returns a primitive, so callers never get null here. Every other getter in this class
     * returns a String that is null when its key was missing.
     */
    public double getSoftoem() {
        return softoem;
    }

    public void setSoftoem(double softoem) {
        this.softoem = softoem;
    }


    public String getDataVersion1() {
        return dataVersion1;
    }

    public void setDataVersion1(String dataVersion1) {
        this.dataVersion1 = dataVersion1;
    }

    public String getDataVersion2() {
        return dataVersion2;
    }

    public void setDataVersion2(String dataVersion2) {
        this.dataVersion2 = dataVersion2;
    }

    public String getNameFooter2() {
        return nameFooter2;
    }

    public void setNameFooter2(String nameFooter2) {
        this.nameFooter2 = nameFooter2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLoginimage() {
        return loginimage;
    }

    public void setLoginimage(String loginimage) {
        this.loginimage = loginimage;
    }

    public String getOemName() {
        return oemName;
    }

    public void setOemName(String oemName) {
        this.oemName = oemName;
    }

    public String getNameBa() {
        return nameBa;
    }

    public void setNameBa(String nameBa) {
        this.nameBa = nameBa;
    }

    public String getMainimage() {
        return mainimage;
    }

    public void setMainimage(String mainimage) {
        this.mainimage = mainimage;
    }

    public String getDataVersion3() {
        return dataVersion3;
    }

    public void setDataVersion3(String dataVersion3) {
        this.dataVersion3 = dataVersion3;
    }

    public String getDataVersion4() {
        return dataVersion4;
    }

    public void setDataVersion4(String dataVersion4) {
        this.dataVersion4 = dataVersion4;
    }

    public String getLoginLogoImage() {
        return loginLogoImage;
    }

    public void setLoginLogoImage(String loginLogoImage) {
        this.loginLogoImage = loginLogoImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getZmMainImage() {
        return zmMainImage;
    }

    public void setZmMainImage(String zmMainImage) {
        this.zmMainImage = zmMainImage;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getSoftname() {
        return softname;
    }

    public void setSoftname(String softname) {
        this.softname = softname;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getSmsPass() {
        return smsPass;
    }

    public void setSmsPass(String smsPass) {
        this.smsPass = smsPass;
    }

    public String getNameFooter() {
        return nameFooter;
    }

    public void setNameFooter(String nameFooter) {
        this.nameFooter = nameFooter;
    }

    public String getVersion2() {
        return version2;
    }

    public void setVersion2(String version2) {
        this.version2 = version2;
    }

    public String getVersion3() {
        return version3;
    }

    public void setVersion3(String version3) {
        this.version3 = version3;
    }

    public String getLoginbannerimage() {
        return loginbannerimage;
    }

    public void setLoginbannerimage(String loginbannerimage) {
        this.loginbannerimage = loginbannerimage;
    }

    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    /**
     * Reads the value from the login_banner_image key, not from loginbannerimage;
     * getLoginbannerimage returns the other one.
     */
    public String getLoginBannerImage() {
        return loginBannerImage;
    }

    /**
     * Setters change only the in-memory object. Nothing is written back to JSON unless the object
     * is serialized again with Gson, which then emits the annotated key names.
     */
    public void setLoginBannerImage(String loginBannerImage) {
        this.loginBannerImage = loginBannerImage;
    }
}
