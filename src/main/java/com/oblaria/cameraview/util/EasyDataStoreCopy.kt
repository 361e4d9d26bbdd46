/*
 * Stores typed settings in an RxJava2 Preferences DataStore file named "dataStore_data" and reads
 * them back. A lazily created singleton builds the store once and keeps it in a companion field
 * that every method uses, so getInstance must run before any read or write; until then writes do
 * nothing and reads return null. writeValue chooses a typed key from the runtime class of the
 * value and schedules an update that copies the current preferences, sets one entry and emits the
 * copy. Each reader builds a key of its own type, so a value should be read back with the same
 * type it was written with.
 */
package com.oblaria.cameraview.util

import android.content.Context

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava2.RxDataStore

import io.reactivex.Single

/**
 * The private constructor leaves getInstance as the only way to build the store, so the shared
 * dataStore field is assigned once.
 */
class EasyDataStoreCopy private constructor(context: Context) {

    private val dataFileName = "dataStore_data"

    init {
        // Uses the application context so the store does not keep a reference to whichever
        // Activity or Service first called getInstance.
        dataStore = RxPreferenceDataStoreBuilder(context.applicationContext, dataFileName).build()

    }

    companion object {
        @Volatile
        private var instance: EasyDataStoreCopy? = null

        private var dataStore: RxDataStore<Preferences>? = null
        /**
         * Double-checked locking: the first check skips the lock once the instance exists, and the
         * second stops two threads from both constructing it. Only the context from the first call
         * is used; later contexts are ignored.
         */
        fun getInstance(context: Context): EasyDataStoreCopy? {
            if (instance == null) {
                synchronized(EasyDataStoreCopy::class.java) {
                    if (instance == null) {
                        instance = EasyDataStoreCopy(context)
                    }
                }
            }
            return instance
        }
    }

    /**
     * value.javaClass is the boxed Java class, so the branches compare against javaObjectType. For
     * example, writeValue("zoom", 3) matches Integer and stores an Int key, while a Short value
     * reaches the else branch and throws IllegalStateException. A null strKey throws at the !!.
     * The update runs asynchronously and this method returns before it is persisted.
     */
    fun writeValue(strKey: String?, value: Any) {

        // 按值的类型选择对应的key，不支持的类型直接抛出异常
        when (value.javaClass) {
            Int::class.javaObjectType -> {
                val easyDateInt: Preferences.Key<Int> = intPreferencesKey(strKey!!)
                // Preferences is immutable, so the lambda copies it with toMutablePreferences,
                // sets the entry and emits the copy, which becomes the stored data.
                dataStore?.updateDataAsync { t ->
                    val modify: MutablePreferences = t.toMutablePreferences()
                    modify[easyDateInt] = value as Int
                    Single.just(modify)
                }
                return
            }
            String::class.java -> {
                val easyDateStr: Preferences.Key<String> = stringPreferencesKey(strKey!!)
                dataStore?.updateDataAsync { t ->
                    val modify = t.toMutablePreferences()
                    modify[easyDateStr] = value as String
                    Single.just(modify)
                }
                return
            }
            Boolean::class.javaObjectType -> {
                val easyDateBool: Preferences.Key<Boolean> = booleanPreferencesKey(strKey!!)
                dataStore?.updateDataAsync { t ->
                    val modify = t.toMutablePreferences()
                    modify[easyDateBool] = value as Boolean
                    Single.just(modify)
                }
                return
            }
            Double::class.javaObjectType -> {
                val easyDateDouble: Preferences.Key<Double> = doublePreferencesKey(strKey!!)
                dataStore?.updateDataAsync { t ->
                    val modify = t.toMutablePreferences()
                    modify[easyDateDouble] = value as Double
                    Single.just(modify)
                }
                return
            }
            Float::class.javaObjectType -> {
                val easyDateFloat: Preferences.Key<Float> = floatPreferencesKey(strKey!!)
                dataStore?.updateDataAsync { t ->
                    val modify = t.toMutablePreferences()
                    modify[easyDateFloat] = value as Float
                    Single.just(modify)
                }
                return
            }
            Long::class.javaObjectType -> {
                val easyDataLong: Preferences.Key<Long> = longPreferencesKey(strKey!!)
                dataStore?.updateDataAsync { t ->
                    val modify = t.toMutablePreferences()
                    modify[easyDataLong] = value as Long
                    Single.just(modify)
                }
            }
            else -> throw IllegalStateException("Unexpected value: $value")

        }
    }

    /**
     * blockingFirst holds the calling thread until the store emits its current snapshot. The
     * method returns null when the key is absent or the store was never built.
     */
    fun readValueBackStr(strKey: String?): String? {
        val easyDateStr: Preferences.Key<String> = stringPreferencesKey(strKey!!)
        val data = dataStore?.data()?.blockingFirst()
        return data?.get(easyDateStr)
    }

    fun readValueBackInteger(strKey: String?): Int? {
        val easyDateInt: Preferences.Key<Int> = intPreferencesKey(strKey!!)
        val data = dataStore?.data()?.blockingFirst()
        return data?.get(easyDateInt)
    }

    fun readValueBackBoolean(strKey: String?): Boolean? {
        val easyDateBool: Preferences.Key<Boolean> = booleanPreferencesKey(strKey!!)
        val data = dataStore?.data()?.blockingFirst()
        return data?.get(easyDateBool)
    }

    fun readValueBackFloat(strKey: String?): Float? {
        val easyDateFloat: Preferences.Key<Float> = floatPreferencesKey(strKey!!)
        val data = dataStore?.data()?.blockingFirst()
        return data?.get(easyDateFloat)
    }

    fun readValueBackDouble(strKey: String?): Double? {
        val easyDateDouble: Preferences.Key<Double> = doublePreferencesKey(strKey!!)
        val data = dataStore?.data()?.blockingFirst()
        return data?.get(easyDateDouble)
    }

    fun readValueBackLong(strKey: String?): Long? {
        val easyDataLong: Preferences.Key<Long> = longPreferencesKey(strKey!!)
        val data = dataStore?.data()?.blockingFirst()
        return data?.get(easyDataLong)
    }
}
