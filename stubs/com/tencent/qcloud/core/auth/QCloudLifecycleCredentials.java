// Stand-in for Tencent Cloud core's QCloudLifecycleCredentials (com.tencent.qcloud.core.auth):
// temporary credentials with a validity period.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    boolean isValid();
}
