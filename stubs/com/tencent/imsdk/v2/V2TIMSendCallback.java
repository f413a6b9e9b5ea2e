// Stand-in for Tencent IM V2TIMSendCallback: a send result with upload progress (percent).
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
