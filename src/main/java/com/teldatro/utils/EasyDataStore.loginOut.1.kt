package com.teldatro.utils

import android.content.Context

import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.CoroutineScope

internal class LoginOutCoroutine(private val appContext: Context) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val store = appContext.dataStore
        // edit suspends until the reset is committed, so the pending entries below are dropped
        // only after the reset values are persisted.
        store.edit(LoginOutPreferencesEdit())

        // Drop pending writes that still hold the reset values
        EasyDataStore.pendingCache.remove("PUSH_INFO_USER_ID", "")
        EasyDataStore.pendingCache.remove("PUSH_INFO_UPLOAD", false)
        EasyDataStore.pendingCache.remove("ds.organization.ower", "")
        EasyDataStore.pendingCache.remove("ds.organization.all", "")
        EasyDataStore.pendingCache.remove("ds.organization.group", "")
        EasyDataStore.pendingCache.remove("MANAGER_RECENTLY_LIST", "")
    }
}
