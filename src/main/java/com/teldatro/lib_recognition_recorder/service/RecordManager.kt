/*
 * Forwards initialisation, start, stop and listener registration to RecordService, passing along
 * the Application stored by init. init must be called first: context is lateinit, so start or stop
 * before init throws UninitializedPropertyAccessException. Listener setters pass the listener
 * straight through, and null is forwarded as given.
 */
package com.teldatro.lib_recognition_recorder.service

import android.app.Application
import com.teldatro.lib_recognition_recorder.listener.RecordStateListener
import com.teldatro.lib_recognition_recorder.listener.RecordTimeListener
import com.socks.library.KLog

/**
 * 录制管理者
 */

class RecordManager private constructor() {

    private lateinit var context: Application

    fun init(application: Application) {
        this.context = application
        RecordService.init(context)
    }

    /**
     * 开始录制
     */
    fun start(){
        KLog.i(TAG, "start...")
        RecordService.startRecording(context)
    }


    /**
     * 停止录制
     */
    fun stop(){
        RecordService.stopRecording(context)
    }


    /**
     * 录制状态监听者
     */
    fun setRecordStateListener(listener: RecordStateListener?){
        RecordService.setRecordStateListener(listener)
    }

    /**
     * 录制时间监听者
     */
    fun setRecordTimeListener(recordTimeListener: RecordTimeListener?){
        RecordService.setRecordTimeListener(recordTimeListener)
    }


    companion object {

        private val TAG = RecordManager::class.java.simpleName

        /**
         * Single lazily created instance behind a private constructor.
         */
        @JvmStatic
        val instance: RecordManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RecordManager()
        }

    }
}
