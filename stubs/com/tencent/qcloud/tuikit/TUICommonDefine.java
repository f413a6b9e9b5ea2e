// Stand-in for TUIKit's TUICommonDefine (com.tencent.qcloud.tuikit): the callback type that the
// in-tree tuicallengine.impl.TUIInternalLogin answers its login through.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {

    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }
}
