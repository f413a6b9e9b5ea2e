/*
 * Downloads, unpacks and installs a native game core for one ABI, and reports each stage back
 * through engine callbacks. startGame checks the core config and picks a url by ABI. It names the
 * zip after the MD5 of that url and hands a DownloadTask to the CoreManager singleton, together
 * with a listener and the unzipCallback processor. After the download, unzipCallback unpacks into
 * sudPathCache on the IO executor, runs copyRuntime and completes with a CoreInfo; the listener's
 * onSuccess reads that CoreInfo on the UI thread to choose between onLoad and a failure code.
 * sudPathCache and installedCorePath are only read in this class, never assigned.
 */
package sud.core;

import util.HashUtils;
import util.PathUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import io.IoUtils;

import app.util2.LogBuilder;
import engine.api.GameEngine;
import logging.LogTagHelper;
import sud.model.GameConfig;
import sud.model.ResultModel;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.PkgDownloadStatus;
import tech.sud.mgp.logger.SudLogger;
import context.EngineContext;
import download.CoreManager;
import task.DownloadTask;
import task.InstalledCore;
import task.TaskCallback;
import result.ResultCallback;
import processor.CoreDownloadListener;
import executor.TaskExecutors;
import error.ErrorUtils;

public abstract class EngineHandler implements GameEngine {
    /**
     * Log tag shared by every SudLogger call in this class, including those inside the anonymous
     * listener.
     */
    public static final String TAG = LogTagHelper.buildTag(EngineHandler.class, LogBuilder.createBuilder("SudMGP "));

    /**
     * Outcome of post-download processing. copyResult stays null when unzipping failed, and
     * onSuccess treats a null copyResult as a copy failure.
     */
    public static class CoreInfo {
        public ResultModel unzipResult;
        public ResultModel copyResult;
    }

    public final EngineContext downloader;
    /**
     * Download and extraction directory given to CoreManager. It is wiped after every processing
     * run, so anything left there is temporary.
     */
    public String sudPathCache;
    /**
     * Path handed to callback.onLoad on success and to every setListener result.
     */
    public String installedCorePath;

    public abstract GameConfig.ResourceConfig getCoreConfig();

    public abstract boolean isValidTask(Object task);

    public abstract Object resolveCoreFile(String baseDir, String zipName);

    public abstract void notifyCoreReady(long gameId, Object task, CoreInfo coreInfo);

    public abstract InstalledCore findGameCoreInfo(String version);

    public abstract ResultModel copyRuntime();

    public EngineHandler(EngineContext downloader) {
        this.downloader = downloader;
    }

    // Returns the core config only when its arm64 url, version and key are all set.
    public final GameConfig.ResourceConfig getValidCoreConfig() {
        // Only scripts, audio and fonts must be non-empty; scripts doubles as the arm64 and
        // fallback url and audio as the version. The other ABI urls are not checked and may still
        // be null.
        GameConfig.ResourceConfig config = getCoreConfig();
        if (config == null
                || config.scripts == null || config.scripts.isEmpty()
                || config.audio == null || config.audio.isEmpty()
                || config.fonts == null || config.fonts.isEmpty()) {
            return null;
        }
        return config;
    }

