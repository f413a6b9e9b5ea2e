/*
 * Lists, at runtime, the keys a service class depends on; ServiceMgr starts each of them first and
 * passes them to onStart.
 */
package com.base.core.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务依赖表
 */
@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface IAXService {
    Class<?>[] depend();
}
