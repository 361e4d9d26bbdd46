package com.dallalix.lib_video.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.socks.library.KLog
import com.teldatro.utils.CommonIntentUtils

/**
 * Tapping the "download finished" notification lands here: the saved video (extra "data") is
 * played in the local replay screen.
 */
class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val videoPath = intent.getStringExtra("data")
        KLog.i("NotificationClickReceiver", "onReceive(videoPath:$videoPath)")
        if (!TextUtils.isEmpty(videoPath)) {
            CommonIntentUtils.goToPlayLocalVideo(videoPath)
        }
    }
}
