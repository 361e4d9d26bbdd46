package com.teldatro.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Overwrites each login-bound key with an empty string or false instead of removing it, so these
 * keys stay present after logout.
 */
internal class LoginOutPreferencesEdit : suspend MutablePreferences.() -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("PUSH_INFO_USER_ID")] = ""
        preferences[booleanPreferencesKey("PUSH_INFO_UPLOAD")] = false
        preferences[stringPreferencesKey("ds.organization.ower")] = ""
        preferences[stringPreferencesKey("ds.organization.all")] = ""
        preferences[stringPreferencesKey("ds.organization.group")] = ""
        preferences[stringPreferencesKey("MANAGER_RECENTLY_LIST")] = ""
    }
}
