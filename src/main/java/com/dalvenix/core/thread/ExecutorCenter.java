/*
 * A process-wide singleton that runs WorkRunnable tasks on one shared ScheduledExecutor. The
 * private constructor creates that executor through Pools, with the name self-executor and the
 * size argument ParamBuild.CPU_COUNT + 1. post, postDelay and submitDelay drop null tasks. Each
 * other task is wrapped by getRealRun, which times it and catches its exceptions, before it goes
 * to the executor. getInstance must run first, because mExecutor is only assigned when the
 * instance is built.
 */
package com.dalvenix.core.thread;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.thread.pool.LogUtil;
import com.dalvenix.core.thread.pool.Pools;
import com.dalvenix.core.thread.pool.ScheduledExecutor;

import java.util.concurrent.Future;

public class ExecutorCenter {
    private static final String TAG = "ExecutorCenter";
    private static volatile ExecutorCenter msInstance;
    private static ScheduledExecutor mExecutor;

    /**
     * Run-time thresholds in milliseconds. A task taking 3,500 ms is passed to L.error, one taking
     * 12,000 ms goes to CoreUtils.crashIfDebug, and one of 2,000 ms or less is not reported.
     */
    private static final int RUN_TIME_MAX = 1000 * 10;
    private static final int RUN_TIME_NORMAL = 1000 * 2;

    private ExecutorCenter() {
        mExecutor = Pools.newScheduledThreadPoolExecutor("self-executor", ParamBuild.CPU_COUNT + 1);
    }

    /**
     * Returns true for null after a debug message, so callers return early (submitDelay returns
     * null) instead of handing null to the executor.
     */
    private boolean checkNull(Runnable runnable) {
        if (runnable == null) {
            L.debug(TAG, "runnable null!!!!");
            return true;
        }

        return false;
    }

    /**
     * msInstance is volatile, so a thread that sees it set also sees the executor assigned by the
     * constructor.
     */
    public static ExecutorCenter getInstance() {
        if (msInstance == null) {
            synchronized (ExecutorCenter.class) {
                if (msInstance == null) {
                    msInstance = new ExecutorCenter();
                }
            }
        }
        return msInstance;
    }

    /**
     * Tasks whose isKeep() is true skip the timing report. An Exception, but not an Error, is
     * caught and passed to crashIfDebug, and a task that throws is never timed.
     */
    private Runnable getRealRun(final WorkRunnable workRunnable) {
        Runnable actualRun = new Runnable() {
            @Override
            public void run() {
                try {
                    long start = System.currentTimeMillis();
                    workRunnable.run();
                    long spend = System.currentTimeMillis() - start;
                    if (!workRunnable.isKeep()) {
                        if (spend > RUN_TIME_MAX) {
                            CoreUtils.crashIfDebug("[ExecutorCenter] 耗时：run = %s, useTime = %d", workRunnable.getTag(), spend);
                        } else if (spend > RUN_TIME_NORMAL) {
                            L.error(TAG, "耗时：run = %s, useTime = %d", workRunnable.getTag(), spend);
                        }
                    }
                } catch (Exception e) {
                    CoreUtils.crashIfDebug(e, "Executor(%s) Exception", workRunnable.getTag());
                }
            }
        };

        return actualRun;
    }


    public static void setLogger(LogUtil.Logger commonLogger) {
        LogUtil.setLog(commonLogger);
    }


    /**
     * executorName is ignored; every name returns the same shared executor.
     */
    public ScheduledExecutor getExecutor(String executorName) {
        return mExecutor;
    }

    public void post(final WorkRunnable workRunnable) {
        if (checkNull(workRunnable)) {
            return;
        }

        mExecutor.execute(getRealRun(workRunnable));
    }

    public void postDelay(final WorkRunnable workRunnable, final long firstRunDelay) {
        if (checkNull(workRunnable)) {
            return;
        }

        // The delay is passed unchanged to ScheduledExecutor.execute(Runnable, long).
        mExecutor.execute(getRealRun(workRunnable), firstRunDelay);
    }

    public Future submitDelay(final WorkRunnable workRunnable, final long firstRunDelay) {
        if (checkNull(workRunnable)) {
            return null;
        }

        return mExecutor.submit(getRealRun(workRunnable), firstRunDelay);
    }
}
