/*
 * Fans the host's lifecycle events out to the registered views, in the order they were added. Each
 * event loops over a copy of the list. A view can therefore register or unregister while an event
 * is being sent: the change applies from the next event, and that event is not sent to a view
 * added meanwhile.
 */
package com.base.ui.baseview;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the host's lifecycle on to every registered lifecycle view (most often a
 * BaseViewDelegate), in registration order.
 */
public class LifecycleViewMgr implements IViewLifecycleRegister {
    private final List<IViewLifecycle> mViews = new ArrayList<>();

    @Override
    public void registerLifecycleView(IViewLifecycle viewLifecycle) {
        // Null and repeat registrations are ignored, so each view gets every event once.
        if (viewLifecycle == null || mViews.contains(viewLifecycle)) {
            return;
        }
        // Added before onRegistered, so the view is already registered when it learns of it.
        mViews.add(viewLifecycle);
        if (viewLifecycle instanceof IRegisterTag) {
            ((IRegisterTag) viewLifecycle).onRegistered(this);
        }
    }

    @Override
    public void unregisterLifecycleView(IViewLifecycle viewLifecycle) {
        // Removing a view that is not registered does nothing.
        mViews.remove(viewLifecycle);
    }

    private List<IViewLifecycle> views() {
        // A copy, so callbacks may change mViews without a ConcurrentModificationException.
        return new ArrayList<>(mViews);
    }

    public void onCreateView() {
        for (IViewLifecycle v : views()) v.onCreateView();
    }

    public void onStart() {
        for (IViewLifecycle v : views()) v.onStart();
    }

    public void onResume() {
        for (IViewLifecycle v : views()) v.onResume();
    }

    public void onPause() {
        for (IViewLifecycle v : views()) v.onPause();
    }

    public void onStop() {
        for (IViewLifecycle v : views()) v.onStop();
    }

    public void onSupportVisible() {
        for (IViewLifecycle v : views()) v.onSupportVisible();
    }

    public void onSupportInvisible() {
        for (IViewLifecycle v : views()) v.onSupportInvisible();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IViewLifecycle v : views()) v.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        for (IViewLifecycle v : views()) v.onNewIntent(intent);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (IViewLifecycle v : views()) v.onWindowFocusChanged(hasFocus);
    }

    public void onDestroyView() {
        for (IViewLifecycle v : views()) v.onDestroyView();
    }

    /**
     * Passes destroy on and forgets all views.
     */
    public void onDestroy() {
        for (IViewLifecycle v : views()) v.onDestroy();
        // Cleared only after every view has had onDestroy.
        mViews.clear();
    }
}
