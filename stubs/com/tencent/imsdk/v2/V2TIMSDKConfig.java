// Stand-in for Tencent IM V2TIMSDKConfig: SDK settings given to initSDK (only the log level is used).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
