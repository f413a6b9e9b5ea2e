package com.base.ui.mvvm.util

import java.lang.reflect.ParameterizedType

object ClassUtil {
    /**
     * The first type argument given to the nearest generic superclass of obj, such as the VM of
     * MVVMBaseActivity<VM> or the repository of DefaultViewModel<R>.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getClass(obj: Any): Class<T> {
        var cls: Class<*>? = obj.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments[0]
                if (arg is Class<*>) return arg as Class<T>
                if (arg is ParameterizedType) return arg.rawType as Class<T>
            }
            cls = cls.superclass
        }
        throw IllegalStateException("no type argument on " + obj.javaClass)
    }
}
