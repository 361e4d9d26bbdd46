package com.teldatro.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Edit block that stores [value] under the string preference key [key].
 */
internal class PutStringDataEditor(
    private val key: String,
    private val value: String
) {
    /**
     * Overwrites any value already stored under this key name; other keys stay untouched.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey(key)] = value
    }
}
