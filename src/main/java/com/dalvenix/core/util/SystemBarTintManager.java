/*
 * Adds two full-width views to the window's decor view, one at the top sized to the status bar and
 * one at the bottom sized to the navigation bar, and colours them as callers ask. Both views are
 * attached once in the constructor; after that, only their visibility and background change.
 */
package com.dalvenix.core.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws a coloured view behind the status bar (and the navigation bar) of a window whose content
 * is laid out under the system bars.
 */
public class SystemBarTintManager {
    private final View mStatusBarTintView;
    private final View mNavBarTintView;

    public SystemBarTintManager(Activity activity) {
        // FrameLayout params with a gravity suit the decor view, which lays out its children as a
        // frame.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, systemDimen(activity.getResources(), "status_bar_height"));
        statusParams.gravity = Gravity.TOP;
        // The view stays hidden until a setter enables it, so creating the manager changes nothing
        // on screen.
        mStatusBarTintView.setVisibility(View.GONE);
        decorView.addView(mStatusBarTintView, statusParams);

        mNavBarTintView = new View(activity);
        FrameLayout.LayoutParams navParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, systemDimen(activity.getResources(), "navigation_bar_height"));
        navParams.gravity = Gravity.BOTTOM;
        mNavBarTintView.setVisibility(View.GONE);
        decorView.addView(mNavBarTintView, navParams);
    }

    private static int systemDimen(Resources res, String name) {
        // Looks up the framework's own dimen by name; an unknown name gives id 0 and so a
        // zero-height view.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        mNavBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        mStatusBarTintView.setBackgroundColor(color);
        mNavBarTintView.setBackgroundColor(color);
    }
}
