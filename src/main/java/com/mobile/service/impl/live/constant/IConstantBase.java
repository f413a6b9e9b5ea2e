/*
 * Declares the app key, version, and per-environment ids and account types each configuration
 * supplies.
 */
package com.mobile.service.impl.live.constant;

public interface IConstantBase{

    String getAppVersion();

    String getAppKey();

    String getTestAppId();

    String getProductAppId();

    int getTestAccountType();

    int getProductAccountType();
}
