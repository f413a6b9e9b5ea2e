/*
 * Carries one splash screen entry: a picture link, a page uri and an integer type, each stored as
 * given and printed together by toString.
 */
package com.base.core.initial;

import java.io.Serializable;

/**
 * 闪屏组件。
 */

public class SplashComponent implements Serializable {

    /** 后台下发的图片链接 */
    private String pict;

    /** 闪屏页uri */
    private String link;

    /**
     * No value is ever assigned a meaning in this class; the field reads 0 until setType is
     * called.
     */
    private int type;

    public String getLink() {
        return link;
    }

    public String getPict() {
        return pict;
    }

    public int getType() {
        return type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SplashComponent{" + "pict='" + pict + '\'' + ", link='" + link + '\'' + ", type=" + type + '}';
    }
}
