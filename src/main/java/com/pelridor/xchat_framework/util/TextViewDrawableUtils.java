/*
 * Places drawables around a TextView's text in positions that follow the layout direction. Every
 * drawable is loaded through getCompoundDrawables, which fetches it by resource id and sizes it to
 * its minimum width and height. setNationalFlag also resolves a flag image by resource name at
 * runtime and puts it at the start, with the drawable given by id at the end.
 */
package com.pelridor.xchat_framework.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextViewDrawableUtils {

    public static void setCompoundDrawablesTop(Context context, TextView textView, int id) {
        Drawable img_left = getCompoundDrawables(context, id);
        textView.setCompoundDrawablesRelative(null, img_left, null, null);
    }

    /**
     * 国旗
     *
     * @param textView
     * @param id
     */
    public static void setNationalFlag(Context context, String nationalFlag, TextView textView, int id) {
        Drawable img_right = getCompoundDrawables(context, id);
        try {
            // Looks up a mipmap by name in the app's own package, and a name with no match yields
            // 0.
            int res = context.getResources().getIdentifier(nationalFlag, "mipmap", context.getPackageName());
            if (res != 0) {
                Drawable img_left = getCompoundDrawables(context, res);
                textView.setCompoundDrawablesRelative(img_left, null, img_right, null);
            } else {
                // Without a matching flag, or when the lookup throws, only the end drawable is
                // shown.
                textView.setCompoundDrawablesRelative(null, null, img_right, null);
            }
        } catch (Exception e) {
            textView.setCompoundDrawablesRelative(null, null, img_right, null);
        }
    }


    /**
     * 获取设置的drawable引用地址
     *
     * @param resource
     * @param id
     * @return
     */
    public static Drawable getCompoundDrawables(Context resource, int id) {
        Drawable drawable = resource.getResources().getDrawable(id);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
