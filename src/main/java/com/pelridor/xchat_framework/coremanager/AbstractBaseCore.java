/*
 * Base for core classes, giving IBaseCore implementations an empty, overridable initialization
 * hook.
 */
package com.pelridor.xchat_framework.coremanager;

public abstract class AbstractBaseCore implements IBaseCore {

    /**
     * 初始化
     */
    protected void onCoreInit() {
    }

}
