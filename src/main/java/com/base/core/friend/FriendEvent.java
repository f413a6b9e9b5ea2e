/*
 * Event object reporting a successful black-list change: the affected account, and isAdd telling
 * whether the change was an addition.
 */
package com.base.core.friend;

public class FriendEvent {

    public static class OnDoBlackSuccess {
        private boolean mIsAdd;
        private String mAccount;

        public OnDoBlackSuccess(boolean isAdd, String account) {
            mIsAdd = isAdd;
            mAccount = account;
        }

        public String getAccount() {
            return mAccount;
        }

        public boolean isAdd() {
            return mIsAdd;
        }
    }
}
