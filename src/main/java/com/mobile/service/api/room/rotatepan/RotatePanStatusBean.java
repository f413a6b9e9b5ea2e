/*
 * Carries the quick-bet state of a roulette round back to a caller as five integer counters plus
 * the list of betting users. Each value is read and written through plain accessors, with no
 * checks or links between them.
 */
package com.mobile.service.api.room.rotatepan;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: RotatePanStatusBean
 * @Description:轮盘游戏快速下注状态等返回
 */
public class RotatePanStatusBean implements Serializable {

    /**
     * The five counters are initialised to 0, so a freshly built bean reports zeros rather than
     * null for each of them.
     */
    private  Integer status = 0;//当前轮盘状态
    private  Integer open = 0;//是否开启快速下注
    private  Integer totalGold = 0;//快速下注总价值
    /**
     * Nothing ties this count to the size of userList, so whoever fills the bean must set both.
     */
    private  Integer userNum = 0;//下注人数
    private  Integer goldNum = 0;//当前可用金币
    /**
     * This field has no initializer, unlike the counters, so it stays null until setUserList is
     * called.
     */
    private List<RotatePanUserBean> userList;//下注用户

    public Integer getGoldNum() {
        return goldNum;
    }

    public Integer getOpen() {
        return open;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotalGold() {
        return totalGold;
    }

    public List<RotatePanUserBean> getUserList() {
        return userList;
    }

    public Integer getUserNum() {
        return userNum;
    }

    public void setGoldNum(Integer goldNum) {
        this.goldNum = goldNum;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalGold(Integer totalGold) {
        this.totalGold = totalGold;
    }

    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through getUserList.
     */
    public void setUserList(List<RotatePanUserBean> userList) {
        this.userList = userList;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }
}
