/*
 * Stores one fixed Int under a string key in the mutable preferences it is invoked with, replacing
 * any earlier value for that key.
 */
package com.teldatro.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class PutIntDataEdit(
    private val key: String,
    private val value: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey(key)] = value
    }

}
