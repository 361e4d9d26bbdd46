/*
 * Stores one fixed Long under a string key in the mutable preferences it is invoked with,
 * replacing any earlier value for that key.
 */
package com.teldatro.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal class PutLongDataEdit(
    private val key: String,
    private val value: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[longPreferencesKey(key)] = value
    }

}
