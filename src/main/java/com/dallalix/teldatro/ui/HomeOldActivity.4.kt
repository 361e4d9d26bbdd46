package com.dallalix.teldatro.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.igexin.sdk.PushManager
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.push.TagAliasOperatorHelper
import com.dallalix.teldatro.services.SignSnapshotService
import com.dallalix.teldatro.services.WebSocketService
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.widgets.OverTimeTextTipDialog
import com.teldatro.api.data.AppDataAttach
import com.teldatro.cache.RecordTimeSettingCache
import com.teldatro.dblib.DbService
import com.teldatro.event.AppUpdateEvent
import com.teldatro.event.TrackReportEvent
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_contacts.service.GetPeopleService
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_statistic.WdzStatisticManager
import com.teldatro.lib_statistic.entity.AbnormalInfo
import com.teldatro.lib_store_choose.event.CloseShopServiceEvent
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GlobalNotices
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LogSaveUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WorkCircleCache
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.DragView
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK
import com.lorletia.business.data.modle.ExitEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeOldActivity : BaseMvpActivity<IHomeView?, HomePresenter?>(), IHomeView,
    UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {


     /**
     * user's Push notifyType
     * 用户登录后的推送类型（0：极光推送；1：个推）
     */
     private var userPushChannel = 0

     private var llHomeOverTimeNotice: RelativeLayout? = null
     private var tvHomeOverTimeNotice: TextView? = null
     private var ivCloseOverTime: ImageView? = null
     private var notice: TextView? = null
     private var dragView: DragView? = null
     private var fragmentPendingMessage: NewPendingMessageFragment? = null
     private var tvCombineRemove: TextView? = null
     private var tvCombineSelectAll: TextView? = null
     private var overTimeMessage: GetMessageListObj? = null
     private var isAdOverShow = false  //广告是否已展示
     private var transUrl2: String? = null
     private var isSelectAllClick = false

     private var isAlreadyExit = false

     private var isSetJpush = false

     @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(exitEvent: ExitEvent?) {
        KLog.i(TAG, "read go to LoginActivity with ExitEvent?")
        // Posted before the guards below, so it is sent for every exit event, including ignored or
        // duplicate ones.
        EventBus.getDefault().post(TrackReportEvent(5, null, null, null, null, null, null, null))
        if (exitEvent?.data == null || cachedUser == null) {
            return
        }
        // Only the first exit event with data and a cached user is handled. The flag is set below
        // and is reset only on the non-login branch once logout finishes, so repeated token errors
        // don't tear down the session twice.
        if (isAlreadyExit)
            return
        LogSaveUtils.saveLogFile(this, "tokenError", exitEvent.toLogString())
        isAlreadyExit = true
        val alias = EasyDataStore.getData(this, "PUSH_INFO_USER_ID", "")
        /**
         * 推送版推送平台判断
         */
        val versionUtil = VersionUtil.getInstance(this)
        // A null VersionUtil counts as not DSYY, so the JPush alias is still cleared.
        if (null == versionUtil || !versionUtil.isDSYY()) {
            // 注销极光推送的alias
            KLog.d(TAG, "注销alias：$alias")
            jPushLoginOut(alias)
        }
        val imVersionUtil = VersionUtil.getInstance(this)
        if (null != imVersionUtil && imVersionUtil.isTeldaTro) {
            imLoginOut()
        }
        // 注销别名
        val tagAliasBean = TagAliasOperatorHelper.TagAliasBean(
            3,
            null, true
        )
        // The alias is cleared only when the cached user has an id, which must parse as an Int.
        cachedUser!!.id?.let {
            TagAliasOperatorHelper.getInstance()
                .handleAction(
                    this,
                    it.toInt(),
                    tagAliasBean
                )
        }
        EasyDataStore.loginOut(applicationContext)

        // 0 means JPush, so its local notifications and badge are cleared. Any other value clears
        // the Getui badge instead.
        if (userPushChannel == 0) {
            JPushInterface.clearLocalNotifications(this)
            JPushInterface.setBadgeNumber(this, 0)
        } else {
            PushManager.getInstance().setBadgeNum(this, 0)
        }
        //清空消息通知栏
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        LocationUtils.destroyAMapLocation(this)
        RecordTimeSettingCache.getInstance()?.clearData()
        // stop GetPeopleService
        ServiceUtils.stopWorkingService(this, GetPeopleService::class.java)
        EventBus.getDefault().post(CloseShopServiceEvent())

        // stop WebSocketService
        ServiceUtils.stopWorkingService(this, WebSocketService::class.java)

        // stop SignSnapshotService
        ServiceUtils.stopWorkingService(this, SignSnapshotService::class.java)

        // stop DownloadVideoService
        ServiceUtils.stopWorkingService(this, DownloadVideoService::class.java)

        WorkCircleCache.getInstance()?.clearDate()
        (application as BaseApplication).clearDragCruise()
        GlobalNotices.getInstance().clearNotice()
        exitEvent.data?.apply {
            if (isGoLogin) {
                DbService.getInstance().deleteFavorShop()
                val bundle = Bundle()
                if (!StringUtils.isBlank(description)) {
                    var offlineTime: String? = ""
                    // When refresh failed with more than five minutes still left before the
                    // refresh token expires, the force-offline tip is shown instead of the raw
                    // description. For example, 600000 ms left is at least 300000 ms, so the
                    // force-offline tip is used.
                    if (description == getString(R.string.tip_refresh_token_failure)) {
                        offlineTime =
                            if (cachedUser?.refreshExpirationTimestamp!! - System.currentTimeMillis() >= 5 * 60 * 1000) AppDataAttach.getApplicationContext()
                                .getString(
                                    R.string.tip_force_offline
                                ) else description
                    } else {
                        offlineTime = description
                    }
                    bundle.putString("push_kicked", offlineTime)
                }
                // With no common headers the network layer is re-initialised and the app restarted
                // instead of opening the login screen. return@apply leaves only this block, so the
                // EZ logout and data clearing below still run.
                if (OkHttpManager.getInstance()?.commonHeaders?.size() == null) {
                    KLog.d(TAG, "ready reStartApp")
                    BaseApplication.getInstance().initNetWork()
                    reStartApp()
                    return@apply
                }
                if (!StringUtils.isBlank(title)) {
                    bundle.putString("push_title", title)
                } else {
                    bundle.putString(
                        "push_title",
                        getString(R.string.message_logout)
                    )
                }
                bundle.putBoolean("USER_NAME", isClearPwd)
                bundle.putBoolean("AUTO_LOGIN", isReLogin)

                // Navigation happens even if loginOut throws. The coroutine is tied to the
                // activity lifecycle, so it is cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    try {
                        LoginUtils.loginOut(mContext)
                    }catch (e: Exception){
                        KLog.e(TAG, "loginOut failed before navigate: ${e.message}")
                    }
                    readyGoThenKill(LoginActivity::class.java, bundle)
                }

            } else {
                lifecycleScope.launch {
                    try {
                        LoginUtils.loginOut(mContext)
                    }catch (e: Exception){
                        KLog.e(TAG, "loginOut failed: ${e.message}")
                    }
                    // Allows a later exit event to be handled, since this branch stays on the home
                    // screen.
                    isAlreadyExit = false
                }
            }
        }

        // This handler runs on the main thread, so the EZ logout is moved to its own thread.
        if (null != EZOpenSDK.getInstance()) {
            Thread() {
                KLog.w(TAG, "EZ sdk login out in other thread!");
                EZOpenSDK.getInstance().logout();
            }.start()
        }
        // Cleared on every handled exit, on both the login and non-login branches.
        EasyDataStore.putData(this, "lastUploadTime", "")
        EasyDataStore.putData(this, "requestId", "")
        WDZBuriedPointManager.getInstance().clearLastEventInfo()
    }

     @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppUpdateEvent?) {
        checkUpdate(NetHeaderHelper.getUpdateType(this))
    }

     // Hides the notice bar again after it has been shown for a while
     private val noticeLayoutRunnable = Runnable {
        if (notice != null) {
            notice!!.text = ""
            notice!!.visibility = View.INVISIBLE
        }
    }

     override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)

        // Messages that arrive after the activity is finishing or destroyed are dropped, so no
        // view is touched.
        if (isFinishing || isDestroyed) {
            return
        }

        when (message?.what) {
            1001 -> {
                // Tags and alias are set once per request, because the flag is cleared afterwards.
                if (isSetJpush) {
                    val versionUtil = VersionUtil.getInstance(this@HomeOldActivity)
                    if (null == versionUtil || !versionUtil.isDSYY()) {
                        setPushTagsAndAlias()
                    }
                    isSetJpush = false
                }
            }

             144 -> {
                // obj must be a String. A cast failure here is not caught.
                CommonUtils.showToast(
                    this,
                    message!!.obj as String
                )
            }

            4096 -> try {
                if (notice != null) {
                    val err = message!!.obj as String
                    notice?.text = err
                    notice?.visibility = View.VISIBLE
                    notice?.requestFocus()
                    // The pending hide is removed first, so a new message restarts the 30000 ms
                    // timer instead of being hidden early by an older runnable.
                    mHandler.removeCallbacks(noticeLayoutRunnable)
                    mHandler.postDelayed(noticeLayoutRunnable, (30 * 1000).toLong())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

             1008 -> try {
                if (tvHomeOverTimeNotice != null) {
                    // Kept so the tip dialog opened by tapping the notice shows the same message.
                    overTimeMessage = message!!.obj as GetMessageListObj
                    tvHomeOverTimeNotice?.text = overTimeMessage?.content
                    llHomeOverTimeNotice?.visibility = View.VISIBLE
                    tvHomeOverTimeNotice?.requestFocus()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            4106 -> {
                // Stores an abnormal record with event code 6, the current time and the battery
                // info.
                val abnormalInfo = AbnormalInfo()
                abnormalInfo.event = 6
                abnormalInfo.createTime = DateChangeUtils.getLatestTimeString()
                abnormalInfo.battery = DeviceUtils.getBatteryInfo(this)
                WdzStatisticManager.getInstance()
                    .saveAbnormalInfo(this, abnormalInfo)
            }

            else -> {}
        }
    }

     override fun addEvents() {
        // Must run first, because the listeners below attach only to views that findView assigned.
        findView()
        if (tvHomeOverTimeNotice != null) {
            tvHomeOverTimeNotice!!.setOnClickListener {
                OverTimeTextTipDialog(
                    this@HomeOldActivity,
                    ConfirmCallbackImpl(),
                    overTimeMessage
                ).show()
            }
        }
        if (ivCloseOverTime != null) {
            ivCloseOverTime!!.setOnClickListener {
                // The presenter confirms the message before the bar is hidden. The bar is hidden
                // even if confirmation has not completed.
                presenter?.confirmValidationMessage(this@HomeOldActivity)
                if (llHomeOverTimeNotice != null && llHomeOverTimeNotice != null) {
                    llHomeOverTimeNotice!!.visibility = View.GONE
                }
            }
        }
        if (dragView != null) {
            dragView!!.setCallback(object : DragView.Callback {
                override fun onView1Click(view: View) {
                    WebViewIntentUtils.startNewWebView(
                        transUrl2,
                        ""
                    )
                    WDZBuriedPointManager.getInstance().addPoint(
                        BaseApplication.getContext(), StatisticModuleNameId.BP_ADVERT.getPageId(),
                        StatisticModuleNameId.BP_ADVERT.getPageName(),
                        BuriedPointEventType.Common
                    )
                }

                override fun onView2Click(view: View) {
                    // Marks the ad as no longer shown so it can be displayed again.
                    isAdOverShow = false
                    getDragView()?.visibility = View.INVISIBLE
                }
            })
        }

        tvCombineRemove?.setOnClickListener(View.OnClickListener {
            // Taps within 600 ms of the previous one are ignored.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            fragmentPendingMessage?.removeAllEvent(0)
        })

        tvCombineSelectAll?.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            // Passes the opposite of the current select-all state.
            fragmentPendingMessage?.selectAllEvent(!isSelectAllClick, true)
        })
    }

     /**
      * Handles the overtime tip dialog result. A String on success replaces the notice text, and a
      * failure is ignored.
      */
     private inner class ConfirmCallbackImpl : OverTimeTextTipDialog.ConfirmCallback {

        override fun onSuccess(any: Any) {
            try {
                val message = any as String
                tvHomeOverTimeNotice!!.text = message
                tvHomeOverTimeNotice!!.requestFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailed(error: Any) {}
    }


     companion object {
        const val TAG = "HomeOldActivity"
    }
}
