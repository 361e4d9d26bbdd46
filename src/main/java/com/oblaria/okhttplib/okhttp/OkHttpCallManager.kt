/*
 * Keeps one process-wide registry of OkHttp calls keyed by request URL, plus an integer tag for
 * each URL. Both maps are concurrent, and the single instance is built lazily through the instance
 * getter. Calls and tags are stored and removed separately, so a caller must clear each map on its
 * own. An empty URL is ignored by every add, get and remove.
 */
package com.oblaria.okhttplib.okhttp

import android.text.TextUtils
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call

/**
 *Manage Okhttp Send Call
 */
class OkHttpCallManager private constructor() {
    private val callMap: MutableMap<String, Call>?
    private val callTagMap: MutableMap<String, Int>?


    init {
        callMap = ConcurrentHashMap()
        callTagMap = ConcurrentHashMap()
    }

    /**
     * AddRequest Call
     * @param url   RequestUrl
     * @param call  Call
     */
    fun addCall(url: String, call: Call?) {
        if (call != null && !TextUtils.isEmpty(url)) {
            // A second call for the same URL replaces the first in the map without cancelling it.
            callMap!![url] = call
        }
    }

    /**
     * GetRequest Call
     * @param url RequestUrl
     */
     fun getCall(url: String): Call? {
        return when {
            !TextUtils.isEmpty(url) -> {
                callMap!![url]
            }
            else -> {
                null
            }
        }
    }

    /**
     * Remove Request Call
     * @param url RequestUrl
     */
     fun removeCall(url: String) {
        if (!TextUtils.isEmpty(url)) {
            callMap!!.remove(url)
        }
    }

    /**
     * Clear All Request Call
     */
     fun clearCall() {
        // Removing from a ConcurrentHashMap while iterating over it does not throw
        // ConcurrentModificationException, so each entry is cancelled and dropped in one pass.
        val it = callMap!!.entries.iterator()
        var entry: Map.Entry<String, Call>
        var outerKey: String
        var call: Call?
        while (it.hasNext()) {
            entry = it.next()
            outerKey = entry.key
            call = entry.value
            call?.cancel()
            callMap.remove(outerKey)
        }
    }

    /**
     * Add Request Call Tag
     * @param url RequestUrl
     * @param tag   Tag
     */
     fun addCallTag(url: String, tag: Int) {
        if (!TextUtils.isEmpty(url)) {
            callTagMap!![url] = tag
        }
    }

    /**
     * Get Request Call Tag
     */
    fun getCallTag(url: String): Int? {
        return when {
            !TextUtils.isEmpty(url) -> {
                callTagMap!![url]
            }
            else -> {
                null
            }
        }
    }

    /**
     * Remove Request Call Tag
     */
    fun removeCallTag(url: String) {
        if (!TextUtils.isEmpty(url) && callTagMap!!.containsKey(url)) {
            callTagMap.remove(url)
        }
    }

    /**
     * Clear Request Call Tag
     */
    fun clearCallTag() {
        // Only tags are dropped here; stored calls are neither cancelled nor removed.
        callTagMap!!.clear()
    }

    companion object {

        @Volatile
        private var mOkHttpCallManager: OkHttpCallManager? = null

        val instance: OkHttpCallManager
            get() {
                // The volatile field and the second null check inside the lock mean only one
                // thread creates the instance.
                if (mOkHttpCallManager == null) {
                    synchronized(OkHttpCallManager::class.java) {
                        if (mOkHttpCallManager == null) {
                            mOkHttpCallManager = OkHttpCallManager()
                        }
                    }
                }
                return mOkHttpCallManager!!
            }
    }
}
