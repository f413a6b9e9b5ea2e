/*
 * Defines event keys, each a public static string whose value equals its field name, and nested
 * event classes that carry data only through constructor arguments and getters. Several of these
 * classes have no fields, so their type alone says what happened.
 */
package com.base.core.common;

public class CommonEvent {


    public static String Web_GetSocket = "Web_GetSocket";//连接socket地址
    public static String Web_GoldBank_Scroll = "Web_GoldBank_Scroll";//金银行跑马灯通告
    public static String intimacyIncrNotice = "intimacyIncrNotice";//新成就更新通知
    public static String intimacyRewardNotice = "intimacyRewardNotice";//新达成通知
    public static String openVipEvent = "openVipEvent";//vip更新通知
    public static String exchangeSilver = "exchangeSilver";//兑换银币通知


    public static class OnEnterRoomSuccess {//成功进入房间

        /**
         * Set once by the constructor; no setter exists, so it cannot change afterwards.
         */
        private boolean mIsOnChair; //true:在座位上


        public OnEnterRoomSuccess(boolean isOnChair) {
            mIsOnChair = isOnChair;
        }

        public boolean isOnChair() {
            return mIsOnChair;
        }
    }


    public static class OnLeaveChair {//下庄

        private boolean mIsOnChair; //true:在座位上

        public OnLeaveChair(boolean isOnChair) {
            mIsOnChair = isOnChair;
        }

        public boolean isOnChair() {
            return mIsOnChair;
        }

    }

    public static class OnSitChair {//上庄

    }


    public static class OnRoomLeave {//房间离开

    }


    public static class OnChairKicout {//庄家被强制离开座位

    }

    /**
     * Holds the removed player's id and a message; both are fixed when the object is built.
     */
    public static class OnMemberKicked {
        private long mPlayerId;
        private String mMsg;

        public OnMemberKicked(long playerId, String msg) {
            mPlayerId = playerId;
            mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }

        public long getPlayerId() {
            return mPlayerId;
        }
    }

    /**
     * Holds no data, as does OnDismissProcess, so the type alone is the signal.
     */
    public static class OnShowProcess {

        public OnShowProcess() {
        }
    }


    public static class OnDismissProcess {

        public OnDismissProcess() {
        }
    }


}
