/*
 * Declares a utility class in this package that has no members.
 */
package com.jalrevo.util;

public class HanZi2PinYinUtils {
}
