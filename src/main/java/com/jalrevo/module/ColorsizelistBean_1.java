package com.jalrevo.module;

/**
 * One colour/size line of the downloaded tables; no caller reads its members.
 */
public class ColorsizelistBean_1 {
}
