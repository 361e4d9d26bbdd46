/*
 * Wraps one shared Gson instance. The Class-based fromJson parses leniently and lets parse errors
 * propagate, while the Type-based one prints the stack trace and returns null on failure.
 */
package com.teldatro.lib_statistic.utils

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.StringReader
import java.lang.reflect.Type

object GsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }

    fun <T> fromJson(json: String?, c: Class<T>?): T {
        val jsonReader = JsonReader(StringReader(json))
        jsonReader.isLenient = true
        return gson.fromJson(jsonReader, c)
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type?): T? {
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
