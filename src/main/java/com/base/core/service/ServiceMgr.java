/*
 * Starts and stops services built by ServiceLoader, keeping one running instance per key in
 * mRunningServices. A start walks the IAXService dependency graph depth-first: it starts each
 * dependency before the service itself and retains each one, detecting cycles with gray and black
 * marks. A stop releases the service and, once its count reaches zero, releases its dependencies
 * and stops whatever falls to zero. Public methods lock on the manager, except that getService
 * first checks without the lock.
 */
package com.base.core.service;

import android.os.Bundle;
import android.os.SystemClock;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务管理
 */
public final class ServiceMgr {
    private static final int MAX_SERVICE_ON_START_TIME = 200;

    private Map<Class<?>, IXService> mRunningServices = new HashMap<Class<?>, IXService>();
    private ServiceLoader mServiceLoader;
    /**
     * Marks keyed by service key: gray while a service's dependencies are still being started,
     * black once they are done. The marks hold meaning only within a single startService call.
     */
    private Map<Class<?>, Integer> mTmpDFSServicesMap = new HashMap<Class<?>, Integer>();

    private static int COLOR_GRAY = -1;
    private static int COLOR_BLACK = 1;

    public ServiceMgr(ServiceLoader sl) {
        mServiceLoader = sl;
    }

    private Class<?>[] getDependServices(IXService service) {
        Class<?> key = service.getClass();
        IAXService ifService = key.getAnnotation(IAXService.class);
        return ifService == null ? null : ifService.depend();
    }

    private IXService rawGetAndLoadService(Class<?> key) {
        IXService service = rawGetService(key);

        return service == null ? mServiceLoader.loadService(key) : service;
    }

    private IXService rawGetService(Class<?> key) {
        return mRunningServices.get(key);
    }

    /**
     * 先启动依赖服务再启动本服务，并判断依赖服务是否有环
     */
    private boolean realStartService(IXService service) {
        Integer lRet = mTmpDFSServicesMap.get(service.getKey());

        // Finding a gray key means the walk has returned to a service whose dependencies are still
        // in progress. For A needing B and B needing A: A is marked gray, B is visited and marked
        // gray, then B loads A and finds A's key gray.
        if (lRet != null && lRet == COLOR_GRAY) {
            CoreUtils.crashIfDebug("startService %s fail:Cycle exists", service);
            return false;
        }

        mTmpDFSServicesMap.put(service.getKey(), COLOR_GRAY);

        IXService[] depServicList = new IXService[0];
        Class<?>[] depends = getDependServices(service);

        if (depends != null && depends.length > 0) {
            depServicList = new IXService[depends.length];

            for (int i = 0; i < depends.length; ++i) {
                IXService dep = rawGetAndLoadService(depends[i]);
                if (dep == null) {
                    // [start service return early with depend is null]
                    CoreUtils.crashIfDebug("startService %s fail:dependService(%s)==null ", service, depends[i]);
                    return false;
                }

                // This check catches a service that lists its own key only when the lookup returns
                // this same object; otherwise the lookup yields a fresh instance, and the gray
                // mark on the key reports the cycle.
                if (dep == service) {
                    // [self depend]
                    CoreUtils.crashIfDebug("startService %s fail:dependService(%s)==service", service, depends[i]);
                    return false;
                }

                depServicList[i] = dep;

                if (!realStartService(dep)) {
                    // [dependService start fail will not start this service]
                    return false;
                }
            }
        }

        // Black marks the key as finished, so a second path to the same key passes the gray check
        // and only retains the service again. For example, if A needs B and C and both need D, D
        // is retained twice.
        mTmpDFSServicesMap.put(service.getKey(), COLOR_BLACK);
        if (!service.isStarted()) {// [refuse restart]
            try {
                long startTime = SystemClock.elapsedRealtime();
                if (depServicList.length > 0) {
                    service.onStart(depServicList);
                } else {
                    service.onStart();
                }

                long duration = SystemClock.elapsedRealtime() - startTime;

                if (duration > MAX_SERVICE_ON_START_TIME) {
                    L.warn(this, "s" +
                            "ervice %s onStart() takes long time(  %d ms)", service, duration);
                }
            } catch (Exception e) {
                CoreUtils.crashIfDebug(e, "[ServiceMgr]start service %s catch exception:%s", service, e.getMessage());
            }
            service.setStarted(true);// started
        }
        // just save service track BEGIN
        service.retain();
        mRunningServices.put(service.getKey(), service);
        // just save service track END
        return true;
    }

    private void realStopService(IXService service) {
        Class<?>[] depends = getDependServices(service);
        service.release();
        // Dependencies are released only once this service's count falls to zero, and before it
        // stops. A dependency stops only when its count falls to zero.
        if (service.getDependCount() <= 0 && depends != null && depends.length > 0) {// stop service will treat
            // depend as strong reference
            // service, this is weak reference
            for (int i = 0; i < depends.length; ++i) {
                // Dependencies are looked up by key among running services. With A at count 1
                // needing B at count 1, stopping A drops A to 0, releases B to 0 and stops B, then
                // stops A.
                IXService dep = mRunningServices.get(depends[i]);
                if (dep != null) {
                    realStopService(dep);
                }
            }
        }
        recycleService(service);
    }

    private void recycleService(IXService service) {
        if (service.getDependCount() > 0) {
            return;
        }
        // [try release service]
        service.onStop();
        // Because the service is then removed from mRunningServices, a later start of this key
        // loads a new instance instead of reusing this one.
        service.setStarted(false);

        // just save service track BEGIN
        mRunningServices.remove(service.getKey());
        // just save service track END
    }

    public IXService getService(Class<?> key) {
        IXService service = rawGetAndLoadService(key);
        // A key that cannot be loaded gives null, and null is returned.
        boolean started = service != null && service.isStarted();

        if (!started) {
            synchronized (this) {
                // The lookup is repeated under the lock, so a service that another thread started
                // in the meantime is reused instead of being started again.
                service = rawGetAndLoadService(key);
                started = service != null && service.isStarted();
                if (!started && service != null) {
                    started = startService(service);
                    // startService retained the service as if for a caller; this release undoes
                    // that, so fetching alone leaves the service at its prior count, while the
                    // dependencies it started stay retained.
                    service.release(); // remove extra refer event
                }
            }
        }

        if (!started) {
            L.warn(this, "service (%s) hadn't started", key);
            return null;
        }

        return service;
    }

    public synchronized boolean startService(Class<?> key, Bundle args) {
        IXService service = rawGetAndLoadService(key);
        if (service == null) {
            L.warn(this, "start service (%s) fail:service is null", key);
            return false;
        }
        // Arguments are set before the started check, so they replace those of an already running
        // service even though onStart does not run again.
        service.setArguments(args);
        return startService(service);
    }

    public synchronized boolean stopService(Class<?> key) {
        IXService service = rawGetService(key);

        if (service == null) {
            L.warn(this, "stop service (%s) fail:service is null", key);
            return false;
        }

        realStopService(service);
        return true;
    }

    private synchronized boolean startService(IXService service) {
        if (service == null) {
            L.warn(this, "start service (%s) fail:service is null");
            return false;
        }
        if (service.isStarted()) {
            // just save service track BEGIN
            service.retain();
            return true;
            // just save service track END
        }

        // Clearing the marks before and after the walk stops one start's marks from being read by
        // the next; the early returns inside realStartService leave gray keys behind.
        mTmpDFSServicesMap.clear();

        boolean ret = realStartService(service);
        mTmpDFSServicesMap.clear();
        return ret;
    }
}
