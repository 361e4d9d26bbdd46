package com.teldatro.lib_statistic.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 读写工具：每个文件名一个实例，不传文件名时用默认文件。
 */
class SPUtils private constructor(context: Context, spName: String) {

    private val sp: SharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)

    fun put(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    /** 未保存过时返回 null */
    fun getString(key: String): String? {
        return sp.getString(key, null)
    }

    fun getString(key: String, defaultValue: String): String {
        return sp.getString(key, defaultValue) ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sp.getInt(key, defaultValue)
    }

    fun clear() {
        sp.edit().clear().apply()
    }

    companion object {
        private const val DEFAULT_SP_NAME = "spUtils"
        private val spMap = HashMap<String, SPUtils>()

        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun getInstance(context: Context, spName: String = DEFAULT_SP_NAME): SPUtils {
            return spMap.getOrPut(spName) { SPUtils(context.applicationContext ?: context, spName) }
        }
    }
}
