/*
 * Holds a static player class reference, left null, and writes a log line when the class is
 * initialised.
 */
package app.element;

import android.util.Log;

public final class NativePlayerFactory {
    public static Class<?> playerClass;

    static {
        Log.e("NativePlayerFactory", "loaded");
        playerClass = null;
    }
}
