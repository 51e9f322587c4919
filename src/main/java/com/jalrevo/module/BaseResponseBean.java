/*
 * Declares an empty type with no fields, constructors or methods.
 */
package com.jalrevo.module;

public class BaseResponseBean {
}
