/*
 * Tests whether a string is null or has length zero.
 */
package com.dalvenix.core.util;

public class StringUtils {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
