/*
 * Supplies key-to-class-name service tables, plus test-mode tables, and receives a callback for
 * each key telling whether it registered.
 */
package com.base.core.service;

import java.util.Map;

public abstract class AbsServiceRegister {
	abstract public Map<Class<?>, String> getServicesMap();
	abstract public Map<Class<?>, String> getTestServicesMap();
	abstract public void onRegisterSuccess(Class<?> key);
	abstract public void onRegisterFail(Class<?> key);

}
