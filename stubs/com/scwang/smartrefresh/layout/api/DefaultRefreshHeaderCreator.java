// Stand-in for SmartRefreshLayout 1.x DefaultRefreshHeaderCreator: makes the header of every layout
// that was given none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
