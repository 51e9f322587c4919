/*
 * A member tag that carries only its display name, on top of whatever BaseBean provides.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * 会员标签
 */
public class MemberLabelBean extends BaseBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
