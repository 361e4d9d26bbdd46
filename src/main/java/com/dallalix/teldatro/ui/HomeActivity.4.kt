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

class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView,
        UnsolveDialog.OnSureClickListener,
        AdExtensionDialog.OnAdExtensionClickListener {

    private var tvHomeOverTimeNotice: TextView? = null

    private var ivCloseOverTime: ImageView? = null

    private var notice: TextView? = null

    private var llHomeOverTimeNotice: RelativeLayout? = null

    private var tvCombineRemove: TextView? = null

    private var tvCombineSelectAll: TextView? = null

    private var isSelectAllClick = false

    private var fragmentPendingMessage: NewPendingMessageFragment? = null

    private var transUrl2: String? = null

    private var isAdOverShow = false
    private var dragView: DragView? = null

    private var overTimeMessage: GetMessageListObj? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ExitEvent?) {
        KLog.i("HomeActivity", "read go to LoginActivity with ExitEvent?")
        EventBus.getDefault().post(TrackReportEvent(5, null, null, null, null, null, null, null))
        // Runs only with exit data, a cached user and no exit already in progress, so repeated
        // ExitEvents while logged out or mid-logout do nothing.
        if (event != null && event.data != null && getCachedUser() != null && !isAlreadyExit) {
            val context: Context = this

            LogSaveUtils.saveLogFile(context, "tokenError", event.toLogString())
            // Set before any teardown so a second ExitEvent delivered during this sequence is
            // ignored; only the stay-on-page branch below resets it.
            isAlreadyExit = true
            val alias = EasyDataStore.getData(context, "PUSH_INFO_USER_ID", "")
            // The push alias is released unless the build is DSYY; a null VersionUtil counts as
            // not DSYY.
            if (VersionUtil.getInstance(this)==null || !VersionUtil.getInstance(this)!!.isDSYY()){
                KLog.d("qiuqi", "注销alias：$alias")
                jPushLoginOut(alias)
            }

            if (VersionUtil.getInstance(this)!=null && VersionUtil.getInstance(this)!!.isTeldaTro()){
                imLoginOut()
            }

            val tagAliasBean = TagAliasOperatorHelper.TagAliasBean(3, null, true)
            val userId = getCachedUser().id
            if (userId != null) {
                TagAliasOperatorHelper.getInstance().handleAction(context, userId, tagAliasBean)
            }
            EasyDataStore.loginOut(applicationContext)

            // Channel 0 clears JPush notifications and badge; any other value clears the badge
            // through PushManager.
            if (userPushChannel == 0) {
                JPushInterface.clearLocalNotifications(context)
                JPushInterface.setBadgeNumber(context, 0)
            } else {
                PushManager.getInstance().setBadgeNum(context, 0)
            }

            ((applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager).cancelAll()
            LocationUtils.destroyAMapLocation(this)

            RecordTimeSettingCache.getInstance()?.clearData()
            ServiceUtils.stopWorkingService(context, GetPeopleService::class.java)
            EventBus.getDefault().post(CloseShopServiceEvent())
            ServiceUtils.stopWorkingService(context, WebSocketService::class.java)
            ServiceUtils.stopWorkingService(context, SignSnapshotService::class.java)
            ServiceUtils.stopWorkingService(context, DownloadVideoService::class.java)

            WorkCircleCache.getInstance()?.clearDate()
            (application as BaseApplication).clearDragCruise()
            GlobalNotices.getInstance().clearNotice()

            if (event.data != null && event.data!!.isGoLogin) {
                DbService.getInstance().deleteFavorShop()

                val bundle = Bundle()
                var description = event.data?.description
                val title = event.data?.title
                if (!StringUtils.isBlank(description)) {

                    if ((description == getString(R.string.tip_refresh_token_failure))) {
                        // 300000 ms is 5 minutes: if the refresh token still had at least 5
                        // minutes left, the refresh failure is shown as a forced offline instead.
                        // Throws if the expiration timestamp is null.
                        if (getCachedUser().refreshExpirationTimestamp!!-System.currentTimeMillis()>=300000){
                            description = AppDataAttach.getApplicationContext().getString(R.string.tip_force_offline)
                        }

                    }
                    bundle.putString("push_kicked", description)
                }

                val commonHeaderSize: Int? = OkHttpManager.getInstance()?.commonHeaders?.size
                // Without common headers the network layer is rebuilt and the app restarted, so
                // the login bundle built so far is never used.
                if (commonHeaderSize == null) {
                    BaseApplication.getInstance().initNetWork()
                    reStartApp()

                } else {
                    if (!StringUtils.isBlank(title)){

                        bundle.putString("push_title", event.data?.title)
                    } else{

                        bundle.putString("push_title", getString(R.string.message_logout))
                    }
                    bundle.putBoolean("USER_NAME", event.data?.isClearPwd ?: false)
                    bundle.putBoolean("AUTO_LOGIN", event.data?.isReLogin ?: false)
                    // loginOut is a suspend call; a failure is only logged, and the login screen
                    // is opened whatever happens.
                    lifecycleScope.launch {
                        // suspend 才能用
                        try {
                            LoginUtils.loginOut(mContext)
                        } catch (e: Exception) {
                            KLog.e("HomeActivity", "loginOut failed before navigate: ${e.message}")
                        }
                        readyGoThenKill(LoginActivity::class.java, bundle)
                    }
                }
            } else {
                // Not going to the login screen, so once logout finishes (or fails) the guard is
                // cleared and a later ExitEvent can act again.
                lifecycleScope.launch{
                    try {
                        LoginUtils.loginOut(mContext)
                    } catch (e: Exception) {
                        KLog.e("HomeActivity", "loginOut failed: ${e.message}")
                    }
                    isAlreadyExit = false
                }

            }

            if(EZOpenSDK.getInstance() != null) {
                // EZ logout runs on its own thread because this handler runs on the main thread.
                Thread{
                    KLog.w("HomeActivity", "EZ sdk login out in other thread!")
                    EZOpenSDK.getInstance().logout()
                }.start()
            }

            // Resets upload bookkeeping so the next login starts without the previous user's
            // values.
            EasyDataStore.putData(context, "lastUploadTime", "")
            EasyDataStore.putData(context, "requestId", "")
            WDZBuriedPointManager.getInstance().clearLastEventInfo()
        }
    }

    private var isAlreadyExit = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppUpdateEvent?) {
        checkUpdate()
    }

    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        // Messages arriving after finish or destroy are dropped so no view of a dead activity is
        // touched.
        if (isFinishing || isDestroyed) {
            return
        }
        when (msg?.what) {
            1008 -> {
                try {
                    if (tvHomeOverTimeNotice != null) {
                        // Kept so the tip dialog opened by tapping the notice shows this message;
                        // a wrong obj type is caught below.
                        overTimeMessage = msg.obj as GetMessageListObj
                        tvHomeOverTimeNotice?.text = overTimeMessage!!.content
                        llHomeOverTimeNotice?.visibility = View.VISIBLE
                        tvHomeOverTimeNotice?.requestFocus()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // obj is expected to be the toast text as a String.
            144 -> CommonUtils.showToast(this, msg.obj as String)
            4096 -> try {
                if (notice != null) {
                    val contentNotice = msg.obj as String
                    notice?.text = contentNotice
                    notice?.visibility = View.VISIBLE
                    notice?.requestFocus()
                    // Cancels any pending hide first, so each new notice stays visible the full
                    // 30000 ms (30 s) from its own arrival.
                    mHandler.removeCallbacks(noticeLayoutRunnable)
                    mHandler.postDelayed(noticeLayoutRunnable, 30000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            1001 -> {
                // One-shot: tags and alias are set at most once per true value of isSetJpush, and
                // DSYY builds skip them.
                if (isSetJpush) {
                    if (VersionUtil.getInstance(this)==null || !VersionUtil.getInstance(this)!!.isDSYY()){
                        setPushTagsAndAlias()
                    }

                    isSetJpush = false
                }
            }
            4106 -> {
                val info = AbnormalInfo()
                info.event = 6
                info.createTime = DateChangeUtils.getLatestTimeString()
                info.battery = DeviceUtils.getBatteryInfo(this)
                WdzStatisticManager.getInstance().saveAbnormalInfo(this, info)
            }
        }

    }

    /**
     * Hides the notice after its delay; if the view is null the exception is caught and logged.
     */
    private val noticeLayoutRunnable = Runnable {
        try {
            notice!!.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * findView must run first, since the listeners below are set on the views it assigns; any
     * still null are skipped.
     */
    override fun addEvents() {
        findView()
        tvHomeOverTimeNotice?.setOnClickListener {
            val overTimeTextTipDialog = OverTimeTextTipDialog(this,
                    object : OverTimeTextTipDialog.ConfirmCallback {
                        override fun onRemovePointConfirm() {
                            presenter?.confirmValidationMessage(this@HomeActivity)
                            llHomeOverTimeNotice?.visibility = View.GONE
                        }

                        override fun onDismiss() {}
                    }, overTimeMessage)
            overTimeTextTipDialog.show()
        }

        // Closing acknowledges the message to the presenter as well as hiding it, same as
        // confirming in the dialog.
        ivCloseOverTime?.setOnClickListener {
            presenter?.confirmValidationMessage(this@HomeActivity)
            llHomeOverTimeNotice?.visibility = View.GONE
        }

        dragView?.callback = object : DragView.Callback {

            override fun onView1Click(view: View) {
                WebViewIntentUtils.startNewWebView(transUrl2, "")
                //打点
                WDZBuriedPointManager.getInstance().addPoint(BaseApplication.getContext(), StatisticModuleNameId.BP_ADVERT.pageId, StatisticModuleNameId.BP_ADVERT.pageName, BuriedPointEventType.Common)
            }

            override fun onView2Click(view: View) {
                // Marks the ad as no longer shown; INVISIBLE keeps the drag view's layout space.
                isAdOverShow = false
                getDragView()?.visibility = View.INVISIBLE
            }
        }

        tvCombineRemove?.setOnClickListener {
            // Taps within 600 ms of the previous one are ignored, so a batch removal is not sent
            // twice.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            fragmentPendingMessage?.removeAllEvent(0)
        }

        tvCombineSelectAll?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // Passes the opposite of isSelectAllClick, so selection toggles against that flag.
            fragmentPendingMessage?.selectAllEvent(!isSelectAllClick, true)
        }

    }

    private var isSetJpush = false
    private var userPushChannel = 0


    companion object
}
