/*
 * Tells a registered object which IViewLifecycleRegister now holds it.
 */
package com.base.ui.baseview;

public interface IRegisterTag {
    void onRegistered(IViewLifecycleRegister register);
}
