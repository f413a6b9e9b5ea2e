package com.mobile.home.friend.video.weight;

import android.view.View;

/**
 * 自定义ViewPager监听接口回调
 */
public interface OnViewPagerListener {

    /**
     * 初始化完毕的回调
     *
     * @param view 当前布局
     */
    void onInitComplete(View view, int position);

    /**
     * 释放的回调,即将销毁
     *
     * @param isNext   是否是滑到下一页
     * @param position 当前的索引值
     * @param view     当前的布局
     */
    void onPageRelease(boolean isNext, int position, View view);

    /**
     * 选中的回调
     *
     * @param position 当前的索引值
     * @param view     当前的布局
     * @param isNext   是否是滑到下一页
     */
    void onPageSelected(int position, View view, boolean isNext);
}
