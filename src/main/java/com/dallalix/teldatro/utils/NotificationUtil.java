/*
 * Posts a heads-up notification for an incoming IM message; tapping it opens ImChatActivity for
 * the group or contact. sendNotification builds the chat extras from the SessionBean and wraps
 * them in a PendingIntent. On Android O and later it registers the IM channel and posts a group
 * summary under the fixed id 1 before posting the message itself under a time-based id. Both
 * notifications come from one reused builder and share the same PendingIntent.
 */
package com.dallalix.teldatro.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.dallalix.teldatro.R;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.im.activity.ImChatActivity;
import com.teldatro.model.im.SessionBean;
import com.teldatro.model.im.UsersBean;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUtil {

    private static String TAG="NotificationUtil";

    public static void sendNotification(SessionBean bean) {
        KLog.i(TAG,"sendNotification#${}"+bean.getMessage());
        // The millisecond clock is truncated to int and used as both the PendingIntent request
        // code and the notification id, so separate messages normally get separate entries.
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same code.
        int id = (int) System.currentTimeMillis();

        Intent intent = new Intent(AppDataAttach.getApplicationContext(), ImChatActivity.class);
        Bundle bundle = new Bundle();
        String message = "";
        // A non-zero groupId means a group chat (type 1) titled with the group name. Otherwise the
        // chat is one-to-one (type 0) and titled with the contact nickname.
        if (bean.getGroupId() != 0) {
            bundle.putInt("type", 1);
            bundle.putInt("groupId", bean.getGroupId());
            // For message type 15 the "users" array in the message JSON is scanned. sendState is
            // set when any listed userId equals the cached login user id. Malformed JSON is only
            // logged and leaves sendState unset.
            if (bean.getMsgType() == 15) {
                try {
                    List<UsersBean> userList = (List<UsersBean>) JSON.parseArray(new JSONObject(bean.getMessage()).optString("users"), UsersBean.class);
                    if (userList != null) {
                        for (UsersBean usBean : userList) {
                            if (usBean.getUserId() == Integer.valueOf(LoginUtils.getCachedUserId())) {
                                bundle.putBoolean("sendState", true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            message = bean.getGroupName();
        } else {
            // The later "name" put replaces this from-user name with the contact nickname.
            bundle.putString("name", bean.getFromUserName());
            bundle.putInt("type", 0);
            bundle.putBoolean("isCustomService", false);
            bundle.putInt("contactUserId", bean.getContactUserId());
            bundle.putString("name", bean.getContactNickName());
            message = bean.getContactNickName();
        }
        intent.putExtras(bundle);
        PendingIntent contIntent = PendingIntent.getActivity(AppDataAttach.getApplicationContext(), id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mNorificationManager = (NotificationManager) AppDataAttach.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder2 =
                new NotificationCompat.Builder(AppDataAttach.getApplicationContext(), "teldatro");
        // The summary always uses id 1, so each new message replaces the previous summary rather
        // than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = null;
            String channelId = "2131233183";

            mChannel = new NotificationChannel(channelId, "IM",
                   NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setShowBadge(true);
            mNorificationManager.createNotificationChannel(mChannel);
            Notification notification2 = builder2.setSmallIcon(R.drawable.ic_log)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setGroup("teldatro")
                    .setAutoCancel(true)
                    .setGroupSummary(true)
                    .setContentIntent(contIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setTicker(AppDataAttach.getApplicationContext().getString(R.string.suspension_notice))
                    .setChannelId("2131233183")
                    .build();
            mNorificationManager.notify(1,notification2);
        }



        // builder2 is reused, so settings made above, such as the small icon and style, carry
        // over. setGroupSummary(false) makes this one a child in the "teldatro" group.
        Notification notification = builder2.setContentTitle(message)
                .setContentText(bean.getContactNickName()+AppDataAttach.getApplicationContext().getString(R.string.im_send_msg))
                .setGroup("teldatro")
                .setAutoCancel(true)
                .setGroupSummary(false)
                .setShowWhen(true)
                .setContentIntent(contIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setTicker(AppDataAttach.getApplicationContext().getString(R.string.suspension_notice))
                .setChannelId("2131233183")
                .build();
        // Below Android O only this child notification is posted, with no channel setup and no
        // summary.
        mNorificationManager.notify(id,notification);
    }
}
