package com.dallalix.teldatro.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.igexin.sdk.PushManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.enums.HomeOldEnum
import com.dallalix.teldatro.event.ShowCrmCostCenterEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.FeedbackActivity
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.HomeNewFragment
import com.dallalix.teldatro.widgets.dialog.CrmCostCenterTipDialog
import com.teldatro.lib_screen_shot.screenshot.ScreenShotActionEvent
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmHomeCostCenterInfo
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.GoldLoginBean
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {

    private var objectAnimator: ObjectAnimator? = null
    private val tabs = ArrayList<CustomTabEntity>()
    private var mTabGroup: CommonTabLayout? = null
    private var numTodo = 0
    private var mTipDialog: UnsolveDialog? = null
    private var mainFragment2: HomeNewFragment? = null
    private var adExtensionDialog: AdExtensionDialog? = null
    private val msgPopList = mutableListOf<ScreenPop>()
    private var userPushChannel = -1
    private val SPRING_FESTIVAL_START = parseDate("2023-01-22 00:00:00").time // 春节开始时间
    private val SPRING_FESTIVAL_END = parseDate("2023-01-31 23:59:59").time // 春节结束时间
    private val LANTERN_FESTIVAL_START = parseDate("2023-02-03 00:00:00").time // 元宵开始时间
    private val LANTERN_FESTIVAL_END = parseDate("2023-02-06 23:59:59").time // 元宵结束时间

    companion object

    /**
     * Tab 0 is always removed and re-added, so tabs must already hold at least one entry. A
     * refresh shows the loading icon and schedules its own revert 2000 ms later.
     */
    private fun changeIconRefresh(isRefresh: Boolean) {
        tabs.removeAt(0)
        if (isRefresh) {
            tabs.add(0, TabEntity(getString(HomeOldEnum.getTitle(0)), R.drawable.home_data_loading_gray, R.drawable.home_data_loading_gray))
            mHandler.postDelayed({ changeIconRefresh(false) }, 2000)
        } else {
            tabs.add(0, TabEntity(getString(HomeOldEnum.getTitle(0)), HomeOldEnum.getIconSelectId(0), HomeOldEnum.getIconUnSelectId(0)))
        }
        mTabGroup?.setTabData(tabs)
        if (isRefresh) {
            val icon0 = mTabGroup?.getIconView(0)
            if (objectAnimator == null) {
                // One full turn every 1500 ms, repeated until cancelled.
                objectAnimator = ObjectAnimator.ofFloat(icon0, "rotation", 0f, 360f)
                objectAnimator?.duration = 1500 //设置动画时长
                objectAnimator?.repeatCount = ValueAnimator.INFINITE //设置动画循环模式。
                objectAnimator?.repeatMode = ValueAnimator.RESTART

                objectAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        ToastUtil.showToast(this@HomeOldActivity, getString(R.string.refresh_success))
                        // Animator.cancel() also calls onAnimationEnd, so the toast and the tag
                        // update run when the revert cancels the endless spin.
                        setTagMsg(3, numTodo)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            objectAnimator?.start()//启动动画。
            mainFragment2?.refreshHomeBodyData()
        } else {
            objectAnimator?.cancel()
            // Dropped after cancelling so the next refresh builds a new animator against the icon
            // view fetched at that time.
            objectAnimator = null
        }
    }

    override fun showLoginGoldDialog(goldLoginBean: GoldLoginBean?) {
        if (goldLoginBean != null && goldLoginBean.getGold() > 0) {
            if (mTipDialog == null) {
                mTipDialog = UnsolveDialog(this, this)
            }
            mTipDialog?.updateData(goldLoginBean)
            mTipDialog?.setOnSureClickListener(this)
            mTipDialog?.show()
            // Cost-center tips are fetched either way. The dialog is suppressed only when the gold
            // dialog is already showing.
            presenter?.getCrmCostCenterTips(false)
        } else {
            presenter?.getCrmCostCenterTips(true)
        }
    }

    override fun onSureClick() {
        mTipDialog?.dismiss()
    }

    override fun onStoreRentClick(id: Int) {
        val bundle = Bundle()
        bundle.putInt("INTENT_ID_TAG", id)
        OvoRouter.build("/lib_store_choose/UploadVoucherActivity").navigation()
    }

    /**
     * The plain key stores only whether info exists. The key with the user id appended stores the
     * day the dialog was last shown, which limits it to once per day per user.
     */
    override fun onGetCrmCostCenterTips(crmHomeCostCenterInfo: CrmHomeCostCenterInfo?, needShowDialog: Boolean) {
        if (crmHomeCostCenterInfo != null) {
            EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT", true)
            EasyDataStore.putData(this, "PRIVILEGE_COST_CENTER", crmHomeCostCenterInfo.getHasAuth())
            updateMineCostCenterState(crmHomeCostCenterInfo)
            val isShow = EasyDataStore.getData(this, "CRM_COST_CENT_TIPS_COUNT" + getCachedUser().id, "") == DateChangeUtils.getDate(Date())
            if (needShowDialog && !isShow) {
                if (crmHomeCostCenterInfo.getHasAuth() == true) {
                    // When hasAuth is true, both counts must be non-null or this throws.
                    if (crmHomeCostCenterInfo.getBillNum()!! + crmHomeCostCenterInfo.getServiceNum()!! > 0) {
                        val odueDialog = CrmCostCenterTipDialog(this, crmHomeCostCenterInfo.getServiceNum()!!, crmHomeCostCenterInfo.getBillNum()!!)
                        odueDialog.setCancelable(false)
                        odueDialog.show()
                        EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT" + getCachedUser().id, DateChangeUtils.getDate(Date()))
                        // Set before the event is posted so subscribers see this info as type 0.
                        // Workbench counts are posted as type 1.
                        crmHomeCostCenterInfo.setMsgType(0)
                    }
                }
            }
            EventBus.getDefault().post(ShowCrmCostCenterEvent(crmHomeCostCenterInfo))
        } else {
            EasyDataStore.putData(this, "CRM_COST_CENT_TIPS_COUNT", false)
            EasyDataStore.putData(this, "PRIVILEGE_COST_CENTER", false)
            updateMineCostCenterState(null)
        }
    }

    override fun onGetAdExtension(advertisements: Advertisements?) {
        // isFirstExtension records today's weekday even when advertisements is null. A missing ad
        // still uses up the day's showing.
        if (isFirstExtension()) {
            if (advertisements != null) {
                if (adExtensionDialog == null) {
                    adExtensionDialog = AdExtensionDialog(this)
                }
                adExtensionDialog?.updateData(advertisements)
                adExtensionDialog?.setOnAdExtensionClickListener(this)
                adExtensionDialog?.show()
            }
        }
    }

    override fun getScreenPop(screenPops: List<ScreenPop>?) {
        // The list is replaced on each call. A null or empty result leaves it empty, and the
        // announcement is requested in every case.
        msgPopList.clear()
        if (!ListUtils.isEmpty(screenPops)) {
            msgPopList.addAll(screenPops!!)
        }
        presenter?.getHomeAnnounce()
    }

    /**
     * Later overrides win. The version check forces 0 even on the manufacturer that forces 1. Any
     * value other than 0, including the initial -1, selects the Getui path.
     */
    override fun getUserPushSetting(pushChannel: Int) {
        KLog.d("HomeOldActivity", "pushChannel:$pushChannel")
        userPushChannel = pushChannel
        if (android.os.Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            userPushChannel = 1
        }
        if (VersionUtil.getInstance(mContext)?.isMiniSo() == true) {
            userPushChannel = 0
        }
        if (userPushChannel == 0) {
            //极光通道
            JCollectionAuth.setAuth(this, true)
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
        } else {
            //个推通道
            PushManager.getInstance().preInit(this)
            PushManager.getInstance().initialize(this)
            PushManager.getInstance().checkManifest(this);
        }
        // Message 1001 is sent 4000 ms later, whichever channel was set up.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1001), 2000 * 2L)
    }

    override fun getWorkbenchUnreadCount(number: Int) {
        val info = CrmHomeCostCenterInfo()
        info.setNumber(number)
        info.setMsgType(1)
        updateMineWorkbenchState(number)
        EventBus.getDefault().post(ShowCrmCostCenterEvent(info))
    }

    /**
     * Only the weekday name is stored, so after exactly seven days with no call in between, the
     * values compare equal and this returns false. A blank stored value counts as first.
     */
    private fun isFirstExtension(): Boolean {
        val aboutExtension: String = EasyDataStore.getData(this, "AD_EXTENSION", "") as String
        val calendar = Calendar.getInstance()
        val weekDayCn = DateChangeUtils.getWeekDayCn(calendar)
        return if (StringUtils.isBlank(aboutExtension)) {
            EasyDataStore.putData(this, "AD_EXTENSION", weekDayCn)
            true
        } else {
            if (weekDayCn.equals(aboutExtension)) {
                false
            } else {
                EasyDataStore.putData(this, "AD_EXTENSION", weekDayCn)
                true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenShotActionEvent?) {
        if (event == null) return
        // Type 0 shares the screenshot and type 1 opens feedback with its path. Other types are
        // ignored.
        if (event.getActionType() == 0) {
            try {
                val bitmap = BitmapUtils.revitionImageSize(event.getImgPath())
                ShareUtils.systemBitmapShare(this, bitmap)
            } catch (e: IOException) {
                e.printStackTrace();
                ToastUtil.showToast(this, getString(R.string.share_failed));
            }
        } else if (event.getActionType() == 1) {
            val bundle = Bundle()
            bundle.putString("INTENT_CONTENT", event.getImgPath())
            readyGo(FeedbackActivity::class.java, bundle)
        }
    }

    override fun getXzqhTreeSuccess(treeData: String) {
        val startTime = System.currentTimeMillis()
        // The tree data is handled off the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            EasyDataStore.putData(this@HomeOldActivity, "XZQH_TREE_DATA", treeData)
        }
        // This measures only launching the coroutine, not the write itself.
        KLog.d("HomeOldActivity", "getXzqhTreeSuccess耗时:" + (System.currentTimeMillis() - startTime))
    }

    override fun onCloseClick() {
        adExtensionDialog?.dismiss()
    }

    override fun onImgClick(linkUrl: String?, adId: Int?) {
        if (!StringUtils.isBlank(linkUrl)) {
            adExtensionDialog?.dismiss()
            // The link is expected as "<prefix>,<url>"
            val parts = linkUrl?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (parts != null && parts.size == 2) {
                // With exactly two parts, adId must be non-null or this throws.
                WebViewIntentUtils.startOtherWebView(this, 63, adId!!, parts[1])
            }
        }
    }

    @Throws(ParseException::class)
    private fun parseDate(dateString: String): Date {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateString)
    }

    private fun changeIcon() {
        if (VersionUtil.getInstance(this)?.isTeldaTro() == true) {
            val currentTime = System.currentTimeMillis()
            // Both range ends are inclusive. Only builds where isTeldaTro() is true ever get a
            // festival icon.
            if (currentTime in SPRING_FESTIVAL_START..SPRING_FESTIVAL_END) {
                setDefaultAlias("ICON_MODE_SPRING")
            } else if (currentTime in LANTERN_FESTIVAL_START..LANTERN_FESTIVAL_END) {
                setDefaultAlias("ICON_MODE_LANTERN")
            } else {
                setDefaultAlias("ICON_MODE_NORMAL")
            }
        } else {
            setDefaultAlias("ICON_MODE_NORMAL")
        }
    }

    // Enables exactly one launcher alias for the given icon mode
    private fun setDefaultAlias(mode: String) {
        KLog.e("HomeOldActivity", "换图标启动：setDefaultAlias(mode: $mode)")
        val manager = packageManager
        val lanternComponent = ComponentName(this, "com.dallalix.teldatro.LanternFestival")
        val springComponent = ComponentName(this, "com.dallalix.teldatro.SpringFestival")
        val normalComponent = ComponentName(this, "com.dallalix.teldatro.NormalDate")
        when (mode) {
            "ICON_MODE_NORMAL" -> {
                // The other aliases are disabled before the target is enabled. DONT_KILL_APP keeps
                // the running process alive during the switch. An unrecognised mode changes
                // nothing.
                manager.setComponentEnabledSetting(springComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(lanternComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(normalComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
            "ICON_MODE_SPRING" -> {
                manager.setComponentEnabledSetting(normalComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(lanternComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(springComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
            "ICON_MODE_LANTERN" -> {
                manager.setComponentEnabledSetting(normalComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(springComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                manager.setComponentEnabledSetting(lanternComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
        }
    }
}
