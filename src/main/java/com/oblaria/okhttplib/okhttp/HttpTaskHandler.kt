package com.oblaria.okhttplib.okhttp

import java.util.concurrent.ConcurrentHashMap

/**
 * Manage NetworkTask
 */
class HttpTaskHandler private constructor() {
    /**
     * Maps a request URL to the set of task names registered under it. Duplicate task names for
     * one URL collapse into a single entry.
     */
    private val mHttpTaskMap: MutableMap<String, MutableSet<String>>?

    init {
        mHttpTaskMap = ConcurrentHashMap()
    }

    /**
     * Remove NetworkTask by Url
     * @param key RequestUrl
     */
    @Synchronized
    fun removeTask(key: String) {
        // Drops every task for the URL at once; an unknown URL is a no-op.
        if (mHttpTaskMap!!.containsKey(key)) {
            mHttpTaskMap.remove(key)
        }
    }

    /**
     * Add NetworkTask
     * @param key RequestUrl
     * @param task Task
     */
    @Synchronized
    fun addTask(key: String, task: String) {
        // The first task for a URL creates its set. Later tasks are added to that set.
        if (mHttpTaskMap!!.containsKey(key)) {
            val keySet = mHttpTaskMap[key]
            keySet!!.add(task)
            mHttpTaskMap[key] = keySet
        } else {
            val keySet = HashSet<String>()
            keySet.add(task)
            mHttpTaskMap[key] = keySet
        }
    }

    /**
     * Whether NetworkTask contains request Url
     * @param key RequestUrl
     */
    operator fun contains(key: String): Boolean {
        // Stays true until removeTask is called for the URL, however many tasks were added.
        return mHttpTaskMap!!.containsKey(key)
    }

    companion object {

        /**
         * Volatile plus the second null check inside the lock keeps two threads from creating
         * separate instances.
         */
        @Volatile
        private var mHttpTaskHandler: HttpTaskHandler? = null

        /**
         * Callers (Java and Kotlin) reach this as HttpTaskHandler.getInstance().
         */
        @JvmStatic
        fun getInstance(): HttpTaskHandler {
            if (mHttpTaskHandler == null) {
                synchronized(HttpTaskHandler::class.java) {
                    if (mHttpTaskHandler == null) {
                        mHttpTaskHandler = HttpTaskHandler()
                    }
                }
            }
            return mHttpTaskHandler!!
        }
    }

}
