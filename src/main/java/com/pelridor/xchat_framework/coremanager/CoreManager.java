/*
 * Static registry that delivers notifications to listeners by reflection, in two ways. An
 * ICoreClient is filed under each ICoreClient interface its class or superclasses implement, and
 * is called through a cached name-to-Method table for that interface. Any object whose public
 * methods carry @CoreEvent is filed under the annotation's coreClientClass, with its own
 * name-to-Method table. notifyClients(class, name, args) reaches annotated objects first and
 * interface clients second. A failing invocation is logged and the remaining listeners are still
 * called.
 */
package com.pelridor.xchat_framework.coremanager;

import com.dalvenix.core.log.L;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 被监听的触发者
 */
public class CoreManager {

    public static final String TAG = "CoreManager";

    public static final String TAG_EVENT = "CoreManager_Event";

    /**
     * Interface to its registered clients. CopyOnWriteArraySet lets a notification loop keep
     * iterating while listeners are added or removed.
     */
    private static Map<Class<? extends ICoreClient>, CopyOnWriteArraySet<ICoreClient>> clients = new HashMap<>();

    private static Map<Class<?>, CopyOnWriteArraySet<Object>> coreEvents = new HashMap<>();

    /**
     * Per interface, method name to Method. Lookups go by name only, so among overloads the last
     * one returned by getMethods is kept.
     */
    private static Map<Class<? extends ICoreClient>, Map<String, Method>> clientMethods = new HashMap<>();

    /**
     * Per annotated object, method name to Method. One map covers all of that object's
     * coreClientClass values.
     */
    private static Map<Object, Map<String, Method>> coreEventMethods = new HashMap<>();

    // 往特定的core里面添加监听
    public static void addClient(Class<? extends ICoreClient> clazz, ICoreClient cli) {

        if (clazz == null || cli == null) {
            return;
        }

        // The set is created lazily on the first registration for this interface.
        CopyOnWriteArraySet<ICoreClient> set = clients.get(clazz);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            clients.put(clazz, set);
        }

        // Builds the method table that notifyClients(class, name, args) needs before it can call
        // this interface.
        addClientMethodsIfNeeded(clazz);

