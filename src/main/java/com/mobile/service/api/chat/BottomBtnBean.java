/*
 * Holds display data for one selectable entry: either a local image resource id (with a second one
 * in errImg), an int type, a name and an open flag, or a remote image URL with a game id or an
 * mgId. The two URL constructors set the type themselves, 1001 for an int gameId and 1002 for a
 * Long mgId. Every other constructor takes the type from the caller. Fields a constructor skips
 * keep their defaults, so imgUrl stays empty instead of null, mgId stays 0 and isOpen stays false.
 */
package com.mobile.service.api.chat;

import java.io.Serializable;

public class BottomBtnBean implements Serializable {
    private int img ;
    private int errImg ;
    private int type ;
    private String  name ;
    private String imgUrl = "" ;
    private int gameId ;
    private Long mgId = 0L ;
    private boolean isOpen = false ;

    public BottomBtnBean(int img, int type) {
        this .img = img ;
        this .type = type ;

    }
    public BottomBtnBean(int img, int type ,String name) {
        this .img = img ;
        this .type = type ;
        this.name = name ;

    }
    /**
     * isOpen arrives boxed and is unboxed into the boolean field, so passing null throws
     * NullPointerException.
     */
    public BottomBtnBean(int img , int errImg , int type, String name , Boolean isOpen){
        this .img = img ;
        this.errImg = errImg ;
        this .type = type ;
        this.name = name ;
        this.isOpen = isOpen ;

    }
    public BottomBtnBean(int img,  int type, String name, Boolean isOpen){
        this .img = img ;

        this .type = type ;
        this.name = name ;
        this.isOpen = isOpen ;

    }

    public BottomBtnBean(String imgUrl , int gameId , String name){
        this.imgUrl = imgUrl ;
        this .type = 1001 ;
        this.gameId = gameId ;
        this.name = name ;
    }
    /**
     * Java picks between this constructor and the one above by the second argument's type: a Long
     * selects type 1002, and an int selects 1001.
     */
    public BottomBtnBean(String imgUrl , Long mgId , String name){
        this.imgUrl = imgUrl ;
        this .type = 1002 ;
        this.mgId = mgId ;
        this.name = name ;
    }

    public int getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getErrImg() {
        return errImg;
    }

    public void setErrImg(int errImg) {
        this.errImg = errImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public Long getMgId() {
        return mgId;
    }
}
