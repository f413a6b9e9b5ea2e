/*
 * Android resource-lookup helpers that never fail on a bad drawable name: the getResId overloads
 * turn a name, optionally prefixed, into a drawable id or 0. getString and getText read a string
 * with a given or default context.
 */
package com.base.core.utils;

import android.content.Context;

import com.base.core.BaseApp;

public class ResUtils {
    public static int getResId(String resId) {
        try {
            // getIdentifier already returns 0 for an unknown name, and the catch also maps any
            // thrown exception to 0, so callers only need to test for 0.
            return BaseApp.getContext().getResources().getIdentifier(resId, "drawable", BaseApp.gContext.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getResId(int resId, String pre) {
        try {
            // The prefix is placed before the number, so getResId(3, "ic_") looks up the drawable
            // named "ic_3".
            return BaseApp.getContext().getResources().getIdentifier(pre + resId, "drawable", BaseApp.gContext.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getResId(String resId, String pre) {
        try {
            return BaseApp.getContext().getResources().getIdentifier(pre + resId, "drawable", BaseApp.gContext.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getString(int resid) {
        // The lookup context comes from BaseApp.gStack.getTopActivity(); if that call fails inside
        // the two-argument overload, the lookup falls back to BaseApp.getContext().
        return getString(resid, BaseApp.gStack.getTopActivity());
    }

    public static String getString(int resid, Context context) {
        try {
            return context.getResources().getString(resid);
        } catch (Exception e) {
            // This fallback sits outside the try, so an id missing here too throws
            // Resources.NotFoundException to the caller.
            return BaseApp.getContext().getResources().getString(resid);
        }
    }

    public static String getText(int resid, Context context) {
        return getString(resid, context);
    }

    public static String getText(int resid) {
        return getString(resid);
    }
}