        if (set.contains(cli)) {
            return;
        }
        set.add(cli);
    }

    private static void addCoreEventMethodsIfNeeded(Object target, Class<?> coreClass, Method method) {

        Map<String, Method> methods = coreEventMethods.get(target);
        if (methods == null) {
            methods = new HashMap<>();
            coreEventMethods.put(target, methods);
        }

        // Keyed by name alone, so two annotated methods with the same name leave only the later
        // one.
        methods.put(method.getName(), method);
    }

    private static void addCoreEvents(Object cli, Class<?> clientClass) {

        CopyOnWriteArraySet<Object> set = coreEvents.get(clientClass);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            coreEvents.put(clientClass, set);
        }
        set.add(cli);
    }

    // 往core中添加监听，完成监听类基层的扫描
    public static void addClientICoreClient(ICoreClient cli) {

        if (cli == null) {
            return;
        }

        // Scans the runtime class and every superclass for ICoreClient interfaces.
        addClient(cli, cli.getClass());
    }

    // 获取所有的监听
    public static Set<ICoreClient> getClients(Class<? extends ICoreClient> clientClazz) {

        if (clientClazz == null) {
            return null;
        }
        // Returns the live set, or null if no client was ever added for this interface.
        return clients.get(clientClazz);
    }

    private static void addClientMethodsIfNeeded(Class<? extends ICoreClient> clientClazz) {
        try {
            Map<String, Method> methods = clientMethods.get(clientClazz);
            if (methods == null) {
                methods = new HashMap<>();
                // getMethods includes inherited public methods as well as those of Object.
                Method[] all = clientClazz.getMethods();
                for (Method m : all) {
                    methods.put(m.getName(), m);
                }
                clientMethods.put(clientClazz, methods);
            }
        } catch (Throwable e) {
            // On failure no table is stored, and a later registration tries again.
            L.error(TAG, e);
        }

    }

    // 完成所有core事件的触发
    @SuppressWarnings("rawtypes")
    public static void notifyClients(Class<? extends ICoreClient> clientClazz, ICallBack iCallBack) {
        if (clientClazz == null || iCallBack == null) {
            return;
        }
        Set<ICoreClient> clients = getClients(clientClazz);

        if (clients == null && clients == null) {
            return;
        }

        try {
            // The try wraps the whole loop, so an exception from one callback stops the clients
            // after it.
            for (ICoreClient cli : clients) {
                iCallBack.onCall((ICoreClient) cli);
            }
        } catch (Exception e) {
            L.error(TAG, e.getMessage(), e);
        }
    }

    // 完成所有core事件的触发
    public static void notifyClientsCoreEvents(Class<? extends ICoreClient> clientClazz, String methodName,
                                               Object... args) {
        if (clientClazz == null || methodName == null || methodName.length() == 0) {
            return;
        }

        // Only objects registered under this exact class are considered.
        Set<Object> coreSet = coreEvents.get(clientClazz);
        if (coreSet == null) {
            L.debug(TAG_EVENT, "core clients is null clientClz:" + clientClazz.getSimpleName());
            return;
        }

        try {
            for (Object cli : coreSet) {
                Map<String, Method> methods = coreEventMethods.get(cli);
                // Objects left without a method table are skipped.
                if (methods == null) {
                    // 正常情况
                    continue;
                }

                Method method = methods.get(methodName);
                Class[] param = null;
                if (method != null) {
                    param = method.getParameterTypes();
                }

                if (method == null) {
                    // 这种情况也可能出现 忽略
                    continue;
                }

                if (param == null) {
                    L.error(TAG_EVENT, "Can't find " + cli + " has method param null for args[" + args.length
                            + "]: " + args);
                    continue;
                }

                // Only the argument count is checked. For example, foo(int, String) called with
                // one argument is logged and skipped. A type mismatch surfaces from invoke and is
                // logged below.
                if (param.length != args.length) {
                    L.error(TAG_EVENT, "Can't find " + cli + " has Method " + methodName
                            + " param number not matched: method(" + param.length + "), args(" + args.length + ")");
                } else {

                    try {
                        method.invoke(cli, args);
                    } catch (Throwable e) {
                        L.error(TAG_EVENT, "Notify core events method invoke error class=" + clientClazz
                                + ",method=" + methodName + ",args=" + args, e);
                    }
                }
            }
        } catch (Throwable e) {
            // 保护 当前调用方法 以及后续监听
            //  也是对监听保护
            L.error(TAG_EVENT, "Notify core events error class=" + clientClazz + ",method=" + methodName
                    + ",args=" + args, e);
        }
    }

    // 往core里面移除监听
    public static void removeClient(Class<? extends ICoreClient> clazz, ICoreClient cli) {

        if (clazz == null || cli == null) {
            return;
        }

        Set<ICoreClient> set = clients.get(clazz);
        if (set == null) {
            return;
        }

        // Removes the client from this one interface only. Its @CoreEvent registrations stay in
        // place.
        set.remove(cli);
    }

    // 往core里面移除监听
    public static void removeClientICoreClient(ICoreClient cli) {

        if (cli == null) {
            return;
        }

        // Removes the client from every interface set, including ones it no longer matches.
        for (Set<ICoreClient> set : clients.values()) {
            set.remove(cli);
        }

    }

    // 往core里面移除监听
    public static void removeClient(Object object) {

        if (object == null) {
            return;
        }

        try {
            if (object instanceof ICoreClient) {
                removeClientICoreClient((ICoreClient) object);
            }

            // Drops the object's annotated registrations and its method table, so it is no longer
            // reached by either path.
            for (CopyOnWriteArraySet<Object> set : coreEvents.values()) {
                set.remove(object);
            }

            coreEventMethods.remove(object);
        } catch (Throwable e) {
            L.error(TAG, "removeClient error! " + e);
        }

    }

    public static void addClient(Object object) {

        if (object == null) {
            L.warn(TAG_EVENT, "Don't give me a null client");
            return;
        }

        if (object instanceof ICoreClient) {
            addClientICoreClient((ICoreClient) object);
        }

        Method[] methods = object.getClass().getMethods();
        for (Method method : methods) {
            CoreEvent coreEvent = method.getAnnotation(CoreEvent.class);
            if (coreEvent == null) {
                continue;
            }
            Class coreClientClass = coreEvent.coreClientClass();
            if (coreClientClass == null) {
                continue;
            }

            // An object with several annotated methods for one class is added to that set once,
            // because the set ignores duplicates.
            addCoreEvents(object, coreClientClass);
            addCoreEventMethodsIfNeeded(object, coreClientClass, method);
        }

    }

    // 完成所有core事件的触发
    public static void notifyClients(Class<? extends ICoreClient> clientClazz, String methodName, Object... args) {
        // Runs before the checks below, because notifyClientsCoreEvents does its own argument
        // checks.
        notifyClientsCoreEvents(clientClazz, methodName, args);

        if (clientClazz == null || methodName == null || methodName.length() == 0) {
            return;
        }

        Set<ICoreClient> clients = getClients(clientClazz);

        if (clients == null) {
            return;
        }

        try {
            // If the method table for this interface was never built, get returns null. The
            // resulting exception is caught and logged at the end.
            Method m = clientMethods.get(clientClazz).get(methodName);

            if (m == null) {
                L.error(TAG, "cannot find client method " + methodName + " for args[" + args.length + "]: "
                        + Arrays.toString(args));
                return;
            }

            if (m.getParameterTypes() == null) {
                L.error(TAG, "cannot find client method  param:" + m.getParameterTypes() + " for args["
                        + args.length + "]: " + Arrays.toString(args));
                return;
            }

            if (m.getParameterTypes().length != args.length) {
                L.error(TAG, "method " + methodName + " param number not matched: method("
                        + m.getParameterTypes().length + "), args(" + args.length + ")");
            } else {
                // All clients of the interface receive the same Method, found on the interface
                // type.
                for (ICoreClient cli : clients) {
                    try {
                        m.invoke(cli, args);
                    } catch (Throwable e) {
                        L.error(TAG, "Notify clients method invoke error.", e);
                    }
                }
            }
        } catch (Throwable e) {
            L.error(TAG, "Notify clients error.", e);
        }
    }

    /**
     * Registers cli under each ICoreClient interface that clazz directly implements, then recurses
     * to the superclass until it reaches null. Only direct interfaces are checked. For example, a
     * class implementing IFoo, where IFoo extends IBar and IBar extends ICoreClient, is filed
     * under IFoo alone and never under IBar.
     */
    @SuppressWarnings("unchecked")
    private static void addClient(ICoreClient cli, Class<?> clazz) {

        if (clazz == null) {
            return;
        }

        Class<?>[] sets = clazz.getInterfaces();
        for (int i = 0; i < sets.length; i++) {
            if (ICoreClient.class.isAssignableFrom(sets[i])) {
                addClient((Class<? extends ICoreClient>) sets[i], cli);
            }
        }
        // 递归
        addClient(cli, clazz.getSuperclass());
    }

    // 可获取analyze对象
    public static <T extends IBaseCore> T getCore(Class<T> tClass) {
        // Delegates to CoreFactory, which creates or looks up the instance.
        return CoreFactory.getCore(tClass);
    }

    /**
     * Callback for notifyClients(class, callback), which lets callers invoke clients with typed
     * code instead of a method name.
     */
    static public interface ICallBack {
        public void onCall(ICoreClient cli);
    }

}
