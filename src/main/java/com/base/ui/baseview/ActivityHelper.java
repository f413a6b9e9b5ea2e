/*
 * Finds the SupportActivity that hosts a view, and installs an inflater factory that builds views
 * through the host's AppCompat delegate. When the delegate builds nothing for a fully qualified
 * custom tag, the factory builds the view with the inflater itself. If that view implements
 * IViewLifecycle, its lifecycle delegate goes to the given register, so the owner's lifecycle can
 * drive it.
 */
package com.base.ui.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;

public class ActivityHelper {
    /**
     * Only one ContextThemeWrapper layer is unwrapped, so a context wrapped more deeply, or any
     * context that is not a SupportActivity, gives null.
     */
    public static SupportActivity getActivityFromView(View view) {
        Context context = view.getContext();

        if (context instanceof SupportActivity) {
            return (SupportActivity) context;
        }

        //view的context可能被ContextThemeWrapper包装，取其base context再判断
        if ((context instanceof ContextThemeWrapper)) {
            context = ((ContextThemeWrapper) context).getBaseContext();
            if (context != null && context instanceof SupportActivity) {
                return (SupportActivity) context;
            }
        }

        return null;
    }

    public static void setFactory(LayoutInflater layoutInflater, IViewLifecycleRegister register) {
        // After one ContextThemeWrapper layer is unwrapped, any context that is not an
        // AppCompatActivity makes this return null, and the inflater then creates the view by its
        // default path with nothing registered.
        LayoutInflaterCompat.setFactory(layoutInflater, new LayoutInflaterFactory() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                Context mContext = context;
                if (mContext instanceof ContextThemeWrapper) //view的context可能被ContextThemeWrapper包装
                    mContext = ((ContextThemeWrapper) context).getBaseContext();
                if ((mContext instanceof AppCompatActivity)) {
                    AppCompatDelegate mayBeInflater = ((AppCompatActivity) mContext).getDelegate();
                    // The original context, not the unwrapped one, is passed on so that the themed
                    // wrapper still applies to the created view.
                    View view = mayBeInflater.createView(parent, name, context, attrs);

                    if (view == null) {
                        // A dot in the name marks a fully qualified custom class, which createView
                        // can load with a null prefix; any exception is swallowed and leaves the
                        // view null.
                        if (-1 != name.indexOf('.')) {
                            try {
                                view = layoutInflater
                                        .createView(name, null, attrs);
                            } catch (Exception e) {

                            }

                            //解决custom view,注册lifecycle的问题
                            if (null != view) {
                                if (view instanceof IViewLifecycle)
                                    register.registerLifecycleView(((IViewLifecycle) view).getLifecycleDelegate());

                            }


                        }

                    }

                    return view;
                }

                return null;
            }
        });
    }
}
