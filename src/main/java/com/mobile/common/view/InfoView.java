/*
 * Shows profile details in three groups: gender with age, a count, and region with a flag. Each
 * setter fills its widgets and makes the matching group visible. No method hides a group again, so
 * a group's first visibility comes from the inflated layout until one of its setters is called.
 */
package com.mobile.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mobile.common.R;
import com.mobile.common.utils.ImageLoader;
import com.mobile.common.utils.InfoUtil;

/**
 * 描    述：资料view
 */
public class InfoView extends LinearLayout {
    /**
     * Holds both the gender icon and the age text, so setAge and setGender each reveal it.
     */
    private View mGenderView;
    private ImageView mGender;
    private View mCountView;
    private TextView mCount;
    private TextView mAge;
    /**
     * Holds both the flag image and the region text, so setFlag and setRegion each reveal it.
     */
    private View mRegionView;
    private ImageView mFlag;
    private TextView mRegion;

    public InfoView(Context context) {
        this(context, null);
    }

    public InfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.common_view_info, this);
        mGenderView = view.findViewById(R.ViewIds.common_ll_info_gender);
        mCountView = view.findViewById(R.ViewIds.common_ll_info_count);
        mRegionView = view.findViewById(R.ViewIds.common_ll_info_region);
        mGender = view.findViewById(R.ViewIds.common_iv_info_gender);
        mCount = view.findViewById(R.ViewIds.common_tv_info_count);
        mAge = view.findViewById(R.ViewIds.common_tv_info_age);
        mFlag = view.findViewById(R.ViewIds.common_iv_info_flag);
        mRegion = view.findViewById(R.ViewIds.common_tv_info_region);
    }

    public void setAge(long age) {
        // Whatever InfoUtil returns for the given value is joined to an empty string to turn it
        // into text.
        mAge.setText("" + InfoUtil.INSTANCE.getAge(age));
        mGenderView.setVisibility(VISIBLE);
    }

    public void setCount(int count) {
        mCount.setText(String.valueOf(count));
        mCountView.setVisibility(VISIBLE);
    }

    public void setFlag(String urlFlag) {
        // ImageLoader fills the flag image from the given URL string.
        ImageLoader.loadImage(getContext(), urlFlag, mFlag);
        mRegionView.setVisibility(VISIBLE);
    }

    public void setGender(int gender) {
        // Only 1 makes the icon selected, and any other value, 0 included, leaves it unselected.
        mGender.setSelected(gender == 1);
        mGenderView.setVisibility(VISIBLE);
    }

    public void setRegion(String region) {
        mRegion.setText(region);
        mRegionView.setVisibility(VISIBLE);
    }
}
