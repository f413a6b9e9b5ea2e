/*
 * Callbacks fired by ViewPagerLayoutManager for recognised taps and horizontal swipes.
 */
package com.mobile.home.friend.video.weight;

public interface OnMoreTouchListener {
    /**
     * 单击
     */
    void onSingle(int position);

    /***
     * 向左
     */
    void onLeftMove();

    /*
     * 向右
     * */
    void onRightMove();

    /**
     * 双击
     */
    void onDouble(int position);
}
