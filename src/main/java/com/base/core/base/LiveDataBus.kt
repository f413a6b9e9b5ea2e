package com.base.core.base

import androidx.lifecycle.MutableLiveData

/**
 * App-wide event bus: one MutableLiveData per key, the same instance for every caller of that key,
 * whatever type it is asked for.
 */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>?): MutableLiveData<T> {
        return bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
    }

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    @JvmName("withType")
    fun <T> with(key: String): MutableLiveData<T> = with(key, null)
}
