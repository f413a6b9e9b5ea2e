/*
 * Shows a placeholder for an empty gift list by inflating a layout into this
 * vertical-or-horizontal container and keeping its two text views. Callers can replace the main
 * message or reach either text view through the getters.
 */
package com.mobile.common.view.gift;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mobile.common.R;
import com.mobile.common.R.ViewIds;

public class EmptyGiftView extends LinearLayout {

    private TextView mEmptyView;
    private TextView mTip;

    public EmptyGiftView(Context context) {
        this(context, null);
    }

    public TextView getmEmptyView() {
        return mEmptyView;
    }

    public TextView getmTip() {
        return mTip;
    }

    public void setEmptyContent(String content){
        // Null or empty content keeps whatever text the inflated layout or a previous call set.
        if(!TextUtils.isEmpty(content)) {
            mEmptyView.setText(content);
        }
    }

    public EmptyGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With this view as the root, the layout's children are attached here and the returned
        // view is this container, so the lookups below search its own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_gift_empty, this);
        mEmptyView = (TextView)inflate.findViewById(ViewIds.user_tv_info_send);
        mTip = (TextView)inflate.findViewById(ViewIds.user_tv_info_send_tip);
    }
}
