/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.pelridor.xchat_framework.util;

import java.util.List;

public class ListUtils {
    public static boolean isListEmpty(List list) {
        return ((null == list) || (list.size() == 0));
    }
}
