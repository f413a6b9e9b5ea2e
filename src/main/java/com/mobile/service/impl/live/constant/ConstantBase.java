/*
 * Chooses between the subclass's test and production app id and account type using the shared
 * environment flag from ServiceConstant, which is read again on every call.
 */
package com.mobile.service.impl.live.constant;

import com.mobile.service.api.ServiceConstant;

public abstract class ConstantBase implements IConstantBase {

    public String getDefaultAppId() {
        if (isTest()) {
            return getTestAppId();
        } else {
            return getProductAppId();
        }
    }

    /**
     * Returns the account type for the current environment; subclasses supply both candidate
     * values.
     */
    public int getDefaultAppType() {
        if (isTest()) {
            return getTestAccountType();
        } else {
            return getProductAccountType();
        }
    }

    public boolean isTest() {
        return ServiceConstant.INSTANCE.isTestEnv();
    }

}
