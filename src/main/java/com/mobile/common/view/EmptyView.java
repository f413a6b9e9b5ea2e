/*
 * Inflates an empty-state layout into this LinearLayout, with a message, an image and a larger
 * secondary text. Setters fill these widgets. The setters for the two texts skip empty input, and
 * the image setter hides the image for any id that is not positive.
 */
package com.mobile.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mobile.common.R;

public class EmptyView extends LinearLayout {
    private TextView mEmptyView;
    private ImageView img;
    private TextView mEmptvBig;

    public EmptyView(Context context) {
        this(context, null);
    }

    /**
     * Only positive values are treated as string resource ids, and anything else keeps the current
     * text.
     */
    public void setEmptyContent(int resId) {
        if (resId > 0) {
           this. mEmptyView.setText(resId);
        }
    }

    public void setEmptyContent(String emptyContent) {
        if (!TextUtils.isEmpty(emptyContent)) {
            mEmptyView.setText(emptyContent);
        }
    }

    public void setEmptyImg(int resId) {
        if (resId > 0) {
            this.img.setImageResource(resId);
            this.img.setVisibility(VISIBLE);
        } else {
            // Zero and negative ids hide the image with INVISIBLE, so it still takes up its space
            // in the layout.
            this.img.setVisibility(INVISIBLE);
        }
    }

    /**
     * The big text is only made visible here. Later empty content does not hide it again.
     */
    public void setmEmptvBig(String content) {
        if (!TextUtils.isEmpty(content)) {
            mEmptvBig.setText(content);
            mEmptvBig.setVisibility(VISIBLE);
        }
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated into this view, so the ids below are looked up among its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_default_empty, this);
        mEmptyView = view.findViewById(R.ViewIds.common_tv_empty);
        mEmptvBig = view.findViewById(R.ViewIds.tv_big_common);
        img = view.findViewById(R.ViewIds.img);

    }
}
