// Stand-in for Tencent IM V2TIMManager (imsdk-plus V2 API): SDK set-up, login, groups and group custom
// messages, backed by the in-process IMServer; getMessageManager / getConversationManager /
// getGroupManager / getOfflinePushManager give the other managers.
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        // Context and config are ignored here, though the SDK needs the context to start.
        return IMServer.init(sdkAppID, listener);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return IMServer.init(sdkAppID, null);
    }

    public void unInitSDK() {
        IMServer.unInit();
    }

    public String getVersion() {
        return "7.0.0-local";
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        IMServer.login(userID, userSig, callback);
    }

    public void logout(V2TIMCallback callback) {
        IMServer.logout(callback);
    }

    public String getLoginUser() {
        return IMServer.loginUser();
    }

    public int getLoginStatus() {
        // Only logged in or logged out is reported here, never LOGINING, which the SDK gives while
        // a login is under way.
        return IMServer.loginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        IMServer.joinGroup(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        IMServer.quitGroup(groupID, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        IMServer.dismissGroup(groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = getMessageManager().createCustomMessage(customData);
        return IMServer.send(message, null, groupID, callback);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        IMServer.addListener(IMServer.groupListeners, listener);
    }
}
