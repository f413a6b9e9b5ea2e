/*
 * Single-method contract that accepts any event object for dispatch.
 */
package com.base.core.service;

/**
 * 事件分发
 */
public interface IXEventDispatcher {
	void dispatch(Object event);
}
