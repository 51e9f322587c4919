/*
 * Groups FunctionBean entries under one type name, with plain accessors and a toString. The list
 * is stored as passed, not copied, so later changes the caller makes to it show up here.
 */
package com.jalrevo.module;

import java.util.ArrayList;

/**
 * 功能按钮 一级分类 包括二级分类
 */
public class FunctionTypeBean {
    String typeName;
    ArrayList<FunctionBean> functionBeans;

    public FunctionTypeBean(String typeName, ArrayList<FunctionBean> functionBeans) {
        this.typeName = typeName;
        this.functionBeans = functionBeans;
    }

    public FunctionTypeBean() {
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ArrayList<FunctionBean> getFunctionBeans() {
        return functionBeans;
    }

    public void setFunctionBeans(ArrayList<FunctionBean> functionBeans) {
        this.functionBeans = functionBeans;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList.toString, which calls each FunctionBean's toString in
        // turn.
        return "FunctionTypeBean{" +
                "typeName='" + typeName + '\'' +
                ", functionBeans=" + functionBeans +
                '}';
    }
}
