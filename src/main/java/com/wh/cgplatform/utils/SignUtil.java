/*
 * Builds a sorted key=value string from a TreeMap and returns its SHA-256 digest as lowercase hex,
 * so equal maps always give the same signature.
 */
package com.wh.cgplatform.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: the non-null key=value pairs in key order, joined with "&", as a
 * SHA-256 hex digest.
 */
public class SignUtil {

    public static String signMap(TreeMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value drops the whole pair, key included: {a=1, b=null, c=3} signs "a=1&c=3".
            if (entry.getValue() == null) {
                continue;
            }
            // A separator goes only between pairs, never first, even when leading entries were
            // skipped.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(builder.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02x gives each byte two lowercase digits, so a negative byte such as -1 becomes
                // "ff". The 32-byte digest becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this checked exception is rethrown
            // unchecked instead of being passed to callers.
            throw new IllegalStateException(e);
        }
    }
}
