/*
 * Holds a process-wide map of RecordTimeSettingBean entries keyed by string, reached through a
 * singleton that is created on first use.
 */
package com.teldatro.cache

import com.teldatro.model.RecordTimeSettingBean

class RecordTimeSettingCache {
    private val recordTimeSetting: MutableMap<String,RecordTimeSettingBean> = HashMap()


    fun clearData() {
        recordTimeSetting.clear()
    }

    companion object {
        @Volatile
        var recordTimeSettingCache: RecordTimeSettingCache?=null
        @JvmStatic
        fun getInstance(): RecordTimeSettingCache? {
                // The class lock is taken on every call; the instance is made once and then
                // reused.
                synchronized(RecordTimeSettingCache::class.java) {
                    if (recordTimeSettingCache == null) {
                        recordTimeSettingCache = RecordTimeSettingCache()
                    }
                }
                return recordTimeSettingCache
            }
    }

    /**
     * Returns the backing map itself typed as read-only, so readers see later changes, including
     * clearData.
     */
    val recordTimeSettingMap: Map<String,RecordTimeSettingBean>
        get() = recordTimeSetting
}