    /**
     * Single processor shared by every download this handler starts. Each call completes its
     * callback exactly once: with null for a missing file or invalid task, otherwise with a
     * CoreInfo from the IO thread.
     */
    public final CoreDownloadListener unzipCallback = new CoreDownloadListener() {
        @Override
        public void onDownloadSuccess(File file, long id, Object task, CoreDownloadListener.DownloadCallback callback) {
            if (file == null || !isValidTask(task)) {
                callback.complete(null);
                return;
            }
            final String zipFilePath = file.getAbsolutePath();
            LogUtils.file("RealSudGameCoreManager", "processor onDownloadSuccess:" + zipFilePath);
            TaskExecutors.IO.execute(() -> {
                LogUtils.file("RealSudGameCoreManager", "processor onDownloadSuccess beginUnzip file:");
                final CoreInfo coreInfo = new CoreInfo();
                coreInfo.unzipResult = unzip(zipFilePath, sudPathCache);
                LogUtils.file("RealSudGameCoreManager", "processor onDownloadSuccess unzipResult:" +
                        coreInfo.unzipResult + "  path:" + file.getAbsolutePath() + "  _sudPathCache:" + sudPathCache);
                // The steps are gated in order: copyRuntime runs only after a code-0 unzip, and
                // notifyCoreReady runs only when both codes are 0. For example, an unzip code of
                // -1 leaves copyResult null and skips both steps.
                if (coreInfo.unzipResult.code == 0) {
                    coreInfo.copyResult = copyRuntime();
                    LogUtils.file("RealSudGameCoreManager", "processor onDownloadSuccess copyRuntimeResult:" +
                            coreInfo.copyResult);
                    if (coreInfo.copyResult.code == 0) {
                        notifyCoreReady(id, task, coreInfo);
                    }
                }
                // The cache is cleared whatever the outcome, and before completion, so copyRuntime
                // has to have taken whatever it needs from the extracted files by this point.
                PathUtils.cleanDir(sudPathCache);
                callback.complete(coreInfo);
            });
        }

        // Extracts the zip into the target directory, skipping macOS metadata entries.
        private ResultModel unzip(String zipPath, String destPath) {
            ResultModel result = new ResultModel();
            File zipFile = new File(zipPath);
            File destDir = new File(destPath);
            ZipFile zip = null;
            ZipInputStream zipStream = null;
            try {
                // The ZipFile supplies each entry's bytes, while the ZipInputStream only walks the
                // entries in order; both are closed in the finally block.
                zip = new ZipFile(zipFile);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                zipStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
                byte[] buffer = new byte[1024];
                // Entries are compared by canonical path. With dest /data/cache, the entry "../x"
                // resolves to /data/x, fails both tests and aborts the whole extraction. Appending
                // the separator keeps a sibling such as /data/cache2 from passing the prefix test.
                String destCanonical = destDir.getCanonicalPath();
                String destRoot = destCanonical + File.separator;
                ZipEntry entry;
                while ((entry = zipStream.getNextEntry()) != null) {
                    String name = entry.getName();
                    // Skipped entries still reach closeEntry, so the walk moves on to the next
                    // entry.
                    if (!name.contains("__MACOSX")) {
                        File target = new File(destDir, name);
                        String targetCanonical = target.getCanonicalPath();
                        if (!targetCanonical.equals(destCanonical) && !targetCanonical.startsWith(destRoot)) {
                            throw new IOException("Zip entry is outside of the target dir: " + name);
                        }
                        if (entry.isDirectory()) {
                            target.mkdirs();
                            continue;
                        }
                        // Creates the parent directory even when the archive has no directory
                        // entry for it, or lists it after its files.
                        File parent = target.getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                        InputStream in = zip.getInputStream(entry);
                        try (FileOutputStream out = new FileOutputStream(target)) {
                            int read;
                            // read returns -1 at end of entry; anything else, including 0, is
                            // written, in chunks of up to 1024 bytes.
                            while ((read = in.read(buffer)) >= 0) {
                                out.write(buffer, 0, read);
                            }
                            out.flush();
                            in.close();
                        }
                    }
                    zipStream.closeEntry();
                }
            } catch (Exception e) {
                LogUtils.file("FileUtils", "unzip2 error:" + LogUtils.getErrorInfo(e));
                e.printStackTrace();
                result.code = -1;
                result.msg = e.toString();
            } finally {
                IoUtils.closeQuietly(zip);
                IoUtils.closeQuietly(zipStream);
            }
            return result;
        }
    };

