// Stand-in for TUICallEngine's TUICallDefine: call media types and roles.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType {
        Unknown, Audio, Video
    }

    public enum Role {
        None, Caller, Called
    }
}
