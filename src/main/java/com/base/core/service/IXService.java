/*
 * ServiceMgr drives this contract: onStart receives dependencies that are already started, retain
 * and release count users, and onStop runs once that count reaches zero.
 */
package com.base.core.service;

import android.os.Bundle;

/**
 * 服务基类
 */
public interface IXService {

    Bundle getArguments();

    int getDependCount();

    Class<?> getKey();

    boolean isStarted();

    void onBackground();

    void onForeground();

    void onStart(IXService... dependServices);

    void onStop();

    void release();

    void retain();

    void setArguments(Bundle args);

    void setKey(Class<?> key);

    void setStarted(boolean start);
}
