/*
 * Registration methods for objects, such as the hosting activity, that keep IViewLifecycle
 * instances.
 */
package com.base.ui.baseview;

public interface IViewLifecycleRegister {

    void registerLifecycleView(IViewLifecycle viewLifecycle);

    void unregisterLifecycleView(IViewLifecycle viewLifecycle);

}
