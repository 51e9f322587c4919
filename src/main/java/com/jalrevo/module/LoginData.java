/*
 * Gathers what the login reply carries besides retcode: the store, head store, user and machine
 * records, the param and verlist lists, several strings and the int diff. Because it extends
 * LitePalSupport, each field becomes a column or an association in LitePal's tables, so renaming a
 * field changes what is stored. The two ByDataBase methods read their tables directly and do not
 * depend on this instance's fields.
 */
package com.jalrevo.module;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * Data of the login response: store, head store, user, machine and parameters.
 */
public class LoginData extends LitePalSupport {

    private Store store;
    private Pstore pstore;
    private User user;
    private Mach mach;
    /**
     * Both lists are null until set, so a caller must check for null before iterating.
     */
    private List<Param> param;
    private List<Verlist> verlist;
    private String alternateDomainName;
    private String appBillno;
    private int diff;
    private String rabbitmq;
    private String vipPayAuthFlag;

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public Pstore getPstore() {
        return pstore;
    }

    public void setPstore(Pstore pstore) {
        this.pstore = pstore;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Mach getMach() {
        return mach;
    }

    public void setMach(Mach mach) {
        this.mach = mach;
    }

    public List<Param> getParam() {
        return param;
    }

    public void setParam(List<Param> param) {
        this.param = param;
    }

    public List<Verlist> getVerlist() {
        return verlist;
    }

    public void setVerlist(List<Verlist> verlist) {
        this.verlist = verlist;
    }

    public String getAlternateDomainName() {
        return alternateDomainName;
    }

    public void setAlternateDomainName(String alternateDomainName) {
        this.alternateDomainName = alternateDomainName;
    }

    public String getAppBillno() {
        return appBillno;
    }

    public void setAppBillno(String appBillno) {
        this.appBillno = appBillno;
    }

    public int getDiff() {
        return diff;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public String getRabbitmq() {
        return rabbitmq;
    }

    public void setRabbitmq(String rabbitmq) {
        this.rabbitmq = rabbitmq;
    }

    public String getVipPayAuthFlag() {
        return vipPayAuthFlag;
    }

    public void setVipPayAuthFlag(String vipPayAuthFlag) {
        this.vipPayAuthFlag = vipPayAuthFlag;
    }

    /**
     * The user stored at the last login.
     */
    public User getUserByDataBase() {
        // Returns the User row with the lowest id, or null when the table is empty. If several
        // users were stored, it still returns only that first one.
        return LitePal.findFirst(User.class);
    }

    /**
     * The machine stored at the last login.
     */
    public Mach getMachByDataBase() {
        // Does the same lookup for Mach: the lowest-id row or null, with no link to this object's
        // mach field.
        return LitePal.findFirst(Mach.class);
    }
}
