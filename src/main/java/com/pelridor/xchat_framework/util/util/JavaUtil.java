/*
 * Wraps Long.parseLong and Double.parseDouble so that any exception turns into zero, including the
 * NullPointerException from calling trim on null.
 */
package com.pelridor.xchat_framework.util.util;

/**
 * Number parsing that gives 0 for empty or malformed text.
 */
public class JavaUtil {
    public static long str2long(String text) {
        try {
            // trim lets surrounding whitespace through, so " 42 " gives 42, while "4.2" or "abc"
            // gives 0.
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double str2double(String text) {
        try {
            // Example: " 1.5 " gives 1.5, and null gives 0.
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0d;
        }
    }
}
