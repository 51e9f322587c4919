/*
 * Describes one category node: its own typeid, code and name, its level, and typeid1 and typeid2
 * for its ancestors. It is Serializable with no declared serialVersionUID, so the default id
 * follows the class shape, and changing the fields stops copies serialized before the change from
 * being read back.
 */
package com.jalrevo.module;

import java.io.Serializable;

/**
 * A customer or supplier category; level 1 to 3, with the ids of its parents.
 */
public class PeopleCategoryBean implements Serializable {

    private String typeid;
    private String typeid1;
    private String typeid2;
    private String code;
    private String name;
    /**
     * An int that is 0, outside the 1 to 3 range, until setLevel is called.
     */
    private int level;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypeid1() {
        return typeid1;
    }

    public void setTypeid1(String typeid1) {
        this.typeid1 = typeid1;
    }

    public String getTypeid2() {
        return typeid2;
    }

    public void setTypeid2(String typeid2) {
        this.typeid2 = typeid2;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
