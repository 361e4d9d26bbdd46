/*
 * Reacts to system broadcasts delivered to it; only the shutdown broadcast leads to work, where
 * one abnormal-event record is built and handed to the statistics manager for saving.
 */
package com.dallalix.teldatro.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.teldatro.lib_statistic.WdzStatisticManager
import com.teldatro.lib_statistic.entity.AbnormalInfo
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils

class ShutDownBroadReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (Intent.ACTION_SCREEN_ON == action) {
        } else if (Intent.ACTION_SCREEN_OFF == action) {
        } else if (Intent.ACTION_USER_PRESENT == action) {
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
        } else if (Intent.ACTION_SHUTDOWN == intent.action) {
            // The shutdown record carries the fixed event code 9, the latest time string and the
            // battery info read from the receiving context, then is saved through the shared
            // statistics manager instance.
            val info = AbnormalInfo()
            info.event = 9
            info.createTime = DateChangeUtils.getLatestTimeString()
            info.battery = DeviceUtils.getBatteryInfo(context)
            WdzStatisticManager.getInstance().saveAbnormalInfo(context, info)
        } else if (Intent.ACTION_DATE_CHANGED == action) {
        } else if (Intent.ACTION_TIME_CHANGED == action) {
        } else if (Intent.ACTION_TIME_TICK == action) {
        }
    }
}
