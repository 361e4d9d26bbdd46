package com.dallalix.teldatro.ui

import android.os.Build
import android.os.Message
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.baidu.tts.sample.util.SpeechUtil
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.flyco.tablayout.CommonTabLayout
import com.igexin.sdk.PushManager
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.ADMsgGetEvent
import com.dallalix.teldatro.event.MsgUpdateEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.push.JPushMessageUtil
import com.dallalix.teldatro.push.PushUtils
import com.dallalix.teldatro.push.RemindDialogQueue
import com.dallalix.teldatro.push.VoiceQueuePlayer
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.HomeNewFragment
import com.teldatro.api.OkHttpApiManager
import com.teldatro.event.CommonNoticeEvent
import com.teldatro.event.TrackReportEvent
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.lib_base_webview.ui.BaseWebViewFragment
import com.teldatro.model.ungroup.MemberShipRemindModel
import com.teldatro.result.ScreenPop
import com.teldatro.train.download.DownloadManager
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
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
import java.io.File

/**
 * Home screen that reacts to long-connection messages posted on the EventBus main thread, keeps
 * the message and to-do counts behind the launcher badge, and routes the Back key.
 */
class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener
{

    private var mTabGroup: CommonTabLayout? = null
    private var mainFragment2: HomeNewFragment? = null


    private var remindDialogQueue: RemindDialogQueue? = null
    private var taskPlayer: VoiceQueuePlayer? = null

    private var forceUpdate: Boolean = false//强制更新
    private var userPushChannel: Int = 0
    private var pushType: String? = null//推送类型
    private var apiKey: String? = null//api key

    private var numMsg: Int = 0
    private var numTodo: Int = 0

    private val msgPopList: MutableList<ScreenPop> = mutableListOf()

    private var videoFragment: BaseWebViewFragment? = null
    private var hasMiniVideo: Boolean = false
    private var mContainer: ViewPager2? = null
    private var homeIndex: Int = 0

    // Back is resolved in a fixed order: the mini video page steps back through its web history or
    // returns to the home tab, then a hidden tab bar returns to the work desk, and only then does
    // the double-press exit apply.
    private fun onBackFinsh() {
        if (hasMiniVideo) {
            if (mContainer?.currentItem == 0) {
                if (videoFragment != null && videoFragment!!.goBackEnable()) {
                    videoFragment?.goBack()
                } else {
                    mContainer?.setCurrentItem(homeIndex)
                }
                return
            }
        }
        //判断是否处于主页内
        if (mContainer != null && homeIndex == mContainer?.currentItem) {
            if (mTabGroup != null && mTabGroup!!.visibility == View.GONE) {
                //隐藏的时候点击back键的话 切换到系统tab，再次点击back退出
                mainFragment2?.backToWorkDesk()
                return
            }
        }
        // Double press to exit: the first press shows a toast and stores the time, and a second
        // press within 2000 ms exits. Example: a press at 10000 then one at 11500 exits, but a
        // second press at 12500 only shows the toast again.
        if (System.currentTimeMillis() - DOUBLE_CLICK_TIME.toLong() > 2000) {
            CommonUtils.showToast(applicationContext, resources.getString(R.string.double_click_exit))
            DOUBLE_CLICK_TIME = System.currentTimeMillis()
        } else {
            EventBus.getDefault().post(TrackReportEvent(7,null,null,null,null,null,null,null))
            val application = application as BaseApplication
            application.exitApp()
        }
    }


