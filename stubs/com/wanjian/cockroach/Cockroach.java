// Stand-in for Cockroach (com.wanjian.cockroach.Cockroach): hands uncaught exceptions to the app's handler instead of
// the default crash. Here it is the threads' default uncaught-exception handler; a crashed worker thread
// ends while the app goes on (the library's trick of re-entering the main looper is not used).
package com.wanjian.cockroach;

public final class Cockroach {
    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static boolean installed;

    private Cockroach() {
    }

    public static synchronized void install(final ExceptionHandler handler) {
        if (installed || handler == null) return;
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler(handler::handlerException);
    }
}
