// Stand-in for TUIKit's TUICommonDefine (com.tencent.qcloud.tuikit): callback types and small value
// types shared by the TUI call engine.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {

    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onError(String userId, int errCode, String errMsg);
    }

    public static class RoomId {
        public int intRoomId;
        public String strRoomId;
    }

    public enum Camera {
        Front, Back
    }

    public enum AudioPlaybackDevice {
        Speakerphone, Earpiece
    }

    public static class NetworkQualityInfo {
        public String userId;
        public int quality;
    }
}
