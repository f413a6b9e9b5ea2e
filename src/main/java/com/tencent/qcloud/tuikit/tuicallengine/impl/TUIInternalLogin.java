/*
 * Holds the IM app id and user signature in one process-wide instance and drives SDK init, login
 * and logout through V2TIMManager. Static entry points delegate to a lazily created singleton.
 * login stores the new values, initializes the SDK, and skips the SDK login when the requested
 * user is already the logged-in one. A switch to a different non-zero app id first logs out and
 * uninitializes the SDK. getLoginUser and isUserLogined ask the SDK directly instead of reading
 * stored state.
 */
package com.tencent.qcloud.tuikit.tuicallengine.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuikit.TUICommonDefine;

public class TUIInternalLogin {
    /**
     * Zero means no app id is stored; internalLogin compares against it to detect a switch, and a
     * successful logout resets it to zero.
     */
    private int sdkAppId = 0;
    private String userSig;

    public static TUIInternalLogin getInstance() {
        return TUIInternalLoginHolder.loginInstance;
    }

    private TUIInternalLogin() {
    }

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization ensures exactly one instance is created even across threads.
     */
    private static class TUIInternalLoginHolder {
        private static final TUIInternalLogin loginInstance = new TUIInternalLogin();
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /**
     * Reflects the last requested app id, not a confirmed session, since values are stored before
     * init and login finish.
     */
    public static int getSdkAppId() {
        return getInstance().sdkAppId;
    }

    public static String getUserSig() {
        return getInstance().userSig;
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICommonDefine.Callback callback) {
        getInstance().internalLogin(context, sdkAppId, userId, userSig, callback);
    }

    private void internalLogin(Context context, int sdkAppId, final String userId, String userSig, final TUICommonDefine.Callback callback) {
        // With 100 stored, a call for 200 logs out and uninitializes first. A call for 100, or any
        // call while 0 is stored, goes straight to init.
        if (this.sdkAppId != 0 && this.sdkAppId != sdkAppId) {
            // The logout callback clears sdkAppId and userSig only when it succeeds and sdkAppId
            // still holds the id being logged out, so new values stored below are kept.
            logout(null);
            V2TIMManager.getInstance().unInitSDK();
        }

        // Stored before initSDK runs, so these values stay set even when init fails and the
        // callback reports an error.
        this.sdkAppId = sdkAppId;
        this.userSig = userSig;

        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);

        boolean ret = V2TIMManager.getInstance().initSDK(context, sdkAppId, config);
        if (ret) {
            // TextUtils.equals treats two nulls as equal. When the user already matches, success
            // is reported without a new SDK login, so the new userSig is stored but never sent.
            if (TextUtils.equals(userId, V2TIMManager.getInstance().getLoginUser())) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
            V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    if (callback != null) {
                        callback.onError(code, desc);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            if (callback != null) {
                // Init failure is reported with code -1; no SDK login is attempted.
                callback.onError(-1, "init failed");
            }
        }
    }

    private void logout(final TUICommonDefine.Callback callback) {
        // Captured at call time so the asynchronous success handler can tell whether a newer login
        // has since replaced the app id.
        final int loggedOutAppId = sdkAppId;
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (sdkAppId == loggedOutAppId) {
                    sdkAppId = 0;
                    userSig = null;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
