/*
 * Signs LeShua-style gateway parameters and writes them as a request body. Four public entry
 * points share two private helpers: sign, which builds the uppercase signature, and encode, which
 * builds the form body. Both take any value type and turn null values into empty text.
 */
package com.jalrevo.http.leshua;

import com.jalrevo.http.MD5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signing and form encoding of LeShua-style gateway parameters. The sign is the uppercase MD5 of
 * the non-empty parameters other than sign, sorted by name as "a=1&b=2", followed by "&key=" and
 * the merchant key.
 */
public class SignMD5 {

    public static String SignHashMap(String key, Map<String, String> map) {
        return sign(key, map);
    }

    /**
     * As SignHashMap, for maps whose values are not all text (they sign as their toString).
     */
    public static String newSignHashMap(String key, Map<String, ?> map) {
        return sign(key, map);
    }

    /**
     * The parameters as an x-www-form-urlencoded body.
     */
    public static String StrHashMap(Map<String, String> map) {
        return encode(map);
    }

    public static String StrHashMap2(Map<String, ?> map) {
        return encode(map);
    }

    private static String sign(String key, Map<String, ?> map) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy gives a fixed name order whatever the caller's map, so the same
        // parameters always produce the same text; parameter names must not be null.
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(map).entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue().toString();
            // Example: {b=2, a=1, c=, sign=X} with key K is signed over the text a=1&b=2&key=K.
            if ("sign".equals(entry.getKey()) || value.isEmpty()) {
                continue;
            }
            builder.append(entry.getKey()).append('=').append(value).append('&');
        }
        builder.append("key=").append(key);
        try {
            // Upper-casing turns MD5Util's lowercase hex into the uppercase form.
            return MD5Util.encryptMd5(builder.toString()).toUpperCase();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(Map<String, ?> map) {
        StringBuilder builder = new StringBuilder();
        try {
            // Unlike sign, this keeps the map's own order, keeps empty values and the sign entry,
            // and URL-encodes only the values; for example, "a b" goes out as a+b and a null value
            // as "x=".
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue().toString();
                builder.append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
