/*
 * Holds a single private UTF-8 charset name constant and nothing else.
 */
package com.jalrevo.http;

public class HttpProxy {

    private static final String CHARSET_UTF8 = "utf8";
}
