/*
 * Mutable holder for disconnection error details: a code, a reason text, whether the close was
 * remote, a close-reason number and a socket id, all set and read through plain setters and
 * getters with no checks.
 */
package com.base.core.im;

/**
 * Exception information Bean class
 */
public class IMErrorBean {

    /**
     * Until their setters run, the numeric fields read as 0, reason as null and remote as false.
     */
    private int code;
    private String reason;
    private boolean remote;
    private int closeReason;
    private int socketId;

    public int getCloseReason() {
        return closeReason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public int getSocketId() {
        return socketId;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setCloseReason(int closeReason) {
        this.closeReason = closeReason;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public void setSocketId(int socketId) {
        this.socketId = socketId;
    }
}
