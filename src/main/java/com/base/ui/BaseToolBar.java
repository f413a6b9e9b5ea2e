package com.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen title bar: back image on the left, title in the middle, and on the right an image button
 * and a text button, both hidden until they are given an image, a text or a click listener.
 */
public class BaseToolBar extends RelativeLayout {
    public final ImageView ivLeft;
    public final TextView tvTitle;
    public final TextView tvRightTitle;
    public final ImageView ivRight;

    public BaseToolBar(Context context) {
        this(context, null);
    }

    public BaseToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = dp(44);
        int padding = dp(12);
        // the image buttons' art carries its word: it takes most of the button
        int iconPadding = dp(4);

        ivLeft = new ImageView(context);
        ivLeft.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        ivLeft.setImageResource(R.drawable.base_left_icon);
        LayoutParams leftParams = new LayoutParams(size, size);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(ivLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        ivRight = new ImageView(context);
        ivRight.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        ivRight.setImageResource(R.drawable.base_right_icon);
        ivRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(size, size);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(ivRight, rightParams);

        tvRightTitle = new TextView(context);
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRightTitle.setGravity(Gravity.CENTER);
        tvRightTitle.setPadding(padding, 0, padding, 0);
        tvRightTitle.setVisibility(GONE);
        LayoutParams rightTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTitleParams.addRule(ALIGN_PARENT_END);
        addView(tvRightTitle, rightTitleParams);

        if (getMinimumHeight() == 0) {
            setMinimumHeight(size);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setLeftImgRes(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setOnLeftImgBtnClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setOnBackBtnListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setRightBtnTitle(String title) {
        tvRightTitle.setText(title);
        tvRightTitle.setVisibility(VISIBLE);
    }

    public String getRightBtnTitle() {
        return tvRightTitle.getText().toString();
    }

    public void setRightTitleBtnVisibility(int visibility) {
        tvRightTitle.setVisibility(visibility);
    }

    public void setOnRightTitleClickListener(OnClickListener listener) {
        tvRightTitle.setOnClickListener(listener);
    }

    public void setOnRightBtnClickListener(OnClickListener listener) {
        tvRightTitle.setOnClickListener(listener);
    }

    public void setRightBtnImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightImageBtnVisibility(int visibility) {
        ivRight.setVisibility(visibility);
    }

    public void setOnRightImgBtnClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        ivRight.setVisibility(VISIBLE);
    }
}
