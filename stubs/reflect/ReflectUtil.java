// Stand-in for the mini-game SDK's ReflectUtil (package reflect): reads and writes a declared field of
// a given class on an object; a field that is absent is logged and skipped (null when read).
package reflect;

import android.util.Log;

import java.lang.reflect.Field;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    public static Object getField(Class<?> cls, Object target, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            Log.w("ReflectUtil", "getField " + cls.getName() + "." + name + ": " + e);
            return null;
        }
    }

    public static void setField(Class<?> cls, Object target, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            Log.w("ReflectUtil", "setField " + cls.getName() + "." + name + ": " + e);
        }
    }
}
