/*
 * Stores one fixed Float under a string key in the mutable preferences it is invoked with,
 * replacing any earlier value for that key.
 */
package com.teldatro.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal class PutFloatDataEdit(
    private val key: String,
    private val value: Float
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[floatPreferencesKey(key)] = value
    }

}
