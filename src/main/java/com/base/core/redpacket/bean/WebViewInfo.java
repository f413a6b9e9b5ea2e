/*
 * Holds what a web page entry needs: a title, a cover image url, a description and the url to
 * open, each stored as given through plain accessors.
 */
package com.base.core.redpacket.bean;

import java.io.Serializable;

public class WebViewInfo implements Serializable {

    private String title; /*标题*/
    private String imgUrl; /*封面URL*/
    private String desc; /*描述*/
    private String showUrl; /*页面跳转url*/

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in quotes, so an unset field prints as 'null' while an
        // empty one prints as ''.
        return "WebViewInfo{"
                + "title='" + title + '\''
                + ", imgUrl='" + imgUrl + '\''
                + ", desc='" + desc + '\''
                + ", showUrl='" + showUrl + '\''
                + '}';
    }
}
