/*
 * Holds one inflated list row and caches its child views by id. ListAdapter gets a holder for each
 * getView call, reusing the one stored as a recycled row's tag, and sets its position.
 */
package com.base.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of ListAdapter: the row view and its child views, looked up once by id.
 */
public class BaseAdapterHelper {
    private final View mView;
    private final SparseArray<View> mViews = new SparseArray<>();
    int position;

    private BaseAdapterHelper(View view) {
        mView = view;
        // Storing the holder as the tag is what lets get() find and reuse it when the row is
        // recycled.
        view.setTag(this);
    }

    static BaseAdapterHelper get(View convertView, ViewGroup parent, int layoutId) {
        // A recycled row whose tag is anything else is not reused. A fresh row is inflated without
        // attaching it, since the list attaches the returned view itself.
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            return (BaseAdapterHelper) convertView.getTag();
        }
        return new BaseAdapterHelper(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public View getView() {
        return mView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Each id is searched in the row once and then served from mViews.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public int getPosition() {
        return position;
    }
}
