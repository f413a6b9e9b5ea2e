/*
 * Four key strings, left non-final so any caller can reassign them.
 */
package com.base.http;

public class HttpKey {

    public static String sHttpEd = "ed";
    public static String sHttpCode = "code";
    public static String sHttpMessage = "message";
    public static String sHttpData = "data";

}
