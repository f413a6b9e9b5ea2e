/*
 * Tests whether a char sequence is null or of length zero.
 */
package com.dalvenix.core.util;

public class FP {
    public static boolean empty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
