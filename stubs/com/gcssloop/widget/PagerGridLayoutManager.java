// Stand-in for gcssloop's PagerGridLayoutManager (com.gcssloop.widget): a RecyclerView layout manager
// that lays items out in pages of rows x columns, pages side by side (HORIZONTAL) or stacked (VERTICAL),
// and tells its PageListener the page count and the page that is showing.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This stub has no page-turning methods such as prePage, nextPage, scrollToPage or
 * smoothScrollToPage, which the library offers; pages change only through scrolling,
 * scrollToPosition and smoothScrollToPosition.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private final int mOnePageSize;
    private int mOffsetX;
    private int mOffsetY;
    private int mPageCount = -1;
    private int mPageIndex = -1;
    private PageListener mPageListener;
    private RecyclerView mRecyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(rows, 1);
        mColumns = Math.max(columns, 1);
        mOrientation = orientation;
        mOnePageSize = mRows * mColumns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        if (pageListener != null) {
            if (mPageCount >= 0) pageListener.onPageSizeChanged(mPageCount);
            if (mPageIndex >= 0) pageListener.onPageSelect(mPageIndex);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageLength() {
        return mOrientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    private int pageCount() {
        int count = getItemCount();
        return count == 0 ? 0 : (count + mOnePageSize - 1) / mOnePageSize;
    }

    private int maxOffset() {
        return Math.max(pageCount() - 1, 0) * pageLength();
    }

    private int offset() {
        return mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
    }

    /** Page that starts at or nearest the current scroll offset. */
    int currentPage() {
        int length = pageLength();
        return length <= 0 ? 0 : Math.round(offset() / (float) length);
    }

    /** Scroll distance from the current offset to the start of the given page. */
    int distanceToPage(int page) {
        return page * pageLength() - offset();
    }

    int pageOfPosition(int position) {
        return position / mOnePageSize;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = mOffsetY = 0;
            updatePages();
            return;
        }
        if (state.isPreLayout()) return;
        mOffsetX = Math.min(mOffsetX, mOrientation == HORIZONTAL ? maxOffset() : 0);
        mOffsetY = Math.min(mOffsetY, mOrientation == VERTICAL ? maxOffset() : 0);
        fill(recycler);
        updatePages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageW = pageWidth();
        int pageH = pageHeight();
        if (pageW <= 0 || pageH <= 0) return;
        int cellW = pageW / mColumns;
        int cellH = pageH / mRows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / mOnePageSize;
            int index = i % mOnePageSize;
            int row = index / mColumns;
            int column = index % mColumns;
            int left = getPaddingLeft() + column * cellW + (mOrientation == HORIZONTAL ? page * pageW : 0) - mOffsetX;
            int top = getPaddingTop() + row * cellH + (mOrientation == VERTICAL ? page * pageH : 0) - mOffsetY;
            if (left + cellW <= 0 || left >= getWidth() || top + cellH <= 0 || top >= getHeight()) continue;
            View child = recycler.getViewForPosition(i);
            addView(child);
            int widthUsed = getWidth() - cellW;
            int heightUsed = getHeight() - cellH;
            measureChildWithMargins(child, widthUsed, heightUsed);
            layoutDecoratedWithMargins(child, left, top, left + cellW, top + cellH);
        }
        recycler.clear();
    }

    private void updatePages() {
        int count = pageCount();
        if (count != mPageCount) {
            mPageCount = count;
            if (mPageListener != null) mPageListener.onPageSizeChanged(count);
        }
        int page = count == 0 ? 0 : Math.min(currentPage(), count - 1);
        if (page != mPageIndex) {
            mPageIndex = page;
            if (mPageListener != null) mPageListener.onPageSelect(page);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mOffsetX + dx, maxOffset()));
        int consumed = target - mOffsetX;
        mOffsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mOffsetY + dy, maxOffset()));
        int consumed = target - mOffsetY;
        mOffsetY = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) updatePages();
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) return;
        int target = pageOfPosition(position) * pageLength();
        if (mOrientation == HORIZONTAL) mOffsetX = target; else mOffsetY = target;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount()) return;
        int distance = distanceToPage(pageOfPosition(position));
        if (mOrientation == HORIZONTAL) recyclerView.smoothScrollBy(distance, 0);
        else recyclerView.smoothScrollBy(0, distance);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? Math.max(pageCount(), 1) * pageWidth() : getWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOffsetY;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mOrientation == VERTICAL ? Math.max(pageCount(), 1) * pageHeight() : getHeight();
    }

    int onePageSize() {
        return mOnePageSize;
    }

    /** Page whose start is at or before the current scroll offset. */
    int pageAtOrBeforeOffset() {
        int length = pageLength();
        return length <= 0 ? 0 : offset() / length;
    }

    boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }
}
