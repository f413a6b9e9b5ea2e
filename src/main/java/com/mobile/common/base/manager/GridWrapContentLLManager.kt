/*
 * A grid layout manager whose onLayoutChildren catches any IndexOutOfBoundsException thrown during
 * layout and drops it, so that pass ends quietly instead of propagating the exception.
 */
package com.mobile.common.base.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager with the same guard as WrapContentLLManager.
 */
class GridWrapContentLLManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
