// Stand-in for SmartRefreshLayout 1.x RefreshFooter: the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Tells the footer whether the list has no more pages; answers whether it shows that state. */
    boolean setNoMoreData(boolean noMoreData);
}
