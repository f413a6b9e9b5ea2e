package com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * Marker drawn under the selected title; the app's adapters draw their marker inside the title
 * views and return no indicator.
 */
public interface IPagerIndicator {
}
