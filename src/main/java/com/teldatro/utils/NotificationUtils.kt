/*
 * Builds notifications on one fixed channel, using a ContextWrapper for system-service and
 * application-context access. createNotificationChannel registers a low-importance channel with
 * vibration and lights off, and only on API 26 or higher. getChannelNotification and
 * getNotification_25 return unbuilt builders, one tied to the channel and one without a channel.
 * Callers are expected to create the channel first, pick the builder that matches the device's API
 * level, and post through getManager.
 */
package com.teldatro.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.core.app.NotificationCompat
import com.teldatro.lib_common.R
import com.socks.library.KLog

class NotificationUtils(context: Context) : ContextWrapper(context) {
    val TAG: String = NotificationUtils::class.java.simpleName
    private var mNotifyManager: NotificationManager? = null
    private var oBuilder: Notification.Builder? = null
    private var lowBuilder: NotificationCompat.Builder? = null

    companion object {
        /**
         * The same id is used to create the channel and to bind builders to it, so changing it in
         * one place only would orphan notifications.
         */
        const val id = "teldatro"  //渠道ID
        const val name = "wandianzhang" //渠道名称
    }

    /**
     * 创建一个渠道
     */
    fun createNotificationChannel() {
        // Channels exist only from API 26, so on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建渠道
            val mChannel = NotificationChannel(id,
                    name, NotificationManager.IMPORTANCE_LOW)
            // 关闭震动
            mChannel.enableVibration(false)
            // 设置震动模式
            mChannel.vibrationPattern = longArrayOf(0)
            // 设置是否显示通知指示灯
            mChannel.enableLights(false)

            // 最后在notificationmanager中创建该通知渠道
            getManager()!!.createNotificationChannel(mChannel)
        }
    }

    /**
     * Looks up the NotificationManager once and caches it in mNotifyManager, so later calls reuse
     * the same instance.
     */
    fun getManager(): NotificationManager? {
        if (mNotifyManager == null) {
            mNotifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return mNotifyManager
    }

    /**
     * 获取通知
     *
     * @return notification
     */
    fun getChannelNotification(title: String?, content: String?): Notification.Builder {
        // The two-argument Notification.Builder constructor is available only from API 26, so this
        // builder suits devices where the channel was created.
        return Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_app_log)
                .setAutoCancel(true)
    }

    //7.1以下
    fun getNotification_25(title: String?, content: String?): NotificationCompat.Builder {
        KLog.i(TAG, "getNotification_25()~")
        // NotificationCompat.Builder with no channel id is the path for older devices.
        // setAutoCancel removes the notification once it is tapped.
        return NotificationCompat.Builder(applicationContext)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_app_log)
                .setAutoCancel(true)
    }
}
