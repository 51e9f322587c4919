package com.jalrevo.module;

/**
 * Data of the role permissions response; no caller reads its members.
 */
public class AuthPermissonsBean {
}
