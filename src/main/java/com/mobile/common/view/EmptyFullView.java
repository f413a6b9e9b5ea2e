/*
 * Inflates a layout with a message text and an image into this LinearLayout. Setters let callers
 * replace the text, the image and the text colour, and they ignore empty input.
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

public class EmptyFullView extends LinearLayout {
    private TextView mEmptyView;
    private ImageView img;

    public EmptyFullView(Context context) {
        this(context, null);
    }

    public void setEmptyContent(String emptyContent) {
        // Null or empty text leaves the current text unchanged.
        if (!TextUtils.isEmpty(emptyContent)) {
            mEmptyView.setText(emptyContent);
        }
    }

    public void setEmptyImg(int resId) {
        // A positive id shows the image and zero hides it with GONE. A negative id changes
        // nothing.
        if (resId > 0) {
            this.img.setImageResource(resId);
            this.img.setVisibility(VISIBLE);
        } else {
            if (resId == 0) {
                this.img.setVisibility(GONE);
            }
        }
    }

    /**
     * TextView.setTextColor takes a colour value here, not a colour resource id.
     */
    public void setEmptyTextColor(int id){
        this.mEmptyView.setTextColor(id);
    }


    public EmptyFullView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // With this as the root, the layout's views are attached to this view and the returned
        // view is this, so the lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_default_full_empty, this);
        mEmptyView = view.findViewById(R.ViewIds.common_tv_empty);
        img = view.findViewById(R.ViewIds.img);

    }
}