    /**
     * 如果是长连接消息，推送新消息小红点提示
     *
     * @param event 长连接新消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent?) {
        // A null event is ignored. The outer catch also absorbs the exceptions thrown by the !!
        // reads below when a field is missing, so one malformed message ends only its own
        // handling.
        if (event != null) {
            try {
                KLog.i("HomeOldActivity", "inThread(WebSocketMessageEvent event) type:" + event.result?.msgType)
                when (event.result?.msgType) {
                    141 -> {
                        // The popup list is emptied before each announcement refetch.
                        msgPopList.clear()
                        presenter?.getHomeAnnounce()
                    }
                    1002 -> {
                    }
                    5101 -> {
                        presenter?.getApproveWorkbenchUnreadCount()
                    }
                    9004 -> {
                        try {
                            var msgContent = event.result?.msg?.content
                            // An empty stored setting skips speech entirely. Speech needs isOpen
                            // == 1, openVoice == 1 and non-blank content.
                            val memberShipRemindStr = SharedPreferencesUtils.getInstance("SERVER_ADDR")?.getParam(this, "MEMBER_SHIP_REMIND_SAVE", "").toString()
                            if (!StringUtils.isBlank(memberShipRemindStr)) {
                                val memberShipRemindModel = GsonUtils.fromJson(memberShipRemindStr, MemberShipRemindModel::class.java)
                                if (memberShipRemindModel != null && memberShipRemindModel.isOpen == 1) {
                                    if (memberShipRemindModel.openVoice == 1) {
                                        try {
                                            if (!StringUtils.isBlank(msgContent)) {
                                                SpeechUtil.getInstance(this).speak(msgContent)
                                            }
                                        } catch (e: Exception) {
                                            // 播报失败时重新初始化语音参数
                                            SpeechUtil.getInstance(this).initParam()
                                        }
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    5005 -> {
                        try {
                            // A null count throws here and is caught, so numTodo keeps its
                            // previous value and the badge is still refreshed.
                            numTodo = event.result?.msg?.count!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        setAppBadge()
                    }
                    9007 -> {
                        try {
                            numTodo = event.result?.msg?.count!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        setAppBadge()
                    }
                    5002 -> {
                        // If content or isAutoClosed is null, the !! throws before the notice is
                        // stored or posted, so neither happens.
                        GlobalNotices.getInstance().addNotice(CommonNoticeEvent(event.result?.msg?.content!!, event.result?.msg?.isAutoClosed!!))
                        EventBus.getDefault().post(CommonNoticeEvent(event.result?.msg?.content!!, event.result?.msg?.isAutoClosed!!))
                    }
                    1000 -> {
                        if (event.result?.msg?.category == "TYPE_PROBLEM"
                                || event.result?.msg?.category == "Problem_Capture_Notify"
                                || event.result?.msg?.category == "Problem_FeedBack_Notify"
                                || event.result?.msg?.category == "Problem_Rectify_NOT_Notify"
                                || event.result?.msg?.category == "Problem_Carboncopy_Notify") {

                            ToastUtil.showDIYTopToast(mContext, event.result?.msg?.content)
                        }
                        if (event.result?.msg?.objectType == "Handover_Book_Announce") {
                            msgPopList.clear()
                            presenter?.getHomeAnnounce()
                        }
                        if (event.result?.msg?.category == "TYPE_TASK_CALENDAR") {
                            val version = VersionUtil.getInstance(this)
                            // A null version counts as not opretail, so speech still plays.
                            if (version == null || !version!!.isOpretail) {
                                // The first matching branch wins, and index 0 needs both phrases.
                                // Content that matches none leaves -1, and nothing is queued.
                                var index = -1
                                when {
                                    event.result?.msg?.content!!.contains(getString(R.string.task_message_your_task)) && event.result?.msg?.content!!.contains(getString(R.string.task_message_is_start)) ->
                                        index = 0
                                    event.result?.msg?.content!!.contains(getString(R.string.task_task_is_overtime_pls_handle)) ->
                                        index = 1
                                    event.result?.msg?.content!!.contains(getString(R.string.task_your_task_is_pass)) ->
                                        index = 2
                                    event.result?.msg?.content!!.contains(getString(R.string.task_your_task_is_refuse_pls_execute_again)) ->
                                        index = 3
                                    else -> {
                                    }
                                }
                                if (index >= 0) {
                                    taskPlayer?.addPlayIndex(index)
                                }
                            }
                        }
                        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_VOICE") && event.result?.msg?.category == "TYPE_OPEN_SHOP") {
                            val version = VersionUtil.getInstance(this)
                            if (version == null || !version!!.isOpretail) {
                                val description = event.result?.msg?.description
                                // A null or malformed description throws here, and the outer catch
                                // drops the rest of this message. A missing isPopup reads as 0, so
                                // no dialog is queued.
                                val `object` = JSONObject(description)
                                val `is` = `object`.optInt("isPopup")
                                if (`is` == 1) {
                                    when (event.result?.msg?.objectType) {
                                        "OPEN_SHOP_TIMEOUT_EXECUTE", "OPEN_SHOP_FLOW_COPY", "OPEN_SHOP_BEFORE_EXECUTE", "OPEN_SHOP_EXECUTE", "OPEN_SHOP_LEADER", "OPEN_SHOP_BEFORE_LEADER", "OPEN_SHOP_FLOW" -> remindDialogQueue?.addShowIndex(event)
                                    }
                                }
                            }
                        }
                        if (event.result?.msg?.category == "COORDINATE_CHECK") {

                        }
                    }
                    1008 -> {

                        // Handed to mHandler as what = 1008 instead of being handled inline.
                        val msg = Message.obtain()
                        msg.obj = event.result?.msg
                        msg.what = 1008
                        mHandler.sendMessage(msg)
                    }
                    992 -> EventBus.getDefault().post(ADMsgGetEvent())
                    7001 -> {
                        val params = event.result?.msg?.paramMap
                        val mVideoInfo = params!!.extParams
                        val materialRealName = mVideoInfo.materialName
                        val materialId = mVideoInfo.materialId
                        val downUrl = event.result?.msg?.url
                        // A blank URL, a blank name or materialId 0 ends handling. Returning
                        // leaves the whole subscriber, which is fine because nothing follows the
                        // when.
                        if (com.teldatro.gallery.toolsfinal.StringUtils.isEmpty(downUrl) || com.teldatro.gallery.toolsfinal.StringUtils.isEmpty(materialRealName) || materialId == 0) {
                            return
                        }
                        // The target path is DOWNLOAD_QUEUE_PATH/md5(url)/formatted name. An
                        // existing file ends handling here, so the same file is not downloaded
                        // again and the download is not reported twice.
                        if (DownloadManager.getInstance().hasAlreadyExist(DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator +
                                        MD5.md5(downUrl) + File.separator
                                        + Utils.formatMaterialRealName(materialRealName!!, downUrl!!))) {
                            return
                        }

                        DownloadManager.getInstance().newTask(downUrl!!, Utils.formatMaterialRealName(materialRealName!!, downUrl!!),
                                DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator + MD5.md5(downUrl) + File.separator + Utils.formatMaterialRealName(materialRealName!!, downUrl!!))
                                .create().start()

                        // The download is reported as soon as the task starts, without waiting for
                        // it to finish.
                        val params2 = OkHttpRequestParams()
                        params2.addBodyParameter("materialId", materialId)
                        params2.applicationJson()

                        OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.POST)
                                .setParams(params2).setUrl("/training/material/saveMaterialDownloads")
                                .build().start()
                    }
                    9006 -> {
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgUpdateEvent?) {
        if (event != null) {
            numMsg = event.num
            setAppBadge()
        }
    }

    private fun setAppBadge() {
        KLog.d("HomeOldActivity", "设置角标" + "userPushChannel=" + userPushChannel + "：" + numMsg + "+" + numTodo)
        var badge = 0
        // On Xiaomi devices the badge is always 0. Elsewhere it is the sum, for example numMsg 3
        // plus numTodo 5 shows 8.
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            //小米机型角标数置为0
        } else {
            badge = numMsg + numTodo
        }
        // Channel 0 means JPush and any other value means Getui. This is the same split that
        // setPushTagsAndAlias uses.
        if (userPushChannel == 0) {
            JPushInterface.setBadgeNumber(this, badge)
        } else {
            PushManager.getInstance().setBadgeNum(this, badge)
        }

    }

    /**
     * 处理点击通知栏消息的跳转内容
     */
    private fun checkPushContent() {
        val msgstr = LoginUtils.getSPContentForKey(this, "PUSH_CONTENT_KEY")
        KLog.d("HomeOldActivity", "**************HomeOldActivity#checkPushContent**************" + msgstr)
        // Under a forced update this returns before clearing, so the stored push content stays for
        // a later check.
        if (forceUpdate) {
            return
        }
        PushUtils.checkPushContent(this@HomeOldActivity, msgstr)
        // Cleared after handling, so one notification tap opens its target only once.
        LoginUtils.clearSPContentForKey(this, "PUSH_CONTENT_KEY")
    }

    private fun setPushTagsAndAlias() {
        // apiKey, pushType and the alias call all follow the same channel value.
        if (userPushChannel == 0)//配置极光的
        {

            apiKey = JPushMessageUtil.getAppKey(this, "JPUSH_APPKEY")
            pushType = "jpush"
            setJpushAlias()
        } else {
            apiKey = JPushMessageUtil.getAppKey(this, "GETUI_APPID")
            pushType = "getui"
            setGetuiAlias()
        }
    }


    companion object {
        /**
         * Kept in the companion object, so the last press time is shared by every instance and
         * survives the activity being recreated.
         */
        private var DOUBLE_CLICK_TIME: Long = 0
    }

}
