// Stand-in for TUIKit's TUIVideoView (com.tencent.qcloud.tuikit): the view a call's video is shown in
// (there is no video here, so it stays empty).
package com.tencent.qcloud.tuikit;

import android.content.Context;
import android.widget.FrameLayout;

public class TUIVideoView extends FrameLayout {
    public TUIVideoView(Context context) {
        super(context);
    }
}
