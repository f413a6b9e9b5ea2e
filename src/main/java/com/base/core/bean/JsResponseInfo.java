/*
 * Mutable holder for one request's outcome: a body string, a controller string, an error message
 * and an error flag. Each field has a plain getter and setter, and nothing here checks that they
 * agree.
 */
package com.base.core.bean;

public class JsResponseInfo{
    private String bodyString;

    private String urlController;

    private  String   errorMsg;

    private boolean isRequestError;

    public String getBodyString() {
        return bodyString;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUrlController() {
        return urlController;
    }

    public boolean isRequestError() {
        return isRequestError;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * The accessors drop the "is" from the field name but read and write this same flag, which
     * stays false until set.
     */
    public void setRequestError(boolean requestError) {
        isRequestError = requestError;
    }

    public void setUrlController(String urlController) {
        this.urlController = urlController;
    }
}
