package com.teldatro.utils

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import androidx.datastore.preferences.preferencesDataStore
import com.teldatro.api.data.AppDataAttach

private const val TAG = "EasyDataStore"

/**
 * The delegate keeps one DataStore per process for this file name.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "dataStore_data",
    corruptionHandler = ReplaceFileCorruptionHandler { exception ->
        Log.e(TAG, "CRITICAL: DataStore corruption detected! Reverting to empty preferences.", exception)
        //DataStore本地配置文件损坏，打印出错误日志并保存
        try {
            val errorMsg = "CRITICAL: DataStore corruption detected! error=${exception.message}, stackTrace=${exception.stackTraceToString()}"
            // Saving the log is best effort. A failure is only printed, so empty preferences are
            // still returned, dropping every stored value.
            LogSaveUtils.saveLogFile(AppDataAttach.getApplicationContext(), TAG, errorMsg)
        }catch (e : Exception){
            e.printStackTrace()
        }
        // 当 protobuf 解析失败时，返回空的 Preferences 实例
        PreferencesFactory.createEmpty()
    }
)
