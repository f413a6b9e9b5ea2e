/*
 * Result codes: the three negative values mark local failure kinds, and 200 marks success.
 */
package com.base.http;

public class HttpConstant  {
    /**用户未登入*/

    public static final int NOT_LOGIN = -111;

    /**
     * 网络请求失败
     */
    public static final int HTTP_FAILED = -101;

    /**
     * 未知异常
     */
    public static final int HTTP_UN_KNOW = -100;

    /**
     * 网络请求成功
     */
    public static final int HTTP_SUCCESS = 200;
}
