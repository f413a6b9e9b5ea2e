/*
 * A title bar built entirely in code: the constructor creates four children, places them with
 * RelativeLayout rules, then applies right_text from the layout. The right text sits to the start
 * of the right image, or at the bar's end when that image is GONE. The setters change the text,
 * images, listeners and visibility of those children after construction.
 */
package com.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen title bar: back image on the left, title in the middle, and on the right an image button
 * and a text button, both hidden until they are given an image or a text; a click listener also
 * shows the image button, not the text button. A layout may give the text button's word
 * (app:right_text).
 */
public class BaseToolBar extends RelativeLayout {
    /**
     * These are public so callers can style the children directly; the setters below only cover
     * text, image, listener and visibility.
     */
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
        // 44dp sets the bar's minimum height, the buttons' height and the images' minimum width;
        // at density 2 it is 88px.
        int size = dp(44);
        int padding = dp(12);
        // The image buttons take their art's width (a word, 30dp high) within the bar's height.
        int artPaddingX = dp(8);
        // The vertical padding leaves 44 − 2 × 7 = 30dp for the art.
        int artPaddingY = dp(7);

        ivLeft = new ImageView(context);
        ivLeft.setPadding(artPaddingX, artPaddingY, artPaddingX, artPaddingY);
        ivLeft.setMinimumWidth(size);
        ivLeft.setImageResource(R.drawable.base_left_icon);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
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
        ivRight.setPadding(artPaddingX, artPaddingY, artPaddingX, artPaddingY);
        ivRight.setMinimumWidth(size);
        ivRight.setImageResource(R.drawable.base_right_icon);
        ivRight.setVisibility(GONE);
        // An id is needed so that tvRightTitle's START_OF rule can refer to this view.
        ivRight.setId(View.generateViewId());
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(ivRight, rightParams);

        tvRightTitle = new TextView(context);
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRightTitle.setGravity(Gravity.CENTER);
        tvRightTitle.setPadding(padding, 0, padding, 0);
        tvRightTitle.setVisibility(GONE);
        // One bar high: a MATCH_PARENT height would grow a wrap_content bar to its parent's height.
        LayoutParams rightTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightTitleParams.addRule(START_OF, ivRight.getId());
        // When ivRight is GONE, START_OF falls back to the parent's end edge instead of an empty
        // spot.
        rightTitleParams.alignWithParent = true;
        rightTitleParams.addRule(CENTER_VERTICAL);
        addView(tvRightTitle, rightTitleParams);

        // Keeps a minimum height that the super constructor took from android:minHeight; only an
        // unset one becomes 44dp.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(size);
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar);
            String rightText = a.getString(R.styleable.BaseToolBar_right_text);
            a.recycle();
            // Only a present attribute shows the text button; without it, the button stays hidden.
            if (rightText != null) {
                setRightBtnTitle(rightText);
            }
        }
    }

    /**
     * The cast truncates: 7dp at density 1.5 is 10.5 and becomes 10px.
     */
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

    /**
     * This uses the same listener slot as setOnLeftImgBtnClickListener, so the later call replaces
     * the earlier one.
     */
    public void setOnBackBtnListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setRightBtnTitle(String title) {
        tvRightTitle.setText(title);
        // Shows the button for any title, even an empty one.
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

    /**
     * Sets the text button's listener, the same slot as setOnRightTitleClickListener, and leaves
     * its visibility unchanged.
     */
    public void setOnRightBtnClickListener(OnClickListener listener) {
        tvRightTitle.setOnClickListener(listener);
    }

    public void setRightBtnImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    /**
     * Can hide the image again after setRightBtnImage or a listener has made it visible.
     */
    public void setRightImageBtnVisibility(int visibility) {
        ivRight.setVisibility(visibility);
    }

    public void setOnRightImgBtnClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        // The image button appears with base_right_icon when no other image was set.
        ivRight.setVisibility(VISIBLE);
    }
}
