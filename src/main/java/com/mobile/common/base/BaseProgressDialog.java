/*
 * Loading dialog showing an optional tip text. onCreate inflates the layout, allows closing by
 * outside touch, clears the window background and looks up the tip view. setContent stores the
 * text and also pushes it to that view once it exists, so it works both before and after the
 * dialog is shown.
 */
package com.mobile.common.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.mobile.common.R;

public class BaseProgressDialog extends AppCompatDialog {

    private String mContent;
    private TextView mTvTip;

    public BaseProgressDialog(Context context) {
        super(context);
    }

    public BaseProgressDialog(Context context, String content) {
        super(context);
        mContent = content;
    }

    private void initView() {
        mTvTip = findViewById(R.id.tv_tip);
        if (!TextUtils.isEmpty(mContent) && mTvTip != null) {
            mTvTip.setText(mContent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_progress);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            int color = ContextCompat.getColor(getContext(), android.R.color.transparent);
            getWindow().setBackgroundDrawable(new ColorDrawable(color));
        }
        initView();
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
        // Before onCreate mTvTip is null, so only the field is stored and initView applies it
        // later; empty text leaves the current label unchanged.
        if (!TextUtils.isEmpty(this.mContent) && mTvTip != null) {
            mTvTip.setText(this.mContent);
        }
    }
}
