package com.lc.media.components.ui.adapter

import android.os.Handler
import android.os.Looper

/**
 * 描述: 录制时长的定时器, 在主线程上计时; onDestory 停止所有未执行的计时任务
 */
class RecordTimerTaskHelper {

    private val handler = Handler(Looper.getMainLooper())

    fun onDestory() {
        handler.removeCallbacksAndMessages(null)
    }
}
