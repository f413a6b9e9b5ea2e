/*
 * Generic async result contract: a single success path carrying typed data, and an error path with
 * two strings and an integer code.
 */
package com.mobile.common.base;

public interface BaseCallback<T> {

    void onSuccess(T data);

    void onError(String errorInfo, int errorCode, String msgInfo);
}
