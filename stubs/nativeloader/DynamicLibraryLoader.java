// Stand-in for the mini-game SDK's DynamicLibraryLoader (package nativeloader): adds a downloaded
// folder of native libraries to a class loader's library path. On Android that is the platform class
// loader's addNativePath; a loader without it (a plain JVM) keeps its path.
package nativeloader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;

public final class DynamicLibraryLoader {
    private DynamicLibraryLoader() {
    }

    public static void load(ClassLoader loader, File libraryDir)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method addNativePath;
        try {
            addNativePath = loader.getClass().getMethod("addNativePath", Collection.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        addNativePath.invoke(loader, Collections.singletonList(libraryDir.getAbsolutePath()));
    }
}
