/*
 * Keeps process-wide start-up settings in one shared INSTANCE with plain getters and setters.
 * Setting the language also copies it into BellsCore.sLanguage, so both places hold the same
 * value. Every field stays null or false until its setter runs.
 */
package com.pelridor.xchat_framework.util.config;

import android.content.Context;

import com.base.core.BellsCore;

/**
 * App-wide basics set at start-up: application context, debug flag, language, country and the
 * device id used as oaid.
 */
public class BasicConfig {
    public static final BasicConfig INSTANCE = new BasicConfig();

    private Context appContext;
    private boolean debuggable;
    private String language;
    private String country;
    private String oaid;

    /**
     * Being private, the constructor leaves INSTANCE as the only object of this class.
     */
    private BasicConfig() {
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        // Mirrors the language into BellsCore, so code that reads sLanguage sees the new value as
        // well.
        BellsCore.sLanguage = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
