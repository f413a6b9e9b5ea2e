package com.base.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.base.ui";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "1.1.0";
}
