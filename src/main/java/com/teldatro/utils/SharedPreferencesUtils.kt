/*
 * Stores and reads key-value settings in Android SharedPreferences. The instance methods all use
 * the file named by the most recent getInstance call, which is held in the shared mPrefsName. So
 * getInstance must run first, and any later call with another name redirects every holder of the
 * singleton. The static getString and setString helpers skip that state and use PREF_NAME or a
 * file name passed in. Typed reads and writes pick their method from the runtime class name of the
 * value or default.
 */
package com.teldatro.utils

import android.content.Context
import android.content.SharedPreferences

import kotlin.jvm.JvmStatic

class SharedPreferencesUtils private constructor() {
    /**
     * The put method is chosen from the boxed class name, so a Kotlin Int arrives as "Integer".
     * Any other type, such as a Double, matches no branch, and apply() commits an empty edit. A
     * null value or null context returns early, so this method cannot delete a key.
     */
    fun setParam(context: Context?, key: String?, value: Any?) {
        if (value == null || context == null) {
            return
        }
        val type = value.javaClass.simpleName
        val sp = context.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        if ("String" == type) {
            editor.putString(key, value as String)
        } else if ("Integer" == type) {
            editor.putInt(key, (value as Int).toInt())
        } else if ("Boolean" == type) {
            editor.putBoolean(key, value as Boolean)
        } else if ("Float" == type) {
            editor.putFloat(key, value as Float)
        } else if ("Long" == type) {
            editor.putLong(key, value as Long)
        }
        editor.apply()
    }

    /**
     * The default's class chooses the getter, so the default must have the same type as the stored
     * value. Android's typed getters throw ClassCastException when the stored value has another
     * type. A null default, a null context or an unsupported type gives null.
     */
    fun getParam(context: Context?, key: String?, defaultObject: Any?): Any? {
        if (defaultObject == null) {
            return null
        }
        val type = defaultObject.javaClass.simpleName
        val sp = context?.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE)
        return if ("String" == type) {
            sp?.getString(key, defaultObject as String?)
        } else if ("Integer" == type) {
            sp?.getInt(key, (defaultObject as Int).toInt())
        } else if ("Boolean" == type) {
            sp?.getBoolean(key, defaultObject as Boolean)
        } else if ("Float" == type) {
            sp?.getFloat(key, (defaultObject as Float).toFloat())
        } else if ("Long" == type) {
            sp?.getLong(key, (defaultObject as Long).toLong())
        } else null
    }

    fun removeParam(context: Context?, key: String?) {
        val sp = context?.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE)
        val editor = sp?.edit()
        editor?.remove(key)
        editor?.apply()
    }


    fun clearSharePrefer(context: Context) {
        val sp = context.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE)
        sp.edit().clear().apply()
    }

    companion object {
        const val PREF_STATISTICS = "PREF_STATISTICS"
        const val PREF_NAME = "mendian"
        private var instance: SharedPreferencesUtils? = null
        private var mPrefsName: String? = null

        @JvmStatic
        @Synchronized
        fun getInstance(prefsName: String?): SharedPreferencesUtils? {
            if (instance == null) {
                instance = SharedPreferencesUtils()
            }
            mPrefsName = prefsName
            return instance
        }

        @JvmStatic
        fun getString(context: Context, key: String?, defauleValue: String?): String {
            val sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            // Returns "" rather than null when the key is missing and the default is null.
            return sp.getString(key, defauleValue) ?: ""
        }

        @JvmStatic
        fun getString(context: Context, name: String?, key: String?, defauleValue: String?): String {
            val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            return sp.getString(key, defauleValue) ?: ""
        }

        @JvmStatic
        fun setString(context: Context, key: String?, defauleValue: String?) {
            val sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            sp.edit().putString(key, defauleValue).apply()
        }

        @JvmStatic
        fun setString(context: Context, name: String?, key: String?, defauleValue: String?) {
            val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            sp.edit().putString(key, defauleValue).apply()
        }
    }
}
