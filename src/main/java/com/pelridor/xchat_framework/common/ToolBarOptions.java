package com.pelridor.xchat_framework.common;

import com.pelridor.xchat_framework.R;

/**
 * Activity的ToolBar选项，包含标题、返回键的设置
 */
public class ToolBarOptions {
    /**
     * 标题栏文字id,默认值为0
     */
    public int titleId = 0;

    /**
     * 标题栏文字内容
     */
    public String titleString;

    /**
     * 标题栏跳转图片id,默认值为nim_actionbar_dark_back_icon
     */
    public int navigateId = R.drawable.nim_actionbar_dark_back_icon;

    /**
     * 默认显示返回按钮
     */
    public boolean isNeedNavigate = true;

}
