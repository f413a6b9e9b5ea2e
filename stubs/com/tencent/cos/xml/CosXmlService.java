// Stand-in for Tencent COS's CosXmlService: the object store client. There is no COS cloud here; its
// "bucket" is a folder under the app's files directory (files/cos/<bucket>/).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;

public class CosXmlService {
    private final File root;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.root = new File(context.getFilesDir(), "cos");
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public File bucketDir(String bucket) {
        return new File(root, bucket == null ? "" : bucket);
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }
}
