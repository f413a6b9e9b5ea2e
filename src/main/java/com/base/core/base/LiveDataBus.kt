package com.base.core.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide event bus: one MutableLiveData per key, the same instance for every caller of that key,
 * whatever type it is asked for. Keys carry events: an observer gets the values set after it
 * subscribed, not the one the key held before (`value` still reads the last one).
 */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>?): MutableLiveData<T> {
        return bus.getOrPut(key) { BusLiveData() } as MutableLiveData<T>
    }

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    @JvmName("withType")
    fun <T> with(key: String): MutableLiveData<T> = with(key, null)

    /** Counts the values set; each subscription forwards only values newer than it. */
    private class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0
        private val wrappers = ArrayList<Wrapper>()

        private inner class Wrapper(val observer: Observer<in T>) : Observer<T> {
            private val start = version
            override fun onChanged(t: T) {
                if (version != start) observer.onChanged(t)
            }
        }

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, Wrapper(observer).also { wrappers.add(it) })
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(Wrapper(observer).also { wrappers.add(it) })
        }

        override fun removeObserver(observer: Observer<in T>) {
            val gone = wrappers.filter { it === observer || it.observer === observer }
            wrappers.removeAll(gone)
            gone.forEach { super.removeObserver(it) }
        }
    }
}
