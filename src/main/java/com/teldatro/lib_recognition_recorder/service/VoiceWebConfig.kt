/*
 * Holds the voice settings from the server in a lazily created singleton, keyed by each item's
 * type. setData must run before any getTypeItem call, because a missing type makes the !! throw.
 */
package com.teldatro.lib_recognition_recorder.service

import com.teldatro.model.voice.VoiceConfigItem
import com.teldatro.model.voice.VoiceContentModel
import java.util.HashMap
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class VoiceWebConfig private constructor() {

    private val configMap: HashMap<String, VoiceConfigItem> = hashMapOf()
    private val webConfigList = mutableListOf<VoiceConfigItem>()

    fun setData(webConfigs: List<VoiceConfigItem>) {
        for (item in webConfigs) {
            // Entries are overwritten by type, so when types are duplicated the last one wins, and
            // types not in the new list are kept.
            configMap[item.type] = item
        }
    }

    fun getData(): List<VoiceConfigItem> {
        // The same list instance is cleared and refilled on every call, so an earlier result
        // changes when getData is called again.
        webConfigList.clear()
        for ((_, value) in configMap) {
            webConfigList.add(value)
        }
        return webConfigList
    }

    fun getTypeItem(type: String): VoiceConfigItem {
        return configMap[type]!!
    }

    fun setTypeData(type: String, item: VoiceContentModel): Unit {
        // A type that is not already present is silently ignored.
        configMap[type]?.content = item
    }

    companion object {
        @JvmStatic
        val instance: VoiceWebConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceWebConfig()
        }


        @JvmStatic
        fun getContentStr(item: VoiceConfigItem): String {
            return item.content.string
        }
        @JvmStatic
        fun getContentVal(item: VoiceConfigItem): Int {
            return item.content.value
        }

        fun getOptional(item: VoiceConfigItem): List<VoiceContentModel> {
            return item.optional
        }

    }
}
