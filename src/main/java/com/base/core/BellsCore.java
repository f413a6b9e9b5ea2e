package com.base.core;

/**
 * App version and current language that go with every IM request; BaseApp.init sets the version,
 * BasicConfig.setLanguage the language.
 */
public class BellsCore {
    public static String sVersion = "";
    public static String sLanguage = "";
}
