package com.dallalix.teldatro.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.flyco.tablayout.CommonTabLayout
import com.dallalix.teldatro.R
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
import com.teldatro.dblib.database.model.LoginInfoCache
import com.teldatro.event.AppGotoBackgroundEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.event.EventChangeHomeBottomState
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LogSaveUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ServiceUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 * 首页
 * */
class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {

    private var batterAlert: AlertDialog? = null
    private var isPause: Boolean = false
    private var mTabGroup: CommonTabLayout? = null

    // 定时检查 token 是否需要刷新
    private val mRefreshTokenRun = object : Runnable {
        override fun run() {
            tryRefreshTokenTask(false, refreshTokenCallBack)
        }
    }

    private var refreshTokenCallBack: String? = null

    /**
     * 新建登陆成功记录
     *
     * @param data 信息
     */
    override fun addLoginLogSuccess(data: String) {
        EasyDataStore.putData(this, "${cachedUser.id}_Login", DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD))
        limit10Num()
        val cachedUserName = LoginUtils.getCachedUser()?.userName
        val loginLogByUser: List<LoginInfoCache>?
        if (cachedUserName == null) {
            loginLogByUser = null
        } else {
            loginLogByUser = DbService.getInstance(this).getSuccessLoginLogByUser(cachedUserName, DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)!!)
        }
        if (ListUtils.isEmpty(loginLogByUser)) {
            val caches = LoginInfoCache()
            caches.isLoginSuccess = true
            caches.loginDate = DateChangeUtils.StringToString(data, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            caches.userCode = LoginUtils.getCachedUser()?.userName
            caches.showName = LoginUtils.getCachedUser()?.showName
            caches.logType = getString(R.string.log_type_login)
            DbService.getInstance(this).insertLoginLog(caches)
        } else {
            val caches = loginLogByUser!![0]
            caches.loginDate = DateChangeUtils.StringToString(data, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            DbService.getInstance(this).updateLoginLogDate(caches)
        }
    }

    /**
     * 新建登陆失败记录
     */
    override fun addLoginLogFailed(errorCode: String?, errorMsg: String) {
        limit10Num()
        val caches = LoginInfoCache()
        caches.isLoginSuccess = false
        caches.loginDate = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
        caches.userCode = LoginUtils.getCachedUser()?.userName
        caches.showName = LoginUtils.getCachedUser()?.showName
        caches.logType = getString(R.string.log_type_login)
        if (!NetUtils.isNetworkAvailable(mContext)) {
            caches.errorInfo = getString(R.string.progressActivityErrorTitlePlaceholder)
        } else {
            caches.errorInfo = errorCode + errorMsg
        }
        DbService.getInstance(this).insertLoginLog(caches)
    }

    override fun reportInterval(isSuccess: Boolean, minute: Int) {
        if (isSuccess) {
            mHandler.postDelayed({ initReportIntervalService(minute) }, 4 * 1000.toLong())
        } else {
            mHandler.postDelayed({ presenter?.getTrackReportInterval() }, 5 * 1000.toLong())
        }
    }

    /**
     * 轨迹记录上报是否后台启动
     *
     * @param timeInterval 上报间隔
     */
    private fun initReportIntervalService(timeInterval: Int) {
        KLog.i("HomeOldActivity", "initReportIntervalService()~！isPause:$isPause" + ",isFinish:" + isFinishing)

        LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "setting:timeInterval=$timeInterval")

        if (!DeviceUtils.isAppAutoStartup(this, packageName) && !isPause && !isFinishing) {


            if (batterAlert == null) {
                batterAlert = AlertDialog.Builder(this)
                    .setMessage("为了后台运行时也能上报定位，" + getString(R.string.app_name) + "申请电池使用量不受限制")
                    .setNegativeButton("取消") { _, _ ->
                    }
                    .setPositiveButton("同意") { _, _ ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }.create()
            }
            batterAlert?.show()
        }
        startLocationReportService(timeInterval)
    }

    private fun startLocationReportService(timeInterval: Int) {
        LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "startLocationReportService called with interval: $timeInterval")
        val content = getString(R.string.request_access_always_location_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, content, "LOCATION", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission request success")
                if (ServiceUtils.isServiceWorking(this@HomeOldActivity, LocationReportService::class.java)) {
                    ServiceUtils.stopWorkingService(this@HomeOldActivity, LocationReportService::class.java)
                }
                val bundle = Bundle()
                bundle.putInt("INTENT_VALUE", timeInterval)
                ServiceUtils.startService(this@HomeOldActivity, LocationReportService::class.java, bundle)
            }

            override fun permissionRequestRefuse(bean: PermissionEntity?) {
                LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission request refused: ${bean?.permissionStatus}")
                if (bean != null && 1 == bean.permissionStatus) {
                    CommonUtils.showToast(this@HomeOldActivity, getString(R.string.no_storage_info))
                }
                if (ServiceUtils.isServiceWorking(this@HomeOldActivity, LocationReportService::class.java)) {
                    ServiceUtils.stopWorkingService(this@HomeOldActivity, LocationReportService::class.java)
                }
                val bundle = Bundle()
                bundle.putInt("INTENT_VALUE", timeInterval)
                ServiceUtils.startService(this@HomeOldActivity, LocationReportService::class.java, bundle)
            }

            override fun permissionRequestCancel() {
                LogSaveUtils.saveLogFile(applicationContext, "LocationReport", "Permission request canceled")
                if (ServiceUtils.isServiceWorking(this@HomeOldActivity, LocationReportService::class.java)) {
                    ServiceUtils.stopWorkingService(this@HomeOldActivity, LocationReportService::class.java)
                }
                val bundle = Bundle()
                bundle.putInt("INTENT_VALUE", timeInterval)
                ServiceUtils.startService(this@HomeOldActivity, LocationReportService::class.java, bundle)
            }
        }, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE")
    }

    private fun limit10Num() {
        if (!TextUtils.isEmpty(LoginUtils.getCachedUser()?.userName)) {
            val loginListByCode = DbService.getInstance(this).getLoginLogByUser(LoginUtils.getCachedUser()?.userName!!)
            if (!ListUtils.isEmpty(loginListByCode)) {
                while (true) {
                    if (loginListByCode!!.size >= 10) {
                        DbService.getInstance(this).delLoginLog(loginListByCode[loginListByCode.size - 1])
                        loginListByCode.removeAt(loginListByCode.size - 1)
                    } else {
                        return
                    }
                }
            }
        }
    }

    /**
     * 校验 token 是否有效
     *
     * @param isRefreshNow 是否立即刷新 token，不需要判断token是否需要刷新
     */
    @Synchronized
    private fun tryRefreshTokenTask(isRefreshNow: Boolean ,callBack: String?) {
        refreshTokenCallBack = null
        val user = cachedUser ?: return
        //token 无法正常刷新时强制退出登录，重新登录
        if (user.isNeedReLoginToken) {
            val message = BDMessage()
            message.description = AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure)
            val event = ExitEvent(message)
            event.errorFrom = "HomeOldActivity,强制重新登录"
            EventBus.getDefault().post(event)
        } else if (isRefreshNow && !user.isTokenRefreshing) {
            KLog.i("HomeOldActivity", "tryRefreshTokenTask 立即刷新. ")
            mHandler.removeCallbacks(mRefreshTokenRun)
            refreshTokenAction(callBack)
        } else {
            if (user.isNeedRefreshToken && !user.isTokenRefreshing) {

                KLog.i("HomeOldActivity", "Home 轮训查询到token需要刷新，准备开始刷新=======>>")
                mHandler.removeCallbacks(mRefreshTokenRun)
                refreshTokenAction(callBack)
            } else {
                KLog.i("HomeOldActivity", "Home 轮训查询到token不需要刷新，5分钟后继续监测token有效性=======>>")
                mHandler.removeCallbacks(mRefreshTokenRun)
                refreshTokenCallBack = callBack
                mHandler.postDelayed(mRefreshTokenRun, 30000L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppGotoBackgroundEvent) {
        StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
    }

    private fun refreshTokenAction(callBack: String?) {
        KLog.i("HomeOldActivity", "mRefreshTokenRun() --------------------------- getPresenter().refreshToken()")
        LoginUtils.getCachedUser()?.isTokenRefreshing = true
        presenter?.refreshToken(callBack)
    }

    private val allDict: Unit
        get() {
            val params = OkHttpRequestParams(this)
            params.addHeader("Content-Type", "application/json")
            val instance = DataManager.getInstance()

            OkHttpRequest.get(instance?.getCrmTiantiServerUrl() + "api/crm/dict/v1/getAllDict", params, object : BaseHttpRequestCallback<String>() {})
        }

    private fun imLoginOut() {
        val instance = DataManager.getInstance()
        val serverUrl = if (instance != null && instance.isFormServer) "http://203.0.113.10:18081/"
        else "http://203.0.113.11:18081/"
        val params = OkHttpRequestParams()
        params.addHeader("Ovo-Authorization", cachedUser.token)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject.put("source", 2)
        params.applicationJson(jsonObject)
        OkHttpRequest.post(serverUrl + "customer-server/users/loginOut", params, object : BaseHttpRequestCallback<String>() {})
    }

    private fun jPushLoginOut(pushAlias: String?) {
        try {
            val user = LoginUtils.getCachedUser()
            val isNetworkAvailable = NetUtils.isNetworkAvailable(this)
            if (isNetworkAvailable) {
                val params = OkHttpRequestParams()
                if (user != null && user.id != null) {
                    params.addBodyParameter("userId", user.id.toInt())
                }
                params.addBodyParameter("pushAlias", pushAlias ?: "")//推送Id
                OkHttpApiManager
                        .Builder()
                        .setCancel(false)
                        .setParams(params)
                        .setUrl("teldatro-organize/push/unregisterPushInfo")
                        .setCallback(object : BaseHttpRequestCallback<String>() {})
                        .build()
                        .start()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBottomState(event: EventChangeHomeBottomState?) {
        if (event != null && mTabGroup != null) {
            mTabGroup!!.visibility = event.viewState
        }
    }

    companion object
}
