/*
 * An activity contract that adds lifecycle-state queries and a saved-state check to view lifecycle
 * registration.
 */
package com.base.ui.baseview;

public interface IBaseActivity extends IViewLifecycleRegister {

    boolean isActivityResumed();

    boolean isActivityPaused();

    boolean isActivityCreated();

    boolean isActivityStarted();

    boolean isActivityStopped();

    boolean isActivityDestroyed();

    boolean checkActivityValid();

    boolean hasStateSaved();
}
