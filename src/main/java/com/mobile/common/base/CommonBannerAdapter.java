/*
 * Supplies LoopPagerAdapter with one full-size, center-cropped rounded image per banner, building
 * a new view on each getView call. setRadius and setOnItemClickListener only store values. The
 * radius is read when a page is built, while the listener is read at tap time, so the listener can
 * be set after pages exist.
 */
package com.mobile.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;
import com.mobile.common.utils.ImageLoader;
import com.mobile.service.api.app.BannerInfo;

import java.util.List;

/**
 * Looping banner pages: one rounded picture (bannerPic) per BannerInfo; a tap hands the item to
 * the click listener.
 */
public class CommonBannerAdapter extends LoopPagerAdapter {

    private final Context context;
    private final List<BannerInfo> data;
    private int radius;
    private OnItemClickListener onItemClickListener;

    public CommonBannerAdapter(RollPagerView viewPager, Context context, List<BannerInfo> data) {
        super(viewPager);
        this.context = context;
        this.data = data;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // position indexes data directly; info is captured as final, so each page's tap reports
        // its own banner.
        final BannerInfo info = data.get(position);
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Pages built before setRadius keep the radius they were built with, 0 by default.
        imageView.setCornerRadius(radius);
        ImageLoader.loadImage(context, info.getBannerPic(), imageView, R.drawable.common_icon_image_default);
        imageView.setOnClickListener(v -> {
            // A tap before any listener is set does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(info);
            }
        });
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(BannerInfo info);
    }
}