    @Override
    public long startGame(int gameId, TaskCallback taskCallback, String abiType, String etCorePath, EngineCallback callback) {
        GameConfig.ResourceConfig coreConfig = getValidCoreConfig();
        // An invalid config is reported as -1 through onDownload, and 0 is returned without
        // starting a download.
        if (coreConfig == null) {
            callback.onDownload(-1, "sdkCoreCfg url_arm64_v8a version key cannot be empty", null);
            return 0;
        }

        PathUtils.checkPath(installedCorePath);
        PathUtils.checkPath(sudPathCache);

        String curlArmUrl;
        // armeabi-v7a maps to models, arm64-v8a to scripts, x86 to videos and x86_64 to images;
        // any other ABI falls back to scripts.
        if (abiType.equals("armeabi-v7a")) {
            curlArmUrl = coreConfig.models;
        } else if (abiType.equals("arm64-v8a")) {
            curlArmUrl = coreConfig.scripts;
        } else if (abiType.equals("x86")) {
            curlArmUrl = coreConfig.videos;
        } else if (abiType.equals("x86_64")) {
            curlArmUrl = coreConfig.images;
        } else {
            curlArmUrl = coreConfig.scripts;
        }
        // Keeps a null url out of the MD5 call and the task.
        if (curlArmUrl == null) {
            curlArmUrl = "";
        }
        String version = coreConfig.audio;
        // The zip name depends only on the url, so repeated starts with the same url reuse one
        // file name.
        String zipName = HashUtils.md5(curlArmUrl) + ".zip";

        DownloadTask task = new DownloadTask();
        task.callback = taskCallback;
        task.url = curlArmUrl;
        // task.version receives etCorePath, while the config version goes only into
        // resolveCoreFile.
        task.version = etCorePath;
        task.zipPath = resolveCoreFile(version, zipName);

        // Each listener callback that does work posts it to the UI thread, so EngineCallback
        // methods run there.
        CoreManager.DownloadListener listener = new CoreManager.DownloadListener() {
            @Override
            public TaskCallback getCallback() {
                return taskCallback;
            }

            @Override
            public void onStart() {
                ThreadUtils.postUITask(() -> {
                    LogUtils.file("RealSudGameCoreManager", "onDownloadStart");
                    SudLogger.d(TAG, "onDownloadStart");
                    callback.onFinish();
                });
            }

            @Override
            public void onStatus(long gameId, long totalSize, PkgDownloadStatus status) {
            }

            @Override
            public void onProgress(long current, long total) {
                ThreadUtils.postUITask(() -> callback.onProgress(current, total));
            }

            @Override
            public void onSuccess(String file, long playId, Object task, ResultCallback resultCallback) {
                ThreadUtils.postUITask(() -> {
                    // The task object is expected to be the CoreInfo produced by unzipCallback;
                    // anything else is reported as -1 "core info empty".
                    if (task instanceof CoreInfo) {
                        CoreInfo coreInfo = (CoreInfo) task;
                        // Unzip failure maps to -10102. A copy failure reuses copyResult.code, or
                        // -1 when it is absent; a copyResult code of 5, for example, reaches
                        // onDownload as 5.
                        if (coreInfo.unzipResult == null || coreInfo.unzipResult.code != 0) {
                            // This onFailed is the listener's own method and posts again, so the
                            // failure reaches callback.onDownload in a later UI task.
                            onFailed(-10102, "unzip fail:" + (coreInfo.unzipResult == null ? "" : coreInfo.unzipResult.msg), resultCallback);
                            LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess unzip fail");
                            SudLogger.d(TAG, "onDownloadSuccess unzip fail");
                        } else if (coreInfo.copyResult == null || coreInfo.copyResult.code != 0) {
                            onFailed(coreInfo.copyResult == null ? -1 : coreInfo.copyResult.code,
                                    coreInfo.copyResult == null ? "copy runtime fail" : "copy runtime fail:" + coreInfo.copyResult.msg,
                                    resultCallback);
                            LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess copy runtime fail");
                            SudLogger.d(TAG, "onDownloadSuccess copy runtime fail");
                        } else {
                            callback.onLoad(installedCorePath, resultCallback);
                            LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess success");
                            SudLogger.d(TAG, "onDownloadSuccess success");
                        }
                    } else {
                        onFailed(-1, "core info empty", resultCallback);
                        LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess core info empty");
                        SudLogger.d(TAG, "onDownloadSuccess core info empty");
                    }
                });
            }

            @Override
            public void onFailed(int gameId, String file, ResultCallback resultCallback) {
                ThreadUtils.postUITask(() -> callback.onDownload(gameId, file, resultCallback));
            }
        };
        // The long returned by CoreManager's download becomes startGame's result.
        return CoreManager.Holder.INSTANCE.download(task, sudPathCache, zipName, listener, unzipCallback);
    }

    @Override
    public void install(int gameId, String etCorePath, InstallCallback callback) {
        // Nothing is unpacked here; the given path is passed straight back.
        callback.onInstall(etCorePath);
    }

    @Override
    public void cancelRequest(int gameId, long playId) {
        // Cancellation is keyed by playId alone; gameId is not used.
        CoreManager.Holder.INSTANCE.cancel(playId);
    }

    @Override
    public void setListener(int gameId, ErrorCallback callback) {
        GameConfig.ResourceConfig coreConfig = getValidCoreConfig();
        if (coreConfig == null) {
            callback.onError("sdkCoreCfg url_arm64_v8a version key cannot be empty");
            return;
        }

        // Same version source as startGame, so the lookup matches what a download would have
        // installed.
        String version = coreConfig.audio;

        if (callback != null) {
            // A found record is stamped with gameId before the isInstalled query. A missing record
            // and an uninstalled one both report false, with the same message and path.
            InstalledCore mGameCoreInfo = findGameCoreInfo(version);
            if (mGameCoreInfo != null) {
                LogUtils.file("RealSudGameCoreManager", "isCoreInstalled gameCoreInfo != null");
                SudLogger.d(TAG, "isCoreInstalled gameCoreInfo != null");
                mGameCoreInfo.gameId = gameId;
                if (CoreManager.Holder.INSTANCE.isInstalled(mGameCoreInfo)) {
                    callback.onResult(true, ErrorUtils.getErrorMessage(), installedCorePath);
                    return;
                }
            }
            callback.onResult(false, ErrorUtils.getErrorMessage(), installedCorePath);
        }
    }
}
