/*
 * Builds an initials string from text by looking up each character's pinyin readings with
 * pinyin4j.
 */
package com.jalrevo.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin initials of Chinese text (pinyin4j).
 */
public class Pinyin4jUtils {

    /**
     * The first letter of each character's pinyin, upper case; other characters are kept as they
     * are, e.g. "张三abc" gives "ZSabc".
     */
    public static String getPinYinHeadChar(String text) {
        StringBuilder builder = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            // toHanyuPinyinStringArray gives null for characters that are not Chinese, and those
            // are copied unchanged.
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
                // Only the first reading is used for a character with several readings, and its
                // first letter is upper-cased.
                builder.append(Character.toUpperCase(pinyin[0].charAt(0)));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
