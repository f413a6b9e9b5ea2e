package tech.sud.mgp.asr.azure.version;

/**
 * Azure版本号
 */
public class AzureVersion {
    /**
     * Azure版本号
     */
    public final static String kVersion = "1.4.2.1198";
    /**
     * 版本号别名
     */
    public final static String kVersionAlias = "v" + kVersion;

}
