package com.dallalix.teldatro.ui

import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.igexin.sdk.PushManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.ShowCrmCostCenterEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.FeedbackActivity
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.widgets.dialog.CrmCostCenterTipDialog
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_screen_shot.screenshot.ScreenShotActionEvent
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmHomeCostCenterInfo
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.result.ScreenPop
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseMvpActivity<IHomeView?, HomePresenter>(), IHomeView,
    UnsolveDialog.OnSureClickListener,
    AdExtensionDialog.OnAdExtensionClickListener {

    override fun provideContentViewId(): Int {
        return R.layout.activity_home_change
    }

    private var adExtensionDialog: AdExtensionDialog? = null

    private var mContainer: ViewPager2? = null

    private val msgPopList: MutableList<ScreenPop> = ArrayList()

    private var userPushChannel = 0

    override fun onGetCrmCostCenterTips(crmHomeCostCenterInfo: CrmHomeCostCenterInfo?, needShowDialog: Boolean) {
        if (crmHomeCostCenterInfo == null) {
            // With no info, both flags are cleared to false and no event is posted, so subscribers
            // keep their last state.
            EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT", false)
            EasyDataStore.putData(this, "PRIVILEGE_COST_CENTER", false)
            return
        }
        EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT", true)
        EasyDataStore.putData(this, "PRIVILEGE_COST_CENTER", crmHomeCostCenterInfo.hasAuth)

        //弹出注意提示弹窗
        val readStatus = EasyDataStore.getData(
            this, "CRM_COST_CENT_TIPS_COUNT" + cachedUser.id, ""
        ) as String
        val isRead =
            readStatus == DateChangeUtils.getDate(Date())
        if (needShowDialog && !isRead && crmHomeCostCenterInfo.hasAuth == true) {
            // The per-user read flag holds the date string of the last showing, so this dialog
            // appears at most once per day for each user. It uses a key different from the plain
            // boolean flag written above.
            if (crmHomeCostCenterInfo.billNum!! + crmHomeCostCenterInfo.serviceNum!! > 0) {
                val dialog: CrmCostCenterTipDialog =
                    CrmCostCenterTipDialog(this, crmHomeCostCenterInfo.serviceNum!!, crmHomeCostCenterInfo.billNum!!)
                dialog.setCancelable(false)
                dialog.show()
                EasyDataStore.putData(
                    this, "CRM_COST_CENT_TIPS_COUNT" + cachedUser.id, DateChangeUtils.getDate(
                        Date()
                    )
                )
                //记录弹窗状态
                crmHomeCostCenterInfo.msgType = 0
            }
        }

        // This is posted whether or not the dialog was shown.
        EventBus.getDefault().post(ShowCrmCostCenterEvent(crmHomeCostCenterInfo))
    }

    override fun onGetAdExtension(advertisements: Advertisements?) {
        // This check writes today's value before advertisements is tested for null. A null result
        // therefore still uses up the day's showing.
        if (!isFirstExtension()) {
            return
        }

        if (advertisements != null) {
            // The dialog is created once and reused, so later calls only refresh its data.
            if (null == adExtensionDialog) {
                adExtensionDialog = AdExtensionDialog(this)
            }
            adExtensionDialog?.updateData(advertisements)
            adExtensionDialog?.setOnAdExtensionClickListener(this)
            adExtensionDialog?.show()
        }
    }

    override fun getScreenPop(screenPops: List<ScreenPop>?) {
        // Each call replaces the list, and a null or empty input leaves it empty. The announcement
        // request always follows.
        msgPopList.clear()
        if (!ListUtils.isEmpty(screenPops)) {
            msgPopList.addAll(screenPops!!)
        }
        presenter?.getHomeAnnounce()
    }

    override fun getUserPushSetting(pushChannel: Int) {
        KLog.d("tracer", "pushChannel:" + pushChannel)
        userPushChannel = pushChannel
        // These overrides run in order, so the mini-so check wins over the Xiaomi one. On a Xiaomi
        // device with isMiniSo, the channel ends up 0.
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            userPushChannel = 1
        }

        val versionUtil = VersionUtil.getInstance(mContext)
        if (versionUtil != null && versionUtil.isMiniSo) {
            userPushChannel = 0
        }

        // Channel 0 starts JPush. Any other value starts the Getui PushManager, and only one of
        // the two SDKs is started per call.
        if (userPushChannel == 0) {
            JCollectionAuth.setAuth(this@HomeActivity, true)
            // 关闭debug模式
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this@HomeActivity)
        } else {
            // 个推
            PushManager.getInstance().preInit(this@HomeActivity)
            PushManager.getInstance().initialize(this@HomeActivity)
            PushManager.getInstance().checkManifest(this@HomeActivity)
        }


        // Message 1001 is queued 4000 ms after either push SDK starts.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1001), 4000)
    }

    override fun getWorkbenchUnreadCount(number: Int) {
        val homeCostCenterInfo: CrmHomeCostCenterInfo = CrmHomeCostCenterInfo()
        homeCostCenterInfo.number = number
        homeCostCenterInfo.msgType = 1
        EventBus.getDefault().post(ShowCrmCostCenterEvent(homeCostCenterInfo))
    }

    /**
     * This compares weekday labels from getWeekDayCn and stores the new label whenever it differs.
     * It returns true once per label change, and also when the stored value is blank or cleared.
     */
    private fun isFirstExtension(): Boolean {
        val dateStr: String = EasyDataStore.getData(this, "AD_EXTENSION", "") as String
        val calendar: Calendar = Calendar.getInstance()

        val nowStr: String = DateChangeUtils.getWeekDayCn(calendar)
        if (StringUtils.isBlank(dateStr)) {
            //第一次，第一次或者清空
            EasyDataStore.putData(this, "AD_EXTENSION", nowStr)
            return true
        } else {
            if (nowStr == dateStr) {
                return false
            } else {
                EasyDataStore.putData(this, "AD_EXTENSION", nowStr)
                return true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenShotActionEvent?) {
        if (event != null) {
            // Type 0 shares the screenshot and type 1 opens feedback with the image path. Other
            // types are ignored.
            if (event.actionType == 0) {
                try {
                    val bitmap: Bitmap = BitmapUtils.revitionImageSize(event.imgPath)
                    ShareUtils.systemBitmapShare(this@HomeActivity, bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtil.showToast(this@HomeActivity, getString(R.string.share_failed))
                }
            } else if (event.actionType == 1) {
                val bundle: Bundle = Bundle()
                bundle.putString("INTENT_CONTENT", event.imgPath)
                readyGo(FeedbackActivity::class.java, bundle)
            }
        }
    }

    override fun getXzqhTreeSuccess(treeData: String) {
        val start = System.currentTimeMillis()
        lifecycleScope.launch(Dispatchers.IO) {
            // 行政区划数据在后台保存
            EasyDataStore.putData(this@HomeActivity, "XZQH_TREE_DATA", treeData)
        }
        // This measures only the launch. The write itself runs later on the IO dispatcher.
        val x = System.currentTimeMillis() - start
        KLog.d("tracer", "getXzqhTreeSuccess耗时:$x")
    }


    override fun onCloseClick() {
        adExtensionDialog?.dismiss()
    }

    override fun onImgClick(linkUrl: String?, adId: Int?) {
        // A blank link returns before the dialog is dismissed, so the dialog stays open.
        if (StringUtils.isBlank(linkUrl)) {
            return
        }
        adExtensionDialog?.dismiss()

        // Trailing empty parts are dropped, so "a,b," gives two parts, while "a,,b" gives three
        // and is ignored. Only exactly two parts open a page, using the second part as the URL.
        val urls = linkUrl?.split(",".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
        if (null != urls && urls.size == 2) {
            WebViewIntentUtils.startOtherWebView(
                this@HomeActivity, 63, adId!!,
                urls[1]
            )
        }
    }

    @Throws(ParseException::class)
    private fun parseDate(dateString: String): Date {
        // This parses in the device's default time zone, so the festival windows shift with the
        // device time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateString)
    }

    private fun changeIcon() {
        // Builds that are not TeldaTro always get the normal icon alias.
        if (VersionUtil.getInstance(this)?.isTeldaTro != true) {
            setDefaultAlias("ICON_MODE_NORMAL");
            return
        }
        val currentTime = System.currentTimeMillis()
        //不在春节内，则检测是否在元宵内
        if (currentTime <= SPRING_FESTIVAL_END && SPRING_FESTIVAL_START <= currentTime) {
            setDefaultAlias("ICON_MODE_SPRING")
        } else if (currentTime <= LANTERN_FESTIVAL_END && LANTERN_FESTIVAL_START <= currentTime) {
            setDefaultAlias("ICON_MODE_LANTERN");
        } else {
            setDefaultAlias("ICON_MODE_NORMAL");
        }
    }

    /**
     * These are evaluated when the activity is constructed, through parseDate.
     */
    private val SPRING_FESTIVAL_START //春节开始
            : Long = parseDate(
        "2021-02-11 00:00:00"
    ).time
    private val SPRING_FESTIVAL_END //春节结束
            : Long = parseDate(
        "2021-02-24 23:59:59"
    ).time
    private val LANTERN_FESTIVAL_START //元宵节开始
            : Long = parseDate(
        "2021-02-25 00:00:00"
    ).time
    private val LANTERN_FESTIVAL_END //元宵节结束
            : Long = parseDate(
        "2021-02-25 23:59:59"
    ).time

    /**
     * Each branch disables the other two aliases before enabling the target, so exactly one
     * launcher alias ends up enabled. DONT_KILL_APP keeps the process alive while the alias
     * changes. An unknown mode changes nothing.
     */
    private fun setDefaultAlias(mode: String) {
        KLog.e("HomeActivity", "换图标启动：setDefaultAlias(mode: $mode)")
        val packageManager: PackageManager = getPackageManager()
        //元宵节
        val lanternComponentName: ComponentName =
            ComponentName(this@HomeActivity, "com.dallalix.teldatro.LanternFestival")
        //春节
        val springComponentName: ComponentName =
            ComponentName(this@HomeActivity, "com.dallalix.teldatro.SpringFestival")
        //正常
        val normalComponentName: ComponentName =
            ComponentName(this@HomeActivity, "com.dallalix.teldatro.NormalDate")
        when (mode) {
            "ICON_MODE_NORMAL" -> {
                packageManager.setComponentEnabledSetting(
                    springComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    lanternComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    normalComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }

            "ICON_MODE_SPRING" -> {
                packageManager.setComponentEnabledSetting(
                    normalComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    lanternComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    springComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }

            "ICON_MODE_LANTERN" -> {
                packageManager.setComponentEnabledSetting(
                    normalComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    springComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    lanternComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    private fun getCertificateCount() {
        OkHttpRequest.get(
            "teldatro-organize/certificate/getUserCertificateStatusNum",
            object : BaseHttpRequestCallback<String>() {
            })
    }

    fun setViewPagerScrollable(scrollable: Boolean) {
        // This does nothing until mContainer is set.
        mContainer?.setUserInputEnabled(scrollable)
    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    companion object
}
