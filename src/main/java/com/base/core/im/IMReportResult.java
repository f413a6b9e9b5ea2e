/*
 * Serializable generic result holding an error number, a message and a typed payload, where errno
 * 0 means success.
 */
package com.base.core.im;

import java.io.Serializable;

/**
 * JSON entity class
 */
public class IMReportResult<T> implements Serializable {

    public static final int SC_SUCCESS = 0;

    /**
     * Return whether success
     */
    public boolean isSuccess() {
        return errno == SC_SUCCESS;
    }

    /**
     * errno starts at -1, so isSuccess is false until setErrno(0) is called; errmsg starts empty
     * rather than null.
     */
    private int errno = -1;
    private String errmsg = "";
    private T data;

    public T getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}
