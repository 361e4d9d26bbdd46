/*
 * Reads values out of a fastjson JSONObject. parseJson maps either the whole object or the value
 * under parseKey to a target type, and falls back to a list of dataClass. The other helpers read
 * one key and return null, or 0 for parseTotal, when that key is absent.
 */
package com.oblaria.okhttplib.okhttp.utils

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.platform.Stat
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

object ParseUtils {

    private const val TAG = "ParseUtils"

    @JvmStatic
    fun parseJson(jsonObject: JSONObject?, parseKey: String?, type: Type?, dataClass:Class<*>?): Any? {
        if (jsonObject == null) {
            return null
        }
        // A null or empty parseKey parses the whole object as type.
        return if (TextUtils.isEmpty(parseKey)) {
            JSON.parseObject(jsonObject.toJSONString(), type)
        } else {
            // 取不到对象时按数组解析
            val dataJsonObject = try {
                jsonObject.getJSONObject(parseKey)
            } catch (ex : Exception){
                // When getJSONObject throws, the value is reread as an array and parseJson returns
                // a list of dataClass at once, ignoring type.
                return JSONArray.parseArray(jsonObject.getJSONArray(parseKey).toJSONString(), dataClass)
            }
            if (dataJsonObject == null) {
                null
            } else JSON.parseObject(
                dataJsonObject.toJSONString(),
                type
            )
        }
    }

    @JvmStatic
    fun parseResult(jsonObject: JSONObject, key: String?): String? {
        return if (jsonObject.containsKey(key)){
            jsonObject.getString(key)
        }else {
            null
        }
    }

    @JvmStatic
    fun parseTotal(jsonObject: JSONObject, key: String?): Int {
        return if (jsonObject.containsKey(key)){
            // A present key whose value is null also gives 0.
            jsonObject.getInteger(key) ?: 0
        }else {
            0
        }
    }

    @JvmStatic
    fun parseBoolean(jsonObject: JSONObject, key: String?): Boolean? {
        return if (jsonObject.containsKey(key)){
            jsonObject.getBoolean(key)
        }else {
            null
        }
    }

    @JvmStatic
    fun parseStat(jsonObject: JSONObject): Stat? {
        return if (jsonObject.containsKey("stat")){
            // A stat key holding null gives null rather than an empty Stat.
            jsonObject.getJSONObject("stat")?.let { JSON.parseObject(it.toJSONString(), Stat::class.java) }
        }else {
            null
        }
    }

}
