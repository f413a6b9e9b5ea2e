/*
 * A plain holder of the parsed envelope, with a success test on its code.
 */
package com.base.http.model;

import com.base.http.HttpConstant;

/**
 * The server's answer envelope: code (200 success, -111 not logged in), message and data.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Success rests on code alone, compared with HttpConstant.HTTP_SUCCESS; the HTTP status and
     * whether data is null play no part.
     */
    public boolean isSuccess() {
        return code == HttpConstant.HTTP_SUCCESS;
    }
}
