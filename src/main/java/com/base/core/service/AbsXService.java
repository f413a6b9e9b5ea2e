/*
 * Gives IXService implementations a common base: a key, an arguments Bundle, a started flag and a
 * dependency count, with empty lifecycle hooks for subclasses to override.
 */
package com.base.core.service;

import android.os.Bundle;

import com.dalvenix.core.log.L;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 服务抽象
 */
public abstract class AbsXService implements IXService {
    protected int INVALID_INT = -1;
    private Class<?> mKey;
    /**
     * Net count of retain calls minus release calls; ServiceMgr stops the service and its
     * dependencies only once this count drops to zero or below.
     */
    private int mDependCount = 0;
    private AtomicBoolean mStart = new AtomicBoolean(false);
    private Bundle mArguments = new Bundle();

    @Override
    public Bundle getArguments() {
        return mArguments;
    }

    @Override
    public int getDependCount() {
        return mDependCount;
    }

    @Override
    public Class<?> getKey() {
        return mKey;
    }

    @Override
    public boolean isStarted() {
        return mStart.get();
    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onStart(IXService... dependServices) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void release() {
        --mDependCount;

        L.debug(this, "release %d", mDependCount);
    }

    @Override
    public void retain() {
        ++mDependCount;

        L.debug(this, "retain %d", mDependCount);
    }

    @Override
    public void setArguments(Bundle arguments) {
        // The Bundle is replaced outright, so a null passed here, as
        // ServiceCenter.startService(key) does, makes getArguments return null instead of an empty
        // Bundle.
        this.mArguments = arguments;
    }

    @Override
    public void setKey(Class<?> key) {
        mKey = key;
    }

    @Override
    public void setStarted(boolean isStarted) {
        // compareAndSet changes the flag only when it holds the opposite value, so repeated calls
        // with the same value leave the flag unchanged.
        if (isStarted) {
            mStart.compareAndSet(false, true);
        } else {
            mStart.compareAndSet(true, false);
        }

    }
}
