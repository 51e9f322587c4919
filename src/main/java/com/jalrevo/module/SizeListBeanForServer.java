/*
 * Holds a size code and its name as a flat pair with no validation. Both strings stay null until
 * their setters run.
 */
package com.jalrevo.module;

/**
 * One size of a product as uploaded when the product is saved.
 */
public class SizeListBeanForServer {

    /**
     * sizecode and name are set independently; nothing here keeps them consistent with each other.
     */
    private String sizecode;
    private String name;

    public String getSizecode() {
        return sizecode;
    }

    public void setSizecode(String sizecode) {
        this.sizecode = sizecode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
