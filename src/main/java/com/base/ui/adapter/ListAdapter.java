/*
 * Adapts a list to a ListView with a single row layout. getView reuses or inflates a row through
 * BaseAdapterHelper, records the position on it, and hands it with the item to the subclass's
 * onUpdate.
 */
package com.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list, with one row layout; subclasses fill a row in onUpdate.
 */
public abstract class ListAdapter<T> extends BaseAdapter {
    private final int mLayoutId;
    protected final List<T> mData;

    public ListAdapter(int layoutId, List<T> data) {
        mLayoutId = layoutId;
        // A null list becomes an empty one. A given list is kept, not copied, so the caller's
        // later changes to it show after notifyDataSetChanged.
        mData = data != null ? data : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(convertView, parent, mLayoutId);
        // Set before onUpdate so that getPosition() inside it already gives this row's position.
        helper.position = position;
        onUpdate(helper, getItem(position), position);
        return helper.getView();
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);
}
