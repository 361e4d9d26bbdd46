/*
 * Stores one fixed Boolean under a string key in the mutable preferences it is invoked with,
 * replacing any earlier value for that key.
 */
package com.teldatro.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class PutBooleanDataEdit(
    private val key: String,
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey(key)] = value
    }

}
