/*
 * Computes a list diff for a quick adapter off the main thread, then hands the result and the
 * callback's new list to the adapter.
 */
package com.chinakingo.brvahktx

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setNewDiffDataAsync(baseQuickDiffCallback: BaseQuickDiffCallback<T>, detectMoves: Boolean) {
    // The adapter's current data becomes the old list here, so it must be set before the diff
    // runs.
    baseQuickDiffCallback.setOldList(data)
    // The diff runs on the IO dispatcher, and execution returns to the caller's context before the
    // result is applied.
    val diffResult = withContext(Dispatchers.IO) { DiffUtil.calculateDiff(baseQuickDiffCallback, detectMoves) }
    setNewDiffData(diffResult, baseQuickDiffCallback.newList)
}
