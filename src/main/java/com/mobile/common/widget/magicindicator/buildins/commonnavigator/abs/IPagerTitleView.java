package com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title; the navigator tells it when it is selected and how far a swipe has moved.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
