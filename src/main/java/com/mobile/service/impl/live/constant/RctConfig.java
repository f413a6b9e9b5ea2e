/*
 * Supplies fixed test and production app ids and account types to ConstantBase, which selects
 * between them per environment. Subclasses need only return constants; the selection logic stays
 * in the base class.
 */
package com.mobile.service.impl.live.constant;

public class RctConfig extends ConstantBase {

    /** 测试环境AppId */
    private static final String APP_ID_TEST_RCT = "YOUR_RCT_APP_ID";
    /** 测试环境AccountType */
    private static final int ACCOUNT_TYPE_TEST_RCT = 13334;

    private static final String APP_KEY_PRODUCT_RCT = "";

    /** 生产环境AppId */
    private static final String APP_ID_PRODUCT_RCT = "YOUR_RCT_APP_ID";
    /** 生产环境AccountType */
    private static final int ACCOUNT_TYPE_PRODUCT_RCT = 13337;

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppKey() {
        return APP_KEY_PRODUCT_RCT;
    }

    /**
     * Returned by getDefaultAppId when isTest is true.
     */
    @Override
    public String getTestAppId() {
        return APP_ID_TEST_RCT;
    }

    /**
     * Returned by getDefaultAppId when isTest is false.
     */
    @Override
    public String getProductAppId() {
        return APP_ID_PRODUCT_RCT;
    }

    /**
     * Returned by getDefaultAppType in the test environment.
     */
    @Override
    public int getTestAccountType() {
        return ACCOUNT_TYPE_TEST_RCT;
    }

    /**
     * Returned by getDefaultAppType outside the test environment.
     */
    @Override
    public int getProductAccountType() {
        return ACCOUNT_TYPE_PRODUCT_RCT;
    }

}
