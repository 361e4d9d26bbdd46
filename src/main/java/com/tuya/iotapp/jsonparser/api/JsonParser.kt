package com.tuya.iotapp.jsonparser.api

import com.alibaba.fastjson.JSON

/**
 * JSON reading and writing of the IoT cloud layer (fastjson).
 */
object JsonParser {

    @JvmStatic
    fun <T> parseAny(json: String?, clazz: Class<T>): T {
        return JSON.parseObject(json, clazz)
    }

    @JvmStatic
    fun <T> parseList(json: String?, clazz: Class<T>): List<T> {
        return JSON.parseArray(json, clazz) ?: ArrayList()
    }

    @JvmStatic
    fun toJsonString(any: Any?): String {
        return JSON.toJSONString(any)
    }

    /**
     * The cloud writes keys in snake case ("access_token"); the beans are camel case: every
     * "_x" inside a quoted key becomes "X".
     */
    @JvmStatic
    fun convertUnderLineToHump(json: String): String {
        val keyRegex = Regex("\"([A-Za-z0-9]+(?:_[A-Za-z0-9]+)+)\"\\s*:")
        return keyRegex.replace(json) { match ->
            val key = match.groupValues[1].split('_').filter { it.isNotEmpty() }
                .mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercaseChar() } }
                .joinToString("")
            "\"$key\":"
        }
    }
}
