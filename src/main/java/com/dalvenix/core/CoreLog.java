/*
 * Sets up the shared logging state of L and LogProxy from the app context. init must run first,
 * since the other methods read gContext. initTag runs before initLog because initLog builds on
 * gTag. initLog reads the process name, adds it to the tag outside the main process, then fills in
 * L's level, tag, log and cache directories and enables logging. The test flag only raises the
 * level if setgIsTest runs before init.
 */
package com.dalvenix.core;

import android.content.Context;
import android.util.Log;

import com.dalvenix.core.log.L;
import com.dalvenix.core.log.LogProxy;
import com.dalvenix.core.util.FP;
import com.dalvenix.core.util.FileStorage;
import com.dalvenix.core.util.ResourceUtils;
import com.dalvenix.core.util.Utils;

import java.io.File;

/**
 * core模块log
 */
public class CoreLog {

    public static Context gContext;
    public static String gTag = "CoreLog";
    public static String sProcessName;
    public static boolean gIsTest;

    public static void init(Context context) {
        gContext = context.getApplicationContext();
        initTag();
        initLog();
    }

    private static void initLog() {
        Log.i(gTag, "initLog: " );
        sProcessName = Utils.getProcessName();
        if (isTestEnv()) {       // 测试模式
            L.setLogLevel(2);
        }
        // Example: tag "app" in process "com.x.app:push" becomes "app/com.x.app:push".
        if (!isMainProcess()) {
            gTag = String.format("%s/%s", gTag, sProcessName);
        }
        Log.e(gTag, "gTag = " + gTag);
        L.TAG = gTag;

        // 设置 log 输出路径
        FileStorage.Location location = FileStorage.Location.SDCard;
        L.isStoreExist = FileStorage.isStoreExist(location);
        // Built from the suffixed tag, so each non-main process gets its own subfolder.
        L.sLogPath = String.format("/%s/logs", gTag);
        File root = gContext.getExternalFilesDir(null);
        if (root != null) {
            L.sLogDir = root.getPath();
        } else {
            // When there is no external files dir, falls back to the parent of FileStorage's SD
            // card root.
            L.sLogDir = FileStorage.getInstance().getRootDir(location).getParentFile().getAbsolutePath();
        }

        // 确保 log 输出路径存在
        File file = new File(L.sLogDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The main process uses "log/" alone; other processes add their process name after it.
        String pName = "log" + File.separator;
        if (!isMainProcess()) {
            pName += Utils.getProcessName();
        }
        if (gContext.getExternalCacheDir() != null) {
            L.sLogCacheDir = gContext.getExternalCacheDir().getPath() + File.separator + pName;
        } else {
            L.sLogCacheDir = gContext.getFilesDir().getAbsolutePath() + File.separator + pName;
        }

        LogProxy.resetRoot(L.sLogDir);
        LogProxy.resetLogPath(L.sLogPath);
        L.setLogEnable(true);
        L.debug(gTag, "log:%s,cache:%s", L.sLogDir, L.sLogCacheDir);
        Log.i(gTag, "initLog: " +
                L.sLogDir + ", cache: " + L.sLogCacheDir);
    }

    private static void initTag() {
        Log.i(gTag, "initTag: " );
        gTag = ResourceUtils.getMetaValue(gContext, "TAG");
        if (FP.empty(gTag)) {
            // Example: package "com.example.app" gives "example"; a name with no dot is used
            // whole.
            String[] split = gContext.getPackageName().split("\\.");
            if (split.length >= 2) {
                gTag = split[1];
            } else {
                gTag = split[split.length - 1];
            }
        }
    }

    public static boolean isMainProcess() {
        // False while sProcessName is empty, which includes any call made before initLog.
        return !FP.empty(sProcessName) && gContext.getPackageName().equals(sProcessName);
    }

    public static boolean isTestEnv() {
        return gIsTest;
    }

    public static void setgIsTest(boolean gIsTest) {
        CoreLog.gIsTest = gIsTest;
    }
}
