// Stand-in for Matisse's Filter (this fork names constraintTypes() `a()`): refuses picked items of its
// MIME types that fail the app's rule.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The MIME types this filter checks. */
    protected abstract Set<MimeType> a();

    /** A cause when the item is refused, else null. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        Set<MimeType> types = a();
        if (types == null || item.mimeType == null) return false;
        for (MimeType type : types) {
            if (type.toString().equalsIgnoreCase(item.mimeType)) return true;
        }
        return false;
    }
}
