/*
 * Builds and posts a system notification for an incoming chat message that opens ImChatActivity
 * with extras describing the conversation. A non-zero groupId produces group-chat extras;
 * otherwise single-chat extras name the contact. On Android O and later it first creates a channel
 * and posts a group summary under fixed id 1. Then on every version it posts the message itself
 * under an id taken from the current time. Both notifications are built from one shared builder,
 * so settings applied for the summary carry over to the message unless overridden.
 */
package com.teldatro.im.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.alibaba.fastjson.JSON
import com.teldatro.api.data.AppDataAttach
import com.teldatro.im.R
import com.teldatro.im.activity.ImChatActivity
import com.teldatro.model.im.SessionBean
import com.teldatro.model.im.UsersBean
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import org.json.JSONException
import org.json.JSONObject

/**
 * 通知工具类
 */
object NotificationUtil {

    private val TAG = NotificationUtil::class.java.simpleName

    /**
     * 为会话消息发送通知
     */
    fun sendNotification(sessionBean: SessionBean) {
        KLog.i(TAG, "sendNotification(sessionBean: SessionBean)")
        // Keeps the low 32 bits of the millisecond clock, possibly negative; used as both request
        // code and notification id so each message gets its own PendingIntent and entry.
        val id = System.currentTimeMillis().toInt()
        val intent = Intent(AppDataAttach.getApplicationContext(), ImChatActivity::class.java)
        val bundle = Bundle()
        var title: String? = null
        if (sessionBean.groupId != 0) {
            bundle.putInt("type", 1)
            bundle.putInt("groupId", sessionBean.groupId)
            // For msgType 15 the message body is JSON whose "users" array is checked for the
            // cached user; a match sets sendState.
            if (sessionBean.msgType == 15) {
                try {
                    val objectJson = JSONObject(sessionBean.message)
                    var usersArr = objectJson.optString("users")
                    val usersList = JSON.parseArray(usersArr, UsersBean::class.java)
                    // orEmpty covers a null parse result, leaving no flag set.
                    for (usersBean in usersList.orEmpty()) {
                        val userId = LoginUtils.getCachedUserId()
                        // Ids are compared as strings, since the cached id is a String.
                        if (usersBean.userId.toString() == userId) {
                            bundle.putBoolean("sendState", true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            title = sessionBean.groupName
        } else {
            bundle.putString("name", sessionBean.fromUserName)
            bundle.putInt("type", 0)
            bundle.putBoolean("isCustomService", false)
            bundle.putInt("contactUserId", sessionBean.contactUserId)
            // Overwrites the "name" set from fromUserName, so the contact nickname is what the
            // chat screen receives.
            bundle.putString("name", sessionBean.contactNickName)
            title = sessionBean.contactNickName
        }
        intent.putExtras(bundle)
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code;
        // FLAG_IMMUTABLE keeps its extras fixed.
        val pi = PendingIntent.getActivity(AppDataAttach.getApplicationContext(), id,
                intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = AppDataAttach.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(AppDataAttach.getApplicationContext(),
                "teldatro")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the icon resource id as a string, and setChannelId below uses the
            // same string, so notifications land in this channel rather than "teldatro".
            val channel = NotificationChannel(R.drawable.ic_app_log.toString() + "", "IM",
                    NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = Color.GREEN
            channel.setShowBadge(true)
            manager.createNotificationChannel(channel)
            val notification = builder.setSmallIcon(R.drawable.ic_app_log)
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setGroup("teldatro")
                    .setAutoCancel(true)
                    .setGroupSummary(true)
                    .setContentIntent(pi)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setTicker(AppDataAttach.getApplicationContext().getString(R.string.suspension_notice))
                    .setChannelId(R.drawable.ic_app_log.toString() + "")
                    .build()
            // Reposting under id 1 replaces the previous summary instead of stacking summaries.
            manager.notify(1, notification)
        }
        // Reuses the builder from the summary; setGroupSummary(false) turns this one into a
        // grouped child.
        val notification = builder.setContentTitle(title)
                .setContentText(sessionBean.contactNickName + AppDataAttach.getApplicationContext().getString(R.string.im_send_msg))
                .setGroup("teldatro")
                .setAutoCancel(true)
                .setGroupSummary(false)
                .setShowWhen(true)
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setTicker(AppDataAttach.getApplicationContext().getString(R.string.suspension_notice))
                .setChannelId(R.drawable.ic_app_log.toString() + "")
                .build()
        // The time-based id keeps earlier message notifications visible alongside this one.
        manager.notify(id, notification)
    }
}
