/*
 * Adds one field, main_id, to everything it inherits, so it can be used wherever a
 * SelectClientResultBean is expected.
 */
package com.jalrevo.module;

/**
 * A wholesale customer kept in LitePal: the customer record of SelectClientResultBean, with the
 * server id kept in main_id.
 */
public class CustomerInfoBean extends SelectClientResultBean {

    private String main_id;

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }
}
