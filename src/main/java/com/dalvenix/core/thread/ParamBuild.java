package com.dalvenix.core.thread;

/**
 * Sizes for the thread pools.
 */
public class ParamBuild {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
