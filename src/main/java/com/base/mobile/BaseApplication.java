/*
 * Sets up the application at startup and tracks when the app moves between foreground and
 * background. In the main process only, onCreate runs init right away, covering config, logging,
 * language, endpoints, device id and the service registry. It then posts onDelayInit to the
 * executor for push, crash reporting, HTTP cache and player setup. onDelayInit also registers this
 * object for activity callbacks, so counting started activities begins only after that task has
 * run. The first started activity brings up the socket service and foreground push mode, and the
 * last stopped one switches to background push mode with the unread count.
 */
package com.base.mobile;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.base.app.R;
import com.base.core.BaseApp;
import com.base.core.DeviceIdUtil;
import com.base.core.UriProvider;
import com.base.core.service.SC;
import com.base.core.service.ServiceCenter;
import com.base.http.BaseHostnameVerifier;
import com.base.http.HttpManager;
import com.base.http.api.ApiCenter;
import com.wanjian.cockroach.Cockroach;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mobile.common.SplashActivity;
import com.mobile.common.app.ApiServiceRegister;
import com.mobile.common.app.AppServiceRegister;
import com.mobile.common.audio.TUIConfig;
import com.mobile.common.crash.AppCrashHandler;
import com.mobile.common.language.LanguageHelper;
import com.mobile.common.service.SocketLiveService;
import com.mobile.common.utils.AppEventsUtils;
import com.mobile.home.MainActivity;
import com.mobile.service.api.app.AppHttpParam;
import com.module.room.api.IRoomModuleSvr;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.dalvenix.core.CoreApp;
import com.dalvenix.core.CoreLog;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.thread.ExecutorCenter;
import com.dalvenix.core.thread.WorkRunnable;
import com.dalvenix.core.util.Config;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.dalvenix.core.util.ChannelUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks{
    public static final String TAG = "BaseApplication";
    /**
     * Assigned in onCreate only inside the main-process branch; init and setHttpCache read it, so
     * they must not run before that assignment.
     */
    private static Application gContext;
    /**
     * Kept so stopService can stop the same service it started; null whenever nothing is started.
     */
    private Intent socketIntent;
    /**
     * A non-null value means the service is bound and started; startService and stopService both
     * test it, so repeated foreground entries don't bind twice.
     */
    private ServiceConnection serviceConnection;
    /**
     * Filled asynchronously when the binding connects, so it may still be null right after
     * startService; every use below checks for null first.
     */
    private SocketLiveService socketService;
    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the binder is cast to
     * SocketLiveService.SocketBinder, so any other binder type would throw ClassCastException
     * here.
     */
    private void bindService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                L.info("后台运行中", "BaseApplication onServiceConnected");
                SocketLiveService.SocketBinder binder = (SocketLiveService.SocketBinder) service;
                socketService = binder.getService();
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
                L.info("后台运行中", "BaseApplication onServiceDisconnected");
            }
        };
        bindService(new Intent(BaseApp.gContext, SocketLiveService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    static {
        // Registers default header and footer factories for every SmartRefreshLayout once, when
        // this class loads, so layouts need no per-screen setup.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setEnableHeaderTranslationContent(false);
            return new MaterialHeader(context).setShowBezierWave(false);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20.0f));
    }

    /**
     * Both binds, to get the service reference, and starts, so the service keeps running as a
     * started service until stopService stops it.
     */
    private void startService() {
        if (this.serviceConnection == null) {
            // 绑定socket服务
            bindService();

            socketIntent = new Intent(this, SocketLiveService.class);
            startService(socketIntent);
        }
    }

    /**
     * Reverses startService and clears all three fields so a later startService can bind again; if
     * nothing was started it only logs.
     */
    private void stopService() {
        L.info("后台运行中","BaseApplication 解除服务绑定和停止服务");
        if (this.serviceConnection != null) {
            unbindService(this.serviceConnection);
            socketService = null;
            this.stopService(socketIntent);
            serviceConnection = null;
            socketIntent = null;
        }
    }

    /**
     * Matches this pid in the running-process list and retries every 100 ms until a match is
     * found, fetching the list again on each pass; if the activity manager or its list is null it
     * returns the empty string at once.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = "";
        if (am != null && am.getRunningAppProcesses() != null) {
            while (TextUtils.isEmpty(processName)) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(processName)) {
                    break;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return processName;
    }

    /**
     * The main process is named after the package, while a process declared with android:process
     * has a name like package plus ":push", so only the main process matches.
     */
    private boolean inMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * env 1 is the only value that makes the config debuggable; onCreate passes 2. The same flag
     * then feeds CoreApp, CoreUtils, the HTTP test mode and ServiceCenter.
     */
    private void init(int env) {
        BaseApp.init(gContext);
        BasicConfig basicConfig = BasicConfig.INSTANCE;
        basicConfig.setAppContext(gContext);
        basicConfig.setDebuggable(env == 1);
        CoreLog.setgIsTest(true);
        CoreLog.init(gContext);
        CoreApp.setIsTest(basicConfig.isDebuggable());
        CoreUtils.setIsTestEnv(basicConfig.isDebuggable());
        // Runs after the test flags on CoreApp and CoreUtils are set, so it initializes with them
        // already in place.
        CoreApp.init(gContext, ChannelUtils.getChannel(gContext));

        // Language is applied from the helper first, which also stores the saved or system
        // language in basicConfig. A saved "user_default_language" replaces it there.
        initLanguage();
        String language = Config.getInstance(gContext, "Sukie").
                getString("user_default_language", "");
        if(!TextUtils.isEmpty(language)) {
            basicConfig.setLanguage(language);
        }

        Log.i(TAG, "init: start language = " + basicConfig.getLanguage());

        // initHttp reads UriProvider.JAVA_WEB_URL only after UriProvider.init has run with the
        // same env.
        UriProvider.init(env, this);
        initHttp(this, UriProvider.JAVA_WEB_URL);
        basicConfig.setCountry("China");
        // 设备id缓存在配置中，作为oaid使用
        String oaid = Config.getInstance(gContext, "Sukie").getString("androidId","");
        // A lookup happens only when nothing is cached, and the result is written back, so later
        // launches reuse the same id.
        if(TextUtils.isEmpty(oaid)){
            oaid = DeviceIdUtil.getDeviceId(this);
            Config.getInstance(gContext, "Sukie").setString("androidId",oaid);
        }
        basicConfig.setOaid(oaid);

        //初始化服务管理模块
        ServiceCenter.instance().init(basicConfig.isDebuggable());
        //注册服务
        ServiceCenter.instance().registerServices(new AppServiceRegister());
    }

    /**
     * Builds the shared HTTP client in one chain with base URL, certificates, test flag and a
     * custom hostname verifier; the test flag is read from BasicConfig, so call this after
     * setDebuggable.
     */
    public static void initHttp(Context context, String str) {
        HttpManager.get(context).setBaseUrl(str).certificates().isTest(BasicConfig.INSTANCE.isDebuggable()).hostnameVerifier(new BaseHostnameVerifier()).build().init();
    }

    /**
     * Installs the Cockroach handler only when not debuggable; with a debuggable config this
     * method does nothing but log.
     */
    private void setCrashHandler(boolean debuggable) {
        Log.i(TAG, "setCrashHandler: " + debuggable);
        // 非调试环境安装全局异常捕获
        if (!debuggable) {
            Cockroach.install((thread, throwable) -> {
                try {
                    L.info("全局异常捕捉", "--->Cockroach:" + thread + "<---" + throwable);
                    StringBuilder builder = new StringBuilder();
                    Writer result = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(result);
                    // Renders the full stack trace into a string so it can be logged, then the
                    // throwable itself goes to Crashlytics on the main thread.
                    throwable.printStackTrace(printWriter);
                    builder.append(result);
                    // StringWriter.close declares IOException, which is why the catch below is
                    // needed.
                    result.close();
                    L.info("全局异常捕捉", "--->Cockroach详细:<---" + builder);
                    CoreUtils.runInMainThread(() -> {
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Started before the main-process check, so it applies in every process of the app.
        AppCrashHandler.INSTANCE.start(this);
        MultiDex.install(this);
        // 只在主进程中初始化，防止多进程问题
        if(inMainProcess(this)) {
            gContext = this;
            // 2 selects the non-debuggable setup.
            init(2);
            // The rest of setup runs off the calling thread; anything it configures, including
            // activity tracking, is missing until the task runs.
            ExecutorCenter.getInstance().post(new WorkRunnable() {
                @Override
                @NonNull
                public String getTag() {
                    return TAG;
                }

                @Override
                public void run() {
                    onDelayInit();
                }
            });
        }
    }

    /**
     * setCrashHandler reads the debuggable flag that init set; onCreate calls init before posting
     * this task, so the flag is ready.
     */
    private void onDelayInit() {
        initFCM();
        AppEventsUtils.Companion.init();
        TUIConfig.init(this);
        // From here on this object gets activity callbacks; activities started earlier are not
        // counted, and countedActivities makes their later stops no-ops.
        this.registerActivityLifecycleCallbacks(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // 服务中心分发初始化
        ApiCenter.instance().registerApiServices(new ApiServiceRegister());
        setHttpCache();
        setCrashHandler(BasicConfig.INSTANCE.isDebuggable());
        CrashReport.initCrashReport(this,"YOUR_BUGLY_APP_ID",false);
        // Brand and model are joined with no separator, e.g. "Acme" and "X1" give "AcmeX1".
        CrashReport.setDeviceModel(this,  Build.BRAND + Build.MODEL);
        CrashReport.setAppChannel(this,"release");

        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
    }

    /**
     * The helper's own activity callbacks are registered during init, before this class's
     * callbacks are registered in onDelayInit.
     */
    private void initLanguage() {
        LanguageHelper languageHelper = new LanguageHelper();
        languageHelper.setAppLanguage(this, true);
        this.registerActivityLifecycleCallbacks(languageHelper.getLifecycleCallbacks());
    }

    /**
     * The token arrives asynchronously; on success it is stored via AppHttpParam.setFcmToken, and
     * on failure it is only logged and nothing is stored.
     */
    private void initFCM() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            L.debug("FCM", "Fetching FCM registration token failed: ", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // Log and store
                        L.debug("FCM", "token = " + token);
                        AppHttpParam.setFcmToken(token);
                    }
                });
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    private void setHttpCache() {
        try {
            File httpCacheDir = new File(gContext.getCacheDir(), "http");
            // 128 * 1024 * 1024 = 134,217,728 bytes, the maximum size of the platform response
            // cache in the "http" folder under the cache dir.
            long httpCacheSize = 128 * 1024 * 1024; // 128 MB
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * Each start is recorded and counted; only the step from 0 to 1, the entry to the foreground,
     * runs the block below.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        countedActivities.add(activity);
        if (++startedActivityCount == 1) {
            //显示应用时清除通知栏
            if (activity instanceof MainActivity || activity instanceof SplashActivity) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }
            // On the first foreground entry this is still null, because the binding is made just
            // below and connects later.
            if (socketService != null) {
                socketService.cancelAllNotificationManager();
            }
            // 开启服务
            startService();
            android.util.Log.i("BaseApplication", "application enter foreground");
            V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Log.e("BaseApplication", "doForeground err = " + code + ", desc = " + desc);
                }
                @Override
                public void onSuccess() {
                    Log.i("BaseApplication", "doForeground success");
                }
            });
        }
    }

    // 已启动的Activity数量，用于判断前后台
    int startedActivityCount = 0;
    /**
     * Only activities counted in onActivityStarted are decremented on stop; a stop for an activity
     * started before registration, or a second stop, is ignored, so the count never drops below
     * zero.
     */
    private final Set<Activity> countedActivities = new HashSet<>();
    @Override
    public void onActivityStopped(Activity activity) {
        if (!countedActivities.remove(activity)) {
            return;
        }
        --startedActivityCount;
        // Zero means no activity remains started, e.g. after two starts and two stops; this is the
        // switch to background.
        if (startedActivityCount == 0) {
            // The unread total is fetched first so doBackground can receive it, narrowed from Long
            // to int; if the fetch fails, doBackground is not called.
            V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    int unreadCount = aLong.intValue();
                    V2TIMManager.getOfflinePushManager().doBackground(unreadCount, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e("BaseApplication", "doBackground err = " + code + ", desc = " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            Log.i("BaseApplication", "doBackground success");
                        }
                    });
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
            // Shown right away, without waiting for the unread-count callback above.
            if (activity != null && socketService != null) {
                socketService.showNotification(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        L.debug(TAG, "onActivityDestroyed: "+activity.getLocalClassName());
        // This runs for every destroyed activity. When no activity is started and the activity is
        // not being recreated for a configuration change, it leaves the room, stops the socket
        // service and calls System.exit(0), so such a destroy after the last onActivityStopped
        // ends the whole process.
        if (startedActivityCount == 0 && !activity.isChangingConfigurations()) {
            // Leaving the room and stopping the service come before System.exit, since nothing
            // after exit runs.
            SC.get(IRoomModuleSvr.class).leaveRoom();
            L.info(TAG, "当前界面:已经退出app");
            stopService();
            System.exit(0);
        }
        // Reached only when the process did not exit, so the logged count is nonzero or the
        // destroy was a configuration change.
        L.info(TAG, "app是否存活:"+startedActivityCount);
    }
}
