/*
 * Saves one value through EasyDataStore, picking the typed put call from the value's runtime type,
 * then removes the key and value pair from EasyDataStore.pendingCache. The pair is removed whether
 * the save succeeds or throws, so a failed write is logged and not retried.
 */
package com.teldatro.utils

import android.content.Context
import android.util.Log

import kotlinx.coroutines.CoroutineScope

import org.json.JSONException

internal class PutDataCoroutine(
    private val value: Any?,
    private val appContext: Context,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            when (value) {
                is Int -> EasyDataStore.putIntData(appContext, key, value)
                is Long -> EasyDataStore.putLongData(appContext, key, value)
                is String -> EasyDataStore.putStringData(appContext, key, value)
                is Boolean -> EasyDataStore.putBooleanData(appContext, key, value)
                is Float -> EasyDataStore.putFloatData(appContext, key, value)
                is Double -> EasyDataStore.putDoubleData(appContext, key, value)
                else -> throw JSONException("This type cannot be saved to the Data Store")
            }

            if (value != null) {
                EasyDataStore.pendingCache.remove(key, value)
            }
        } catch (e: Exception) {
            Log.w("EasyDataStore", "Failed to save data for key: $key, value: $value, error=$e")
            if (value != null) {
                EasyDataStore.pendingCache.remove(key, value)
            }
        }
    }
}
