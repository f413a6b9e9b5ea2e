/*
 * Reports the device's current connection kind as an int (0 none, 1 Wi-Fi, 2 cellular) and passes
 * every change on to the registered listeners. The ConnectivityManager network callback and the
 * CONNECTIVITY_ACTION broadcast receiver both handle an event the same way: they re-read the type
 * through getNetworkType and pass it to notifyListeners. Listeners therefore get the type seen
 * when the callback runs, not anything carried by the event. The network callback reads the shared
 * context field; if that field is still null, the lookup throws inside getNetworkType's try and 0
 * is reported. listeners is a plain ArrayList walked in place on whichever thread delivers the
 * event.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态监听类
 * 封装系统网络状态变化逻辑，通过单例模式提供网络监听、类型获取及状态变化回调功能，
 * 用于在应用中实时感知网络连接状态（WiFi/移动数据/无网络）。
 */
public class NetworkMonitor {
    /** 网络状态监听单例实例 */
    public static final NetworkMonitor INSTANCE = new NetworkMonitor();

    /** 系统网络状态变化监听器列表 */
    public List<NetworkListener> listeners = new ArrayList<NetworkMonitor.NetworkListener>();

    /** 系统连接管理器（ConnectivityManager）的网络状态回调 */
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // The Network argument is ignored for both gain and loss; the reported type always
            // comes from whatever network is active when the lookup runs.
            notifyListeners(NetworkMonitor.this, getNetworkType(context));
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            notifyListeners(NetworkMonitor.this, getNetworkType(context));
        }
    };

    /** 应用上下文（用于获取系统服务） */
    public Context context;

    public boolean registered = false;

    /**
     * 网络状态监听器接口
     * 用于回调网络状态变化事件
     */
    public interface NetworkListener {
        /**
         * 网络状态变化回调
         *
         * @param networkType 网络类型：0-无网络，1-WiFi，2-移动数据
         */
        void onNetworkChanged(int networkType);
    }

    /**
     * 获取当前网络类型
     * 兼容 Android 6.0+（使用 ConnectivityManager + Network）和低版本（使用已废弃的 NetworkInfo）
     *
     * @param context 应用上下文
     * @return 网络类型：0-无网络，1-WiFi，2-移动数据
     */
    public int getNetworkType(Context context) {
        // Positive results always return early, so reaching the final return means no active
        // network, an unmapped transport or type, or a caught exception, all giving 0.
        int netType = 0;
        try {
            // getApplicationContext is called on the argument inside the try, so a null context
            // throws here and the method returns 0.
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Android 6.0+（API 23+）使用 ConnectivityManager + Network
            if (Build.VERSION.SDK_INT >= 23) {
                // 获取当前激活的网络
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    // 获取网络能力
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        // 判断网络类型
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            // Wi-Fi is tested before cellular, so a network advertising both
                            // transports counts as 1; other transports, such as Ethernet, fall to
                            // 0.
                            return 1; // WiFi
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return 2; // 移动数据
                        } else {
                            return 0; // 无网络
                        }
                    }
                }
            } else {
                // Android 6.0以下使用已废弃的 NetworkInfo
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // Before API 23 only TYPE_MOBILE and TYPE_WIFI are mapped; any other active type
                // falls through to the final return of 0.
                if (networkInfo != null) {
                    // 移动数据
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return 2;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // WiFi
                        return 1;
                    }
                }
            }
        } catch (Exception e) {
            // 捕获异常，默认返回无网络
            netType = 0;
        }
        return netType;
    }

    /**
     * 通知所有监听器网络状态变化
     *
     * @param typeValue 网络类型：0-无网络，1-WiFi，2-移动数据
     */
    public static void notifyListeners(NetworkMonitor monitor, int typeValue) {
        // Listeners are called in insertion order, and the size is re-read on each pass, so a
        // listener appended during delivery is also notified in the same round.
        for (int i = 0; i < monitor.listeners.size(); i++) {
            monitor.listeners.get(i).onNetworkChanged(typeValue);
        }
    }

    /**
     * 网络状态广播接收器
     * 监听 CONNECTIVITY_CHANGE 广播，响应网络状态变化
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and any action other than CONNECTIVITY_ACTION are ignored; the lookup
            // uses the receiver's own context argument, not the context field.
            if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            notifyListeners(NetworkMonitor.this, getNetworkType(context));
        }
    };
}
