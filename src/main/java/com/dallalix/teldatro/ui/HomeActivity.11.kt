package com.dallalix.teldatro.ui

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.enums.HomeEnum
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.services.LocationReportService
import com.dallalix.teldatro.statistics.StatisticsHelper
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.dblib.DbService
import com.teldatro.event.AppGotoBackgroundEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.event.EventChangeHomeBottomState
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.GoldLoginBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LogSaveUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener,
    AdExtensionDialog.OnAdExtensionClickListener {

    private var mTabGroup: CommonTabLayout? = null

    private var numTodo: Int = 0

    private var isPause = false
    private var batterAlert: AlertDialog? = null

    private var objectAnimator: ObjectAnimator? = null
    private val tabs = ArrayList<CustomTabEntity>()
    override fun reportInterval(isSuccess: Boolean, minute: Int) {
        if (isSuccess) {
            initReportIntervalService(minute)
        } else {
            mHandler.postDelayed({ presenter?.getTrackReportInterval() }, 5000)
        }
    }

    /**
     * 初始化上报定位间隔服务
     *
     * @param timeInterval
     */
    private fun initReportIntervalService(timeInterval: Int) {
        KLog.i("HomeActivity", "initReportIntervalService()~！isPause:" + isPause + ",isFinish:" + isFinishing)
        if (!DeviceUtils.isAppAutoStartup(this, packageName)) {
            if (!this.isPause && !this.isFinishing) {
                if (batterAlert == null) {
                    batterAlert = AlertDialog.Builder(this)
                        .setMessage(
                            "为了后台运行时也能上报定位，" + getString(R.string.app_name) + "申请电池使用量不受限制"
                        ).setNegativeButton("取消") { dialog, which -> }
                        .setPositiveButton("同意") { dialog, which ->
                            val intent = Intent()
                            intent.action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }.create()
                }
                batterAlert?.show()
            }
        }
        startLocationReportService(timeInterval)
    }

    private fun startLocationReportService(timeInterval: Int) {
        LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "startLocationReportService called with interval: $timeInterval")

        val requestAccessAlwaysLocationReason = getString(R.string.request_access_always_location_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this, requestAccessAlwaysLocationReason, "LOCATION",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission granted, starting service")
                    if (ServiceUtils.isServiceWorking(this@HomeActivity, LocationReportService::class.java)) {
                        ServiceUtils.stopWorkingService(this@HomeActivity, LocationReportService::class.java)
                    }
                    val bundle = Bundle()
                    bundle.putInt("INTENT_VALUE", timeInterval)
                    ServiceUtils.startService(this@HomeActivity, LocationReportService::class.java, bundle)
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission refused, starting service anyway")
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(this@HomeActivity, getString(R.string.no_storage_info))
                    }
                    // 即使权限被拒绝，也尝试启动服务
                    if (ServiceUtils.isServiceWorking(this@HomeActivity, LocationReportService::class.java)) {
                        ServiceUtils.stopWorkingService(this@HomeActivity, LocationReportService::class.java)
                    }
                    val bundle = Bundle()
                    bundle.putInt("INTENT_VALUE", timeInterval)
                    ServiceUtils.startService(this@HomeActivity, LocationReportService::class.java, bundle)
                }

                override fun permissionRequestCancel() {
                    LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission cancelled, starting service anyway")
                    // 用户取消权限请求，也尝试启动服务
                    if (ServiceUtils.isServiceWorking(this@HomeActivity, LocationReportService::class.java)) {
                        ServiceUtils.stopWorkingService(this@HomeActivity, LocationReportService::class.java)
                    }
                    val bundle = Bundle()
                    bundle.putInt("INTENT_VALUE", timeInterval)
                    ServiceUtils.startService(this@HomeActivity, LocationReportService::class.java, bundle)
                }
            }, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * 限制登录记录少于10条
     */
    private fun limit10Num() {
        if (!TextUtils.isEmpty(LoginUtils.getCachedUser()?.userName)) {
            val mLogins =
                DbService.getInstance(this).getLoginLogByUser(LoginUtils.getCachedUser()?.userName!!)
            if (!ListUtils.isEmpty(mLogins)) {
                while (true) {
                    if (mLogins!!.size < 10) {
                        break
                    }
                    // 删除
                    DbService.getInstance(this).delLoginLog(mLogins[mLogins.size - 1])
                    mLogins.removeAt(mLogins.size - 1)
                }
            }
        }
    }


    //延时刷新token时使用的回调标识
    private var refreshTokenCallBack: String? = null

    /**
     * 启动刷新token任务，不需要刷新时30秒后再次检查
     *
     * @param isRefreshNow
     */
    @Synchronized
    private fun tryRefreshTokenTask(isRefreshNow: Boolean, callBack: String?) {
        this.refreshTokenCallBack = null
        val currentUser = cachedUser ?: return

        if (currentUser.isNeedReLoginToken) {
            val mBDMessage = BDMessage()
            mBDMessage.description = AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure)
            val mExitEvent = ExitEvent(mBDMessage)
            mExitEvent.errorFrom = "HomeActivity,强制重新登录"
            EventBus.getDefault().post(mExitEvent)
            return
        }

        if (isRefreshNow && !currentUser.isTokenRefreshing) {
            KLog.i("HomeActivity", "tryRefreshTokenTask 立即刷新. ")
            mHandler.removeCallbacks(mRefreshTokenRun)
            refreshTokenAction(callBack)
        } else {
            if (currentUser.isNeedRefreshToken && !currentUser.isTokenRefreshing) {
                KLog.i("HomeActivity", "Home 轮训查询到token需要刷新，准备开始刷新=======>>")
                mHandler.removeCallbacks(mRefreshTokenRun)
                refreshTokenAction(callBack)
            } else {
                KLog.i("HomeActivity", "Home 轮训查询到token不需要刷新，5分钟后继续监测token有效性=======>>")
                mHandler.removeCallbacks(mRefreshTokenRun)
                refreshTokenCallBack = callBack
                mHandler.postDelayed(mRefreshTokenRun, 30 * 1000L)
            }
        }
    }

    private val mRefreshTokenRun = object : Runnable {
        override fun run() {
            KLog.i("HomeActivity", "HomeActivity, start Run doRefreshToken")
            refreshTokenAction(refreshTokenCallBack)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppGotoBackgroundEvent?) {
        StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
    }

    private fun refreshTokenAction(callBack: String?) {
        KLog.i("HomeActivity", "mRefreshTokenRun() --------------------------- getPresenter().refreshToken()")
        LoginUtils.getCachedUser()?.isTokenRefreshing = true
        presenter?.refreshToken(callBack)
    }

    private fun getAllDict() {
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        OkHttpRequest.get(
            DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/dict/v1/getAllDict",
            params, object : BaseHttpRequestCallback<String>() {}
        )
    }

    /**
     * IM退出接口
     */
    private fun imLoginOut() {
        val server = if (DataManager.getInstance()?.isFormServer == true) "http://203.0.113.1:18081/" else "http://203.0.113.2:18081/"
        val params = OkHttpRequestParams()
        params.addHeader("Ovo-Authorization", cachedUser.token)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["source"] = 2
        params.applicationJson(jsonObject)
        OkHttpRequest.post(server + "customer-server/users/loginOut", params, object : BaseHttpRequestCallback<String>() {})
    }

    /**
     * 调用接口解绑别名
     *
     * @param alias
     */
    private fun jPushLoginOut(alias: String?) {
        try {
            val currentUser = LoginUtils.getCachedUser()
            if (NetUtils.isNetworkAvailable(this)) {
                val okHttpRequestParams = OkHttpRequestParams()
                if (null != currentUser && null != currentUser.id) {
                    okHttpRequestParams.addBodyParameter("userId", currentUser.id!!.toInt())
                }
                okHttpRequestParams.addBodyParameter("pushAlias", alias ?: "")
                OkHttpApiManager.Builder()
                    .setCancel(false)
                    .setParams(okHttpRequestParams)
                    .setUrl("teldatro-organize/push/unregisterPushInfo")
                    .setCallback(object : BaseHttpRequestCallback<String>() {}).build().start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBottomState(event: EventChangeHomeBottomState?) {
        if (event != null) {
            mTabGroup?.visibility = event.viewState
        }
    }

    /**
     * 底部导航首页图标刷新旋转效果
     * @param isRefresh true 开启动画  false关闭动画
     */
    private fun changeIconRefresh(isRefresh: Boolean) {
        tabs.removeAt(0)
        if (isRefresh) {
            tabs.add(
                0,
                TabEntity(
                    getString(HomeEnum.getTitle(0)),
                    R.drawable.home_data_loading_gray,
                    R.drawable.home_data_loading_gray
                )
            )
            mHandler.postDelayed({ changeIconRefresh(false) }, 2000)
        } else {
            tabs.add(
                0,
                TabEntity(
                    getString(HomeEnum.getTitle(0)),
                    HomeEnum.getIconSelectId(0),
                    HomeEnum.getIconUnSelectId(0)
                )
            )
        }
        mTabGroup?.setTabData(tabs)
        var iconHome: ImageView? = null
        if (isRefresh) {
            iconHome = mTabGroup?.getIconView(0)
            if (objectAnimator == null) {
                objectAnimator = ObjectAnimator.ofFloat(iconHome, "rotation", 0f, 360f)
                objectAnimator?.duration = 1500
                objectAnimator?.repeatCount = ValueAnimator.INFINITE
                objectAnimator?.repeatMode = ValueAnimator.RESTART
                objectAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        ToastUtil.showToast(
                            this@HomeActivity,
                            getString(R.string.refresh_success)
                        )
                        setTagMsg(3, numTodo)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            objectAnimator?.start()
        } else {
            objectAnimator?.cancel()
            objectAnimator = null
        }
    }

    private var mTipDialog: UnsolveDialog? = null


    override fun showLoginGoldDialog(goldLoginBean: GoldLoginBean?) {
        if (goldLoginBean != null && goldLoginBean.gold > 0) {
            if (mTipDialog == null) {
                mTipDialog = UnsolveDialog(this, this)
            }
            mTipDialog?.updateData(goldLoginBean)
            mTipDialog?.setOnSureClickListener(this)
            mTipDialog?.show()
            presenter?.getCrmCostCenterTips(false)
        } else {
            presenter?.getCrmCostCenterTips(true)
        }
    }

    /**
     * 引导弹窗
     */
    override fun onSureClick() {
        if (mTipDialog != null) {
            mTipDialog!!.dismiss()
        }
    }


    /**
     * 广告延保
     *
     * @param id
     */
    override fun onStoreRentClick(id: Int) {
        val bundle = Bundle()
        bundle.putInt("INTENT_ID_TAG", id)
        OvoRouter.build("/lib_store_choose/UploadVoucherActivity").navigation()
    }

    companion object
}
