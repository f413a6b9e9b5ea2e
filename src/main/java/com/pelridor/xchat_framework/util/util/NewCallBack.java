package com.pelridor.xchat_framework.util.util;

/**
 * Result callback type of TempCallback.ITempCallback.getShuMeiMonitor.
 */
public interface NewCallBack {
}
