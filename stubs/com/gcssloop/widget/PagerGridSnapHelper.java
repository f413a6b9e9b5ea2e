// Stand-in for gcssloop's PagerGridSnapHelper (com.gcssloop.widget): makes a RecyclerView laid out by
// PagerGridLayoutManager stop on whole pages; a fling moves one page in its direction.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (!(layoutManager instanceof PagerGridLayoutManager)) return out;
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.pageOfPosition(manager.getPosition(targetView));
        int distance = manager.distanceToPage(page);
        if (manager.isHorizontal()) out[0] = distance; else out[1] = distance;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return null;
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.currentPage();
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (child != null && manager.pageOfPosition(manager.getPosition(child)) == page) return child;
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return RecyclerView.NO_POSITION;
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int itemCount = manager.getItemCount();
        if (itemCount == 0) return RecyclerView.NO_POSITION;
        int velocity = manager.isHorizontal() ? velocityX : velocityY;
        int page = manager.pageAtOrBeforeOffset();
        if (velocity > 0) page++;
        return Math.max(0, Math.min(page * manager.onePageSize(), itemCount - 1));
    }

}
