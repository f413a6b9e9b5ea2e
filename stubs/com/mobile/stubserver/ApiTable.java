// Stand-in for the app's backend (part of StubServer): the server's route table. It reads the
// app's Retrofit interfaces (com.mobile.service.api.**ApiService) the way a backend reads its API
// description: for each path, the GET/POST method and the shape of the data it answers with.
package com.mobile.stubserver;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

final class ApiTable {
    private static final String API_PACKAGE = "com/mobile/service/api";

    /** What an endpoint's data is. */
    enum Shape { LIST, MAP, BOOL, STRING, NUMBER, ANY, OBJECT }

    static final class Endpoint {
        final String path;
        final Shape shape;
        /** false when the answer is not wrapped in {code, message, data}. */
        final boolean enveloped;
        /** The class of the data (for OBJECT: the bean whose fields the answer fills). */
        final Class<?> type;
        /** For LIST: the class of the elements. */
        final Class<?> item;

        Endpoint(String path, Shape shape, boolean enveloped, Class<?> type, Class<?> item) {
            this.path = path;
            this.shape = shape;
            this.enveloped = enveloped;
            this.type = type;
            this.item = item;
        }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();

    Endpoint find(String path) {
        return endpoints.get(path);
    }

    int size() {
        return endpoints.size();
    }

    static ApiTable load(ClassLoader loader) {
        ApiTable table = new ApiTable();
        try {
            Enumeration<URL> roots = loader.getResources(API_PACKAGE);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    table.scanDir(loader, new File(root.toURI()), API_PACKAGE);
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(API_PACKAGE) && name.endsWith("ApiService.class")) {
                            table.add(loader, name);
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("cannot read the API description", e);
        }
        return table;
    }

    private void scanDir(ClassLoader loader, File dir, String prefix) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scanDir(loader, f, prefix + "/" + f.getName());
            } else if (f.getName().endsWith("ApiService.class")) {
                add(loader, prefix + "/" + f.getName());
            }
        }
    }

    private void add(ClassLoader loader, String resource) {
        String className = resource.substring(0, resource.length() - ".class".length()).replace('/', '.');
        Class<?> api;
        try {
            api = Class.forName(className, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return;
        }
        if (!api.isInterface()) {
            return;
        }
        for (Method m : api.getDeclaredMethods()) {
            String path = pathOf(m);
            if (path == null) {
                continue;
            }
            Type answer = answerType(m);
            boolean enveloped = false;
            Type data = answer;
            if (answer instanceof ParameterizedType
                    && ((Class<?>) ((ParameterizedType) answer).getRawType()).getSimpleName().equals("BaseResponse")) {
                enveloped = true;
                data = ((ParameterizedType) answer).getActualTypeArguments()[0];
            }
            Class<?> item = data instanceof ParameterizedType
                    ? rawOf(((ParameterizedType) data).getActualTypeArguments()[0]) : Object.class;
            endpoints.put(path, new Endpoint(path, shapeOf(data), enveloped, rawOf(data), item));
        }
    }

    private static String pathOf(Method m) {
        for (Annotation a : m.getAnnotations()) {
            String type = a.annotationType().getName();
            if (type.equals("retrofit2.http.GET") || type.equals("retrofit2.http.POST")) {
                try {
                    String value = ((String) a.annotationType().getMethod("value").invoke(a)).trim();
                    return value.startsWith("/") ? value : "/" + value;
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** The type inside Call<...>, or the result of a suspend function (its Continuation's type). */
    private static Type answerType(Method m) {
        Type[] params = m.getGenericParameterTypes();
        if (params.length > 0 && params[params.length - 1] instanceof ParameterizedType) {
            ParameterizedType last = (ParameterizedType) params[params.length - 1];
            if (((Class<?>) last.getRawType()).getName().equals("kotlin.coroutines.Continuation")) {
                Type t = last.getActualTypeArguments()[0];
                if (t instanceof WildcardType) {
                    Type[] lower = ((WildcardType) t).getLowerBounds();
                    t = lower.length > 0 ? lower[0] : ((WildcardType) t).getUpperBounds()[0];
                }
                return t;
            }
        }
        Type r = m.getGenericReturnType();
        if (r instanceof ParameterizedType) {
            return ((ParameterizedType) r).getActualTypeArguments()[0];
        }
        return r;
    }

    private static Class<?> rawOf(Type t) {
        while (t instanceof WildcardType) {
            t = ((WildcardType) t).getUpperBounds()[0];
        }
        return t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType()
                : t instanceof Class ? (Class<?>) t : Object.class;
    }

    private static Shape shapeOf(Type t) {
        Class<?> raw = rawOf(t);
        if (Collection.class.isAssignableFrom(raw)) {
            return Shape.LIST;
        }
        if (Map.class.isAssignableFrom(raw)) {
            return Shape.MAP;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return Shape.BOOL;
        }
        if (raw == String.class) {
            return Shape.STRING;
        }
        if (Number.class.isAssignableFrom(raw) || raw.isPrimitive()) {
            return Shape.NUMBER;
        }
        if (raw == Object.class) {
            return Shape.ANY;
        }
        return Shape.OBJECT;
    }
}
