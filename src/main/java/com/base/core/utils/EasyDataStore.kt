/*
 * Stores and reads single typed values in a Preferences DataStore file named "EasyDataStore"
 * through a blocking API over DataStore's coroutine calls. The public getData and putData choose a
 * private typed helper from the runtime type of the passed default or value, so that type decides
 * which typed key is used. Reads and writes are wrapped in runBlocking, so the calling thread
 * waits until they finish.
 */
package com.base.core.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object EasyDataStore {

    /**
     * The preferencesDataStore delegate hands back one cached DataStore for this file name, so
     * every helper below works on the same store whichever Context is passed.
     */
    private val Context.easyDataStore: DataStore<Preferences> by preferencesDataStore(name = "EasyDataStore")

    private fun Context.getDataStore(): DataStore<Preferences> = easyDataStore

    /**
     * first() takes one snapshot of the data flow and stops collecting, and a missing key yields
     * the default; the other getters follow the same pattern.
     */
    private fun getBooleanData(context: Context, key: String, default: Boolean = false) =
        runBlocking {
            return@runBlocking context.getDataStore().data.map { preferences ->
                preferences[booleanPreferencesKey(key)] ?: default
            }.first()
        }

    private fun getDoubleData(context: Context, key: String, default: Double = 0.0) =
        runBlocking {
            return@runBlocking context.getDataStore().data.map { preferences ->
                preferences[doublePreferencesKey(key)] ?: default
            }.first()
        }

    private fun getFloatData(context: Context, key: String, default: Float = 0.0f) =
        runBlocking {
            return@runBlocking context.getDataStore().data.map { preferences ->
                preferences[floatPreferencesKey(key)] ?: default
            }.first()
        }

    private fun getIntData(context: Context, key: String, default: Int = 0) =
        runBlocking {
            return@runBlocking context.getDataStore().data.map { preferences ->
                preferences[intPreferencesKey(key)] ?: default
            }.first()
        }

    private fun getLongData(context: Context, key: String, default: Long = 0L) =
        runBlocking {
            return@runBlocking context.getDataStore().data.map { preferences ->
                preferences[longPreferencesKey(key)] ?: default
            }.first()
        }

    /**
     * A missing key returns the default, and if the default is also null the !! throws
     * NullPointerException; getData only passes non-null String defaults here.
     */
    private fun getStringData(context: Context, key: String, default: String? = null) =
        runBlocking {
            return@runBlocking context.getDataStore().data.map { preferences ->
                preferences[stringPreferencesKey(key)] ?: default
            }.first()!!
        }

    /**
     * Each put runs one edit transaction that sets a single key and returns the resulting
     * Preferences once the change is written.
     */
    private suspend fun putBooleanData(context: Context, key: String, value: Boolean) =
        context.getDataStore().edit { it[booleanPreferencesKey(key)] = value }

    private suspend fun putDoubleData(context: Context, key: String, value: Double) =
        context.getDataStore().edit { it[doublePreferencesKey(key)] = value }

    private suspend fun putFloatData(context: Context, key: String, value: Float) =
        context.getDataStore().edit { it[floatPreferencesKey(key)] = value }

    private suspend fun putIntData(context: Context, key: String, value: Int) =
        context.getDataStore().edit { it[intPreferencesKey(key)] = value }

    private suspend fun putLongData(context: Context, key: String, value: Long) =
        context.getDataStore().edit { it[longPreferencesKey(key)] = value }

    private suspend fun putStringData(context: Context, key: String, value: String) =
        context.getDataStore().edit { it[stringPreferencesKey(key)] = value }

    /**
     * Blocks until every key in the file is removed and returns the now empty snapshot.
     */
    fun clearData(context: Context): Preferences = runBlocking {
        context.getDataStore().edit { it.clear() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(context: Context, key: String, defaultValue: T): T {
        return when (defaultValue) {
            is Int -> getIntData(context, key, defaultValue) as T
            is Long -> getLongData(context, key, defaultValue) as T
            is String -> getStringData(context, key, defaultValue) as T
            is Boolean -> getBooleanData(context, key, defaultValue) as T
            is Float -> getFloatData(context, key, defaultValue) as T
            is Double -> getDoubleData(context, key, defaultValue) as T
            else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
        }
    }

    /**
     * A later read must pass a default of the same type as the value written here. A null or
     * unsupported value throws IllegalArgumentException inside runBlocking, which passes it on to
     * the caller.
     */
    fun <T> putData(context: Context, key: String, value: T) {
        runBlocking {
            when (value) {
                is Int -> {
                    putIntData(context, key, value)
                }
                is Long -> {
                    putLongData(context, key, value)
                }
                is String -> {
                    putStringData(context, key, value)
                }
                is Boolean -> {
                    putBooleanData(context, key, value)
                }
                is Float -> {
                    putFloatData(context, key, value)
                }
                is Double -> {
                    putDoubleData(context, key, value)
                }
                else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
            }
        }
    }

}
