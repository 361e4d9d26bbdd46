/*
 * Handles JPush notifications when they arrive and when the user taps them. On arrival, the extras
 * JSON is parsed into a PushCallBackData, and its integer type picks one reaction: saving a flag
 * in EasyDataStore, posting an EventBus event so an open screen refreshes, or speaking a
 * sales-order alert aloud. On tap, the same parsing runs and both parsed objects go to
 * JPushClickHelp.pushMsgClick. Callers reach one shared instance through the companion's instance
 * getter.
 */
package com.dallalix.teldatro.push

import android.content.Context
import android.text.TextUtils

import cn.jpush.android.api.NotificationMessage

import com.alibaba.fastjson.JSONObject
import com.baidu.tts.sample.util.SpeechUtil
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.event.HandCaptureRefreshEvent
import com.dallalix.teldatro.event.HandOverEvent
import com.teldatro.event.ResetPwdEvent
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.saleorder.SaleOrderPushMessage
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.PushCallBackData
import com.teldatro.model.ungroup.PushCallBackForVoicePlayData
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus

/****
 *
 *
 * 极光推送 消息接收器
 *
 *
 *
 */
class JPushMessageReceiverUtil private constructor() {
    private val TAG = "JPushMessageReceiverUtil"

    /****
     * 收到通知
     *
     *
     * @param context
     * @param notificationMessage
     */
    fun onNotificationMessageArrived(context: Context?, notificationMessage: NotificationMessage) {
        try {
            // The name returned by getForwardActivityName is compared case-insensitively below to
            // decide which refresh events to post.
            val manager: BaseAppManager = BaseAppManager.getInstance()!!
            val forwardName = manager.getForwardActivityName()
            // notificationExtras is read as a PushCallBackForVoicePlayData and only its content is
            // kept. The type of that content drives the when below. Its jsonStr, when non-empty,
            // holds a nested BDMessage; otherwise bdMessage stays null.
            val extraData: PushCallBackData = JSONObject.parseObject(notificationMessage.notificationExtras, PushCallBackForVoicePlayData::class.java).content
            var bdMessage: BDMessage? = null
            if (!TextUtils.isEmpty(extraData.jsonStr)) {
                bdMessage = JSONObject.parseObject(extraData.jsonStr, BDMessage::class.java)
            }

            KLog.d(TAG, "notificationExtras：" + notificationMessage.notificationExtras)

            // Types with no branch here are ignored.
            when (extraData.type) {
                // Types 26, 27 and 28 each store true under their own EasyDataStore key, and
                // nothing is shown.
                26 -> {
                    EasyDataStore.putData(BaseApplication.getContext(), "RECEIVE_PUSH_NEED_I_APPORVE_MSG", true)
                }
                27 -> {//审批通过
                    EasyDataStore.putData(BaseApplication.getContext(), "RECEIVE_PUSH_PASSED_MSG", true)
                }
                28 -> {
                    EasyDataStore.putData(BaseApplication.getContext(), "RECEIVE_PUSH_REFUSED_MSG", true)
                }
                // The notification body is passed as the second ResetPwdEvent argument, with an
                // empty string as the first.
                6 -> {
                    val notificationContent = notificationMessage.notificationContent
                    EventBus.getDefault().post(ResetPwdEvent("", notificationContent!!))
                }
                // The event is posted only while the app runs and the forward activity is
                // ProblemChangeActivity, so other screens get no refresh.
                4, 5, 8, 13 -> {
                    if (ServiceUtils.isAppRunning(context) && forwardName.equals("ProblemChangeActivity", true)) {
                        //发送event告诉整改页面需要刷新数据
                        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
                    }
                }
                // Unlike type 17, these two types post HandOverEvent whatever screen is in front.
                29, 32 -> {
                    if (ServiceUtils.isAppRunning(context)) {
                        EventBus.getDefault().post(HandOverEvent())
                    }
                }
                17 -> {
                    if (ServiceUtils.isAppRunning(context)) {
                        if (forwardName.equals("HandOverActivity", true)) {
                            //发送event告诉交接班页面需要刷新数据
                            EventBus.getDefault().post(HandOverEvent())
                        }
                    }
                }
                10 -> {
                    if (ServiceUtils.isAppRunning(context)) {
                        if (forwardName.equals("HandCaptureActivity", true)) {
                            EventBus.getDefault().post(HandCaptureRefreshEvent())
                        }
                    }
                }
                // This branch needs the nested BDMessage. With an empty jsonStr, bdMessage is
                // null, so the !! throws and the outer catch drops the message.
                48 -> {//销售管家首页
                    val saleOrderPushMessage: SaleOrderPushMessage = GsonUtils.fromJson(bdMessage!!.content.taskJson, SaleOrderPushMessage::class.java)
                    //语音
                    if (saleOrderPushMessage.openVoice == 1) {
                        // If speaking fails, SpeechUtil is re-initialised through initParam, and
                        // the alert is not spoken again.
                        try {
                            if (!StringUtils.isBlank(saleOrderPushMessage.alert)) {
                                SpeechUtil.getInstance(context).speak(saleOrderPushMessage.alert)
                            }
                        } catch (e: Exception) {
                            SpeechUtil.getInstance(context).initParam()

                        }

                    }
                }
                else -> {
                }

            }
        } catch (e1: Exception) {
            // Any parse or null failure in the branches above is only printed, and the
            // notification is otherwise ignored.
            e1.printStackTrace()
        }

    }


    /***
     *
     *
     * 用户点击打开了通知
     *
     *
     *
     * @param context
     * @param notificationMessage
     */
    fun onNotificationMessageClicked(context: Context, notificationMessage: NotificationMessage) {
        try {
            KLog.d(TAG, "[onNotificationMessageClicked] 用户点击打开了通知")
            KLog.d(TAG, "通知内容：" + notificationMessage.notificationExtras)
            // The extras are parsed the same way as on arrival. The false passed to pushMsgClick
            // here differs from the true that PushUtils.checkPushContent passes.
            val extraData: PushCallBackData = JSONObject.parseObject(notificationMessage.notificationExtras, PushCallBackForVoicePlayData::class.java).content
            var bdMessage: BDMessage? = null
            if (!TextUtils.isEmpty(extraData.jsonStr)) {
                bdMessage = JSONObject.parseObject(extraData.jsonStr, BDMessage::class.java)
            }
            JPushClickHelp.pushMsgClick(context, extraData, bdMessage, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    companion object {
        private val HANDOVER_BOOK_ID = "HANDOVER_BOOK_ID"


        /**
         * 单例模式
         */
        @JvmStatic
        val instance: JPushMessageReceiverUtil?
            get() {
                // The lock on the class is taken on every access, so concurrent first calls create
                // only one instance, and every call returns that same object.
                synchronized(JPushMessageReceiverUtil::class.java) {
                    if (mJPushMessageReceiver == null) {
                        mJPushMessageReceiver = JPushMessageReceiverUtil()
                    }
                }
                return mJPushMessageReceiver
            }

        /**
         * 单例模式
         */
        @Volatile
        private var mJPushMessageReceiver: JPushMessageReceiverUtil? = null
    }
}
