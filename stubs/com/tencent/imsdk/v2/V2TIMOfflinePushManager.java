// Stand-in for Tencent IM V2TIMOfflinePushManager: takes the push token and the app's
// foreground/background changes (there is no push service here; these only need a logged-in user).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        IMServer.setPushConfig(config, callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        IMServer.checkedOk(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        IMServer.checkedOk(callback);
    }
}
