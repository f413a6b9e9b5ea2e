// Stand-in for SmartRefreshLayout 1.x DefaultRefreshFooterCreator: makes the footer of every layout
// that was given none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
