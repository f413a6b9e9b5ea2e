// Stand-in for SmartRefreshLayout 1.x MaterialHeader: a progress spinner shown while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private boolean showBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The wave under the spinner; this header draws no wave, the flag is only kept. */
    public MaterialHeader setShowBezierWave(boolean show) {
        this.showBezierWave = show;
        return this;
    }

    @Override
    public android.view.View getView() {
        return this;
    }
}
