/*
 * Keeps any number of tag objects and prints each one wrapped in square brackets.
 */
package com.dalvenix.core.util;

public class Tags {
    public final Object[] mTags;

    public Tags(Object... tags) {
        this.mTags = tags;
    }

    @Override
    public String toString() {
        // A null or empty array prints as EmptyTags; tags "a" and 3 print as [a][3].
        if(mTags == null || mTags.length == 0) return "EmptyTags";
        StringBuilder sb = new StringBuilder();
        for (Object tag : mTags) sb.append('[').append(tag).append(']');
        return sb.toString();
    }
}
