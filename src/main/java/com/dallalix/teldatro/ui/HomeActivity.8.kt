package com.dallalix.teldatro.ui

import android.os.Build
import android.os.Message
import cn.jpush.android.api.JPushInterface
import com.baidu.tts.sample.util.SpeechUtil
import com.igexin.sdk.PushManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.ADMsgGetEvent
import com.dallalix.teldatro.event.MsgUpdateEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.push.JPushMessageUtil
import com.dallalix.teldatro.push.PushUtils
import com.dallalix.teldatro.push.RemindDialogQueue
import com.dallalix.teldatro.push.TagAliasOperatorHelper
import com.dallalix.teldatro.push.VoiceQueuePlayer
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.event.CommonNoticeEvent
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.model.ungroup.MemberShipRemindModel
import com.teldatro.result.ScreenPop
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GlobalNotices
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Home screen: handles incoming websocket and push update events,
 * sets up push aliases and tags, and refreshes the app badge count.
 */
class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView,
        UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {

    /**
     * 注册推送的剩余重试次数
     */
    private var MAXREGISTPUSH = 0
    /**
     * 是否强制更新
     */
    private var forceUpdate: Boolean = false
    /**
     * 未读消息数量
     */
    private var numMsg: Int = 0
    /**
     * 未完成任务数量
     */
    private var numTodo: Int = 0
    /**
     * 消息弹出列表
     */
    private val msgPopList: MutableList<ScreenPop> = ArrayList()
    private var remindDialogQueue: RemindDialogQueue? = null
    private var taskPlayer: VoiceQueuePlayer? = null
    /**
     * 用户的推送渠道
     */
    private var userPushChannel: Int = 0
    private var alias: String? = null
    private var apiKey: String? = null
    private var pushType: String? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent?) {
        if (event == null) {
            return
        }
        try {
            KLog.i("HomeActivity", "inThread(WebSocketMessageEvent event) type:" + event.result?.msgType)
            when (event.result?.msgType) {
                141 -> {
                    //刷新工作台数据
                    msgPopList.clear()
                    presenter?.getHomeAnnounce()
                    return
                }

                5101 -> {
                    //更新审批数量
                    presenter?.getApproveWorkbenchUnreadCount()
                    return
                }

                5002 -> {
                    val title = event.result.msg.content
                    val showClose = event.result.msg.isAutoClosed
                    // 广播发送到通知列表
                    GlobalNotices.getInstance().addNotice(CommonNoticeEvent(title, showClose))
                    EventBus.getDefault().post(CommonNoticeEvent(event.result.msg.content, event.result.msg.isAutoClosed))
                    return
                }

                5005, 9007 -> {
                    try {
                        // If the count cannot be cast to Int, numTodo keeps its old value, but the
                        // badge is still refreshed below.
                        numTodo = event.result?.msg!!.count as Int
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    setAppBadge()
                    return
                }

                // There is no return here, unlike the other cases, but nothing runs after the when
                // block, so the effect is the same.
                992 -> EventBus.getDefault().post(ADMsgGetEvent())

                // These message types are consumed and ignored.
                1002, 9006 ->
                    return

                1000 -> {

                    if (event.result?.msg?.category == "TYPE_PROBLEM"
                            || event.result?.msg?.category == "Problem_Capture_Notify"
                            || event.result?.msg?.category == "Problem_FeedBack_Notify"
                            || event.result?.msg?.category == "Problem_Rectify_NOT_Notify"
                            || event.result?.msg?.category == "Problem_Carboncopy_Notify") {

                        ToastUtil.showDIYTopToast(mContext, event.result.msg.content)
                    }

                    // 交接班拉刷新
                    if (event.result?.msg?.objectType == "Handover_Book_Announce") {
                        msgPopList.clear()
                        presenter?.getHomeAnnounce()
                    }

                    if (event.result.msg.category == "TYPE_TASK_CALENDAR") {

                        val versionUtil = VersionUtil.getInstance(this)
                        // Task voice prompts are skipped when VersionUtil reports an opretail
                        // build.
                        if (versionUtil == null || !versionUtil.isOpretail) {

                            var audioIndex = -1


                            val messageContent = event.result.msg.content

                            // The checks run in order and the first match sets the voice clip
                            // index. -1 means no match, and nothing is queued.
                            if (messageContent.contains(getString(R.string.task_message_your_task))
                                    && messageContent.contains(getString(R.string.task_message_is_start))) {
                                audioIndex = 0
                            } else if (messageContent.contains(getString(R.string.task_task_is_overtime_pls_handle))) {
                                audioIndex = 1
                            } else if (messageContent.contains(getString(R.string.task_your_task_is_pass))) {
                                audioIndex = 2
                            } else if (messageContent.contains(getString(R.string.task_your_task_is_refuse_pls_execute_again))) {
                                audioIndex = 3
                            }
                            if (audioIndex >= 0 && taskPlayer != null) {
                                taskPlayer!!.addPlayIndex(audioIndex)
                            }
                        }
                    }


                    //开店推送的弹框
                    if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_VOICE")
                            && event.result.msg.category == "TYPE_OPEN_SHOP") {
                        val versionUtil = VersionUtil.getInstance(this)
                        if (versionUtil == null || !versionUtil.isOpretail) {
                            val desc = event.result.msg.description
                            // A description that is not valid JSON throws here. The outer catch
                            // then ends handling of this event, so no dialog is queued.
                            val isPopUp = JSONObject(desc).optInt("isPopup")
                            if (isPopUp == 1) {
                                when (event.result.msg.objectType) {

                                    "OPEN_SHOP_TIMEOUT_EXECUTE", "OPEN_SHOP_FLOW_COPY", "OPEN_SHOP_BEFORE_EXECUTE", "OPEN_SHOP_EXECUTE", "OPEN_SHOP_LEADER", "OPEN_SHOP_BEFORE_LEADER", "OPEN_SHOP_FLOW" -> remindDialogQueue?.addShowIndex(event)
                                }
                            }
                        }
                    }

                    if (event.result?.msg?.category == "COORDINATE_CHECK") {

                    }
                    return
                }

                1008 -> {
                    // The message is handed to mHandler under what = 1008 instead of being handled
                    // inline.
                    val message = Message.obtain()
                    message.obj = event.result.msg
                    message.what = 1008
                    mHandler.sendMessage(message)
                    return
                }


                //会员提醒推送
                9004 -> {
                    try {
                        val desc = event.result.msg.content
                        val instance = SharedPreferencesUtils.getInstance("SERVER_ADDR")
                        val config = instance?.getParam(this, "MEMBER_SHIP_REMIND_SAVE", "")
                        // With no saved member-reminder config, the reminder is dropped without
                        // speaking.
                        if (StringUtils.isBlank(config.toString())) {
                            return
                        }
                        val jsonConfig = GsonUtils.fromJson(config.toString(), MemberShipRemindModel::class.java)

                        if (jsonConfig != null && jsonConfig.isOpen == 1) {
                            val volumesensor = jsonConfig.openVoice
                            try {
                                if (volumesensor == 1 && !StringUtils.isBlank(desc)) {
                                    SpeechUtil.getInstance(this).speak(desc)
                                    return
                                }
                            } catch (e: Exception) {
                                // If speaking fails, the speech parameters are reset, but this
                                // message is not spoken again.
                                SpeechUtil.getInstance(this).initParam()
                            }
                        }
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgUpdateEvent?) {
        // A null event leaves numMsg and the badge unchanged.
        if (event != null) {
            this.numMsg = event.num
            setAppBadge()
        }
    }

    /**
     * 设置角标
     */
    private fun setAppBadge() {
        KLog.d("qiuqi", "设置角标" + "userPushChannel=" + userPushChannel + "：" + numMsg + "+" + numTodo)
        // The badge shows unread messages plus unfinished tasks, for example 3 + 2 = 5.
        var num = numMsg + numTodo
        // On Xiaomi devices the badge is always set to 0, whatever the counts are.
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            num = 0
        }
        // Channel 0 means JPush and any other value means Getui. setPushTagsAndAlias chooses the
        // SDK by the same rule.
        if (userPushChannel == 0) {
            JPushInterface.setBadgeNumber(this, num)
        } else {
            PushManager.getInstance().setBadgeNum(this, num)
        }

    }

    /**
     * 处理缓存的推送内容
     */
    private fun checkPushContent() {
        val pushContent = LoginUtils.getSPContentForKey(this@HomeActivity, "PUSH_CONTENT_KEY")
        KLog.d("HomeActivity", "**************Homeactivity#checkPushContent**************" + pushContent)
        // On a forced update this returns before the cached content is cleared, so it is still
        // stored for a later check.
        if (forceUpdate) {
            return
        }
        PushUtils.checkPushContent(this@HomeActivity, pushContent)
        LoginUtils.clearSPContentForKey(this@HomeActivity, "PUSH_CONTENT_KEY")

    }

    /**
     * 设置推送标签和别名
     */
    private fun setPushTagsAndAlias() {
        if (userPushChannel == 0) {
            apiKey = JPushMessageUtil.getAppKey(this, "JPUSH_APPKEY")
            pushType = "jpush"
            setJpushAlias()
        } else {
            apiKey = JPushMessageUtil.getAppKey(this, "GETUI_APPID")
            pushType = "getui"
            setGetuiAlias()
        }

    }

    fun setJpushAlias() {
        Constants.Mobile.PUSHREGISTID = JPushInterface.getRegistrationID(this)
        // The retry budget starts at 0, so a blank registration ID gets one retry: the first blank
        // call drops it to -1 and the next call stops here. The ID is still read into the global
        // field first, even when retries are used up.
        if (MAXREGISTPUSH < 0) {
            return
        }
        if (StringUtils.isBlank(Constants.Mobile.PUSHREGISTID)) {
            // Message 1001 retries the alias setup 2000 ms later, once the push SDK may have
            // issued a registration ID.
            mHandler.sendEmptyMessageDelayed(1001, 2000)
            MAXREGISTPUSH--
            return
        }
        // A stored alias is reused, so the alias stays the same on later launches even if the
        // registration ID changes.
        alias = EasyDataStore.getData(this, "PUSH_INFO_USER_ID", "")
        if (StringUtils.isBlank(alias)) {
            val md5 = MD5.md5(cachedUser.userName + cachedUser.groupId)
            // This keeps the first half of the digest: a 32-character digest gives 16, so the
            // alias looks like "<registrationId>_<16 chars>".
            val md5Re = md5.substring(0, md5.length / 2)
            alias = Constants.Mobile.PUSHREGISTID + "_" + md5Re
        }
        KLog.d("Assist_", "jpush alias:" + alias)

        EasyDataStore.putData(applicationContext, "PUSH_INFO_USER_ID", alias)
        val bean = TagAliasOperatorHelper.TagAliasBean(2, alias, true)
        TagAliasOperatorHelper.getInstance().setAlias(alias, apiKey, pushType)
        cachedUser.id?.let { userId ->
            TagAliasOperatorHelper.getInstance().handleAction(baseApplicationContext, userId, bean)
        }
        TagAliasOperatorHelper.getInstance().setAliasTagToServer()

        val instance = DataManager.getInstance()
        // The push address is sent to the server only when the data manager is in server or test
        // mode.
        if ((instance != null && instance.isFormServer()) || (instance != null && instance.isTest())) {
            presenter?.pushAddress(alias, apiKey)
        }

    }

    private fun setGetuiAlias() {
        alias = PushManager.getInstance().getClientid(this@HomeActivity)
        KLog.d("Assist_", "getui alias:" + alias)

        // Unlike the JPush path, nothing limits these retries: a retry is posted every 2000 ms for
        // as long as the client ID stays blank.
        if (StringUtils.isBlank(alias)) {
            mHandler.sendEmptyMessageDelayed(1001, 2000)
            return
        }

        PushManager.getInstance().bindAlias(this@HomeActivity, alias)
        EasyDataStore.putData(applicationContext, "PUSH_INFO_USER_ID", alias)
        TagAliasOperatorHelper.getInstance().setAlias(alias, apiKey, pushType)
        TagAliasOperatorHelper.getInstance().setAliasTagToServer()

        val instance = DataManager.getInstance()
        if ((instance != null && instance.isFormServer()) || (instance != null && instance.isTest())) {
            presenter?.pushAddress(alias, apiKey)
        }
    }
}
