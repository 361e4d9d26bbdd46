/*
 * Turns a raw push payload string into a BDMessage and a PushCallBackData and hands both to
 * JPushClickHelp.pushMsgClick, reporting failures through ReportErrorUtils. It also inspects
 * running tasks through ActivityManager, both to tell whether this app is in front and to read the
 * class name of the top activity. The three functions share no state.
 */
package com.dallalix.teldatro.push

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.JPushMessage
import com.teldatro.model.ungroup.PushCallBackData
import com.teldatro.utils.ReportErrorUtils
import com.socks.library.KLog

/**
 * <p>
 * 类的作用：推送工具类
 * <p>
 */
object PushUtils {

    private const val TAG = "PushUtils"

    /**
     * <p>
     * 作用：检测推送的字段是否完整，并跳到相应界面
     * @param context 当前上下文
     * @param pushContent 检测的字符串
     */
    @JvmStatic
    fun checkPushContent(context: Context, pushContent: String) {
        try {
            KLog.d(TAG, "**************checkPushContent**************")
            KLog.d(TAG, "pushContent：$pushContent")
            // An empty payload is ignored, and no error is reported.
            if (!TextUtils.isEmpty(pushContent)) {
                var bdMessage: BDMessage? = null
                var pushCallBackData: PushCallBackData? = null
                // 按推送渠道解析推送内容
                when ("common") {
                    "common", "mi", "huawei", "oppo" -> {
                        KLog.d(TAG, pushContent)
                        // The payload is read as a JPushMessage. Its title, content and extras are
                        // copied into a new BDMessage whose content is the same PushCallBackData
                        // that is passed on below.
                        val data: JPushMessage = JSONObject.parseObject(pushContent, JPushMessage::class.java)
                        bdMessage = BDMessage()
                        pushCallBackData = data.n_extras.content
                        bdMessage.content = pushCallBackData
                        bdMessage.title = data.n_title
                        bdMessage.description = data.n_content
                        bdMessage.data = data.n_extras.data
                    }
                    else -> {
                        bdMessage = Gson().fromJson(pushContent, BDMessage::class.java)
                        if (bdMessage == null) return
                        pushCallBackData = bdMessage.content
                    }
                }
                if (pushCallBackData != null) {
                    // true is passed here; the notification-click path in JPushMessageReceiverUtil
                    // passes false.
                    JPushClickHelp.pushMsgClick(context, pushCallBackData, bdMessage, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Each failure is printed and also sent to ReportErrorUtils under the JPUSH tag, with
            // the exception message, or with the exception text when the message is null.
            ReportErrorUtils.postCustomErrorMsg("JPUSH", 2333, e.message ?: e.toString())
        }
    }

    /**
     * 判断应用是否在运行中
     *
     * @param context 上下文
     * @return true:监听的apk在运行中 false：......不在运行中
     */
    @JvmStatic
    fun isAppRunning(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Up to 100 tasks are checked. A task counts only when both its top activity and its base
        // activity belong to this app's package. A task whose top is ours but whose base belongs
        // to another package does not count.
        val list = activityManager.getRunningTasks(100)
        if (list.size > 0) {
            for (info in list) {
                if (info.topActivity?.packageName == context.packageName) {
                    // 注：baseActivity是在栈最底部的activity，也就是launcherActivity
                    if (info.baseActivity?.packageName == context.packageName) {
                        return true
                    }
                }
            }
        }
        return false
    }


    fun getTopActivity(context: Context): String {
        val manager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first task returned is read, and a null top component yields an empty string.
        val runningTaskInfo: List<ActivityManager.RunningTaskInfo> = manager.getRunningTasks(1);
        val cName: ComponentName? = runningTaskInfo.get(0).topActivity;
        return cName?.className ?: ""
    }
}
