/*
 * Wraps a single TypeInfo reference, exposed through a plain getter and setter.
 */
package com.jalrevo.module;

public class PaperType {
    private TypeInfo TypeInfo;

    public void setTypeInfo(TypeInfo TypeInfo) {
        this.TypeInfo = TypeInfo;
    }

    public TypeInfo getTypeInfo() {
        return TypeInfo;
    }
}
