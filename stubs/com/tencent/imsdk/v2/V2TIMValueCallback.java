// Stand-in for Tencent IM V2TIMValueCallback: the result of an operation with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
