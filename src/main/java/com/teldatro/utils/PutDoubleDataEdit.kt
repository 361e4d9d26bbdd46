/*
 * Stores one fixed Double under a string key in the mutable preferences it is invoked with,
 * replacing any earlier value for that key.
 */
package com.teldatro.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

internal class PutDoubleDataEdit(
    private val key: String,
    private val value: Double
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[doublePreferencesKey(key)] = value
    }

}
