/*
 * Keeps one process-wide push token and passes it to the Tencent IM SDK as an offline push config.
 * Callers store the token with setThirdPushToken and then call setPushTokenToTIM. That method
 * builds a config from device checks and sends it only while the SDK reports a logged-in state.
 */
package com.mobile.home.notification;

import android.text.TextUtils;

import com.mobile.common.utils.BrandUtil;
import com.dalvenix.core.log.L;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    public static final boolean USER_GOOGLE_FCM = false;
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return ThirdPushTokenHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance once, when getInstance first loads this class.
     */
    private static class ThirdPushTokenHolder {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }

    public String getThirdPushToken() {
        return mThirdPushToken;
    }

    public void setPushTokenToTIM() {
        // Reads the shared instance's token, not this object's; a null or empty token sends
        // nothing.
        String token = ThirdPushTokenMgr.getInstance().getThirdPushToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        V2TIMOfflinePushConfig config;
        // The first matching check wins. A device that passes a brand check and also
        // isGoogleServiceSupport gets 0, not 23129. A device that passes none returns without
        // sending anything.
        if (BrandUtil.isBrandXiaoMi()) {
            config = new V2TIMOfflinePushConfig(0, token);
        } else if (BrandUtil.isBrandHuawei()) {
            config = new V2TIMOfflinePushConfig(0, token);
        } else if (BrandUtil.isBrandMeizu()) {
            config = new V2TIMOfflinePushConfig(0, token);
        } else if (BrandUtil.isBrandOppo()) {
            config = new V2TIMOfflinePushConfig(0, token);
        } else if (BrandUtil.isBrandVivo()) {
            config = new V2TIMOfflinePushConfig(0, token);
        } else if (BrandUtil.isGoogleServiceSupport()) {
            config = new V2TIMOfflinePushConfig(23129, token);
        } else {
            return;
        }
        L.info("FCM", "FCM   Im登录状态"  + V2TIMManager.getInstance().getLoginStatus());
        // When the SDK is not logged in, the config is dropped and nothing here retries, so the
        // call has to be repeated after login.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    L.info("FCM", "FCM  setOfflinePushConfig  onError--", code, desc);
                }

                @Override
                public void onSuccess() {
                    L.info("FCM", "FCM  setOfflinePushConfig  success");
                }
            });
        }
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

}
