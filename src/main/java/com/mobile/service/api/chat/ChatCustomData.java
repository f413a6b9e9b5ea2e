/*
 * Generic serializable wrapper that pairs a payload of any type T with a route string; both stay
 * null until their setters run.
 */
package com.mobile.service.api.chat;

import java.io.Serializable;

public class ChatCustomData<T> implements Serializable {

    private static final long serialVersionUID = 1L;
    private T data;
    private String route;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
