package com.teldatro.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import com.teldatro.api.data.AppDataAttach
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@SuppressLint("StaticFieldLeak")
object EasyDataStore {

    // Latest preferences seen by the observer
    @Volatile
    private var cachedPreferences: Preferences? = null
    private val isObserving = AtomicBoolean(false) // Ensures single observer

    /**
     * Observes DataStore changes and caches the latest preferences.
     */
    private suspend fun ensureObserver(context: Context) {
        try {
            // collect never returns normally; it suspends for as long as the data flow runs, and
            // each emission replaces the cached snapshot.
            context.dataStore.data.collect { preferences ->
                cachedPreferences = preferences
            }
        } catch (e: Exception) {
            // This catch also receives CancellationException, so cancelling the coroutine is
            // logged and clears the flag too.
            logError(context,"Error observing DataStore", e)
            isObserving.set(false) // Reset observer state
        }
    }

    /**
     * Retrieves a `Boolean` value from the DataStore.
     */
    suspend fun getBooleanData(context: Context, key: String, defaultValue: Boolean): Boolean {
        // first() takes one snapshot and stops collecting. An absent key yields defaultValue.
        return context.dataStore.data.map { preferences ->
            preferences[booleanPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    /**
     * Retrieves a `Float` value from the DataStore.
     */
    suspend fun getFloatData(context: Context, key: String, defaultValue: Float): Float {
        return context.dataStore.data.map { preferences ->
            preferences[floatPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    /**
     * Retrieves a `Double` value from the DataStore.
     */
    suspend fun getDoubleData(context: Context, key: String, defaultValue: Double): Double {
        return context.dataStore.data.map { preferences ->
            preferences[doublePreferencesKey(key)] ?: defaultValue
        }.first()
    }

    /**
     * Clears all data from the DataStore.
     */
    suspend fun clearData() {
        // This uses the application context, so no caller context is needed. edit applies the
        // clear as one transaction, removing every key.
        AppDataAttach.applicationContext.dataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
