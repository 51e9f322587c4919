/*
 * Hashes text for the gateway signatures: the UTF-8 bytes go through MD5, and each of the 16
 * digest bytes becomes two lowercase hex digits.
 */
package com.jalrevo.http;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text's UTF-8 bytes, as 32 lowercase hex digits.
 */
public class MD5Util {

    public static String encryptMd5(String text) throws UnsupportedEncodingException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff gives an int from 0 to 255, so a byte of -1 prints as ff and
                // 10 prints as 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected in practice; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
