/*
 * Keeps the application context in gContext and mirrors the activity lifecycle into gStack: a
 * created activity is pushed, a resumed one moved to the top, a destroyed one removed. gContext is
 * lateinit, so getContext and context throw until init has run.
 */
package com.base.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.dalvenix.core.util.VersionUtil

/**
 * Process-wide holder of the application context and of the stack of open activities.
 * init is called once from the Application; the stack is fed by the activity lifecycle.
 */
object BaseApp {
    lateinit var gContext: Context

    @JvmField
    val gStack = ActivityStack()

    @JvmStatic
    fun init(context: Context) {
        gContext = context
        // BellsCore.sVersion is set only here.
        BellsCore.sVersion = VersionUtil.getLocalName(context)
        (context.applicationContext as? Application ?: context as? Application)
            ?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                // The callbacks are registered only when applicationContext, or else the context
                // itself, is an Application; with neither, gStack is never filled.
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    gStack.push(activity)
                }

                override fun onActivityResumed(activity: Activity) {
                    gStack.moveToTop(activity)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    gStack.remove(activity)
                }

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            })
    }

    @JvmStatic
    fun getContext(): Context = gContext

    val context: Context
        /**
         * Gives Java a getter named context() so it does not clash with the getContext() function
         * above.
         */
        @JvmName("context") get() = gContext
}
