package com.dallalix.teldatro.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.R
import com.dallalix.teldatro.enums.HomeEnum
import com.dallalix.teldatro.event.HomeWorkCircleNoticeUpdateEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.adapter.HomeNoticeAdapter
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.MessageFragment
import com.dallalix.teldatro.ui.fragment.NewPendingMessageFragment
import com.dallalix.teldatro.ui.fragment.StoreGroupFragment
import com.dallalix.teldatro.utils.UpdateUtils
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.LoginInfoCache
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.AppBottomTag
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.Version
import com.teldatro.model.workgroup.HomeNoticeMediaBean
import com.teldatro.result.CruiseConfigResult
import com.teldatro.result.EnterpriseConfigResult
import com.teldatro.result.HomeReminderMessageInfo
import com.teldatro.result.ScreenPop
import com.teldatro.result.WatermarkConfigResult
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.RefreshTokenSuccess
import com.lorletia.business.data.modle.UserToken
import java.util.Date
import org.greenrobot.eventbus.EventBus

class HomeActivity : BaseMvpActivity<IHomeView?, HomePresenter?>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {
    private var mTabGroup: CommonTabLayout? = null

    private val tabs: ArrayList<CustomTabEntity> = ArrayList()

    private var fragmentPendingMessage: NewPendingMessageFragment? = null

    private var messageFragment: MessageFragment? = null

    private var managerFragment: ManagerFragment? = null

    private var storeFragment: StoreGroupFragment? = null

    private val titles: ArrayList<String> = ArrayList()

    private var tabUpdate: Boolean = false

    private var rcyWorkCircleNotice: RecyclerView? = null

    private var llWorkCircleNotice: LinearLayout? = null

    private val snapHelper: LinearSnapHelper = LinearSnapHelper()

    private var forceUpdate: Boolean = false

    private val msgPopList: MutableList<ScreenPop> = ArrayList()

    private val tempList: MutableList<HomeReminderMessageInfo> = ArrayList()


    companion object

    fun checkUpdate() {
        if (!StringUtils.isBlank(NetHeaderHelper.getUpdateType(this))) {
            CommonApi.getInstance().checkUpdate(CommonParamsSet.checkUpdate(this, this, NetHeaderHelper.getUpdateType(this)), object : OnResponseCallback<Version?>() {
                override fun onSuccess(version: Version?) {
                    super.onSuccess(version)
                    if (version != null) {
                        try {
                            // The dialog is considered only when the server's versionCode is
                            // strictly greater than 5005101. An equal or lower code never prompts,
                            // whatever forceUpdate says.
                            if (5005101 < version.versionCode) {
                                // Kept on the activity so the result outlives this callback. It is
                                // only updated when a newer versionCode arrives.
                                forceUpdate = version.forceUpdate == 1
                                //如果是需要强制更新的版本需要弹出提醒
                                val ignoreUpdateVersion: String = EasyDataStore.getData(mContext, "UPDATE_IGNORE_VERSION", "")
                                // A forced update always shows the dialog. Otherwise it is skipped
                                // only when the server's version string equals the one saved under
                                // UPDATE_IGNORE_VERSION.
                                if (forceUpdate || version.version != ignoreUpdateVersion) {
                                    UpdateUtils.showUpdateDialog(this@HomeActivity, version)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
    }

    /**
     * description: 获取消息的配置缓存
     */
    private fun getMessagePrivilege() {
        val params: OkHttpRequestParams = OkHttpRequestParams(this)
        OkHttpRequest.get("/teldatro-organize/message/getMessagePrivilege", params, GetMessagePrivilegeCallback())
    }

    /**
     * 企业配置
     */
    private fun getEnterpriseConfig() {
        val params = CommonParamsSet.getEnterpriseConfig(this)
        CommonApi.getInstance().getEnterpriseConfig(params, object : OnResponseCallback<EnterpriseConfigResult>() {
            override fun onSuccess(result: EnterpriseConfigResult) {
                super.onSuccess(result)
                KLog.i("HomeActivity", "shopTourVideoTime :" + result.shopTourVideoTime)
                try {
                    // 签到范围修复
                    if (result.signScope < 100) {
                        result.signScope = 100
                    }
                    //保存数据
                    CompanyConfigUtils.saveEnterpriseConfig(this@HomeActivity, result)
                    // updateTab sets tabUpdate first, so only the first successful config response
                    // builds the tabs. Later responses still save the config but leave the tabs as
                    // they are.
                    if (tabUpdate) {
                        return
                    }
                    updateTab()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun getCruiseConfig() {
        val params = CommonParamsSet.getEnterpriseConfig(this)
        CommonApi.getInstance().getCruiseConfig(params, object : OnResponseCallback<List<CruiseConfigResult>?>() {
            override fun onSuccess(data: List<CruiseConfigResult>?) {
                super.onSuccess(data)
                try {
                    if (!ListUtils.isEmpty(data)) {
                        //保存数据
                        CruiseConfigUtils.saveEnterpriseConfig(this@HomeActivity, data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 下方底部标签更新  bottom config scoll
     */
    private fun updateTab() {
        tabUpdate = true
        val bottomTag: AppBottomTag? = CompanyConfigUtils.getAppBottomTag(this)
        var title: String
        tabs.clear()
        titles.clear()
        // Always builds exactly five tabs. Tab 0 always takes its HomeEnum title. Tabs 1 to 4 take
        // the server name when it is non-blank and fall back to the HomeEnum title otherwise. With
        // no bottomTag, every title starts as "" before translation.
        for (i in 0..4) {
            title = if (bottomTag != null) if (i == 0) {
                getString(HomeEnum.getTitle(i))
            } else if (i == 1) {
                if (!StringUtils.isBlank(bottomTag.depName)) {
                    bottomTag.depName
                } else {
                    getString(HomeEnum.getTitle(i))
                }
            } else if (i == 2) {
                if (!StringUtils.isBlank(bottomTag.manage)) {
                    bottomTag.manage
                } else {
                    getString(HomeEnum.getTitle(i))
                }
            } else if (i == 3) {
                if (!StringUtils.isBlank(bottomTag.task)) {
                    bottomTag.task
                } else {
                    getString(HomeEnum.getTitle(i))
                }
            } else if (i == 4) {
                if (!StringUtils.isBlank(bottomTag.myTask)) {
                    bottomTag.myTask
                } else {
                    getString(HomeEnum.getTitle(i))
                }
            } else {
                ""
            } else {
                ""
            }

            //语言配置
            title = CompanyConfigUtils.translateAlias(this, title)
            titles.add(title)
            tabs.add(TabEntity(
                    title,
                    HomeEnum.getIconSelectId(i),
                    HomeEnum.getIconUnSelectId(i)))
            // This sits inside the loop, so each fragment's title is set five times per rebuild,
            // always with the same value.
            if (storeFragment != null) {
                storeFragment!!.updateTitle(bottomTag?.depTop)
            }
            if (managerFragment != null) {
                managerFragment!!.updateTitle(bottomTag?.manageTop)
            }
        }
        //设置底部tab切换
        if (mTabGroup != null) {
            // Tab data is handed over only after tabs has been fully rebuilt for all five indexes.
            mTabGroup!!.setTabData(tabs)
        }
        val versionUtil: VersionUtil? = VersionUtil.getInstance(applicationContext)

        // Heji builds refresh messageFragment. All other builds refresh fragmentPendingMessage
        // instead.
        if (versionUtil != null && versionUtil.isHeji()) {
            if (messageFragment != null) {
                messageFragment!!.postMessage()
            }
        } else {
            if (fragmentPendingMessage != null) {
                fragmentPendingMessage!!.refreshMsgCount()
            }
        }
        getPresenter()?.getApproveWorkbenchUnreadCount()

        // The certificate count is not fetched on MiniSo, Opretail or Ym builds. Each check
        // returns before getCertificateCount.
        if (VersionUtil.getInstance(this)?.isMiniSo() == true) {
            return
        }
        if (VersionUtil.getInstance(this)?.isOpretail() == true) {
            return
        }
        // Ym 版本去掉证书功能
        if (VersionUtil.getInstance(this)?.isYm() == true) {
            return
        }
        getCertificateCount()
    }

    private fun getWatermarkConfig() {
        // The !! throws if there is no cached user, before any request is sent.
        val params = CommonParamsSet.getWatermarkConfig(this, getCachedUser()!!.groupId)
        CommonApi.getInstance().getWatermarkConfig(params, object : OnResponseCallback<WatermarkConfigResult?>() {
            override fun onSuccess(data: WatermarkConfigResult?) {
                try {
                    val instance: CompanyConfigUtils = CompanyConfigUtils.getInstance()
                    // A null response saves the watermark as off with an empty message.
                    if (data != null) {
                        instance?.saveWatermark(data.isOpen, data.message)
                    } else {
                        instance?.saveWatermark(false, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 re-checks the location service once the user returns from that screen.
        if (requestCode == 10) {
            LocationUtils.checkLocationService(this, false)
        }
    }

    override fun getTokenResult(isSuccess: Boolean, tokenStr: String?) {
        if (!isSuccess) {
            EasyDataStore.putData(mContext, "imToken", tokenStr)
            DbService.getInstance(mContext).deletOflineMsg()
        }
    }

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callBack: String?) {

        KLog.i("HomeActivity", "refreshToken success(boolean isSuccess, UserToken userToken)~！")

        if (userToken != null) {
            // The refreshing flag is cleared before the retry task runs and before the new token
            // is passed on.
            LoginUtils.getCachedUser()?.tokenRefreshing = false
            if (mHandler != null) {
                tryRefreshTokenTask(false, callBack)
            }

            val lang = LanguageUtils.local2Code(this, LanguageUtils.getSysLanguage(this))
            val params = java.util.LinkedHashMap<String, Any?>()
            params["token"] = userToken.token
            params["baseUrl"] = WebViewIntentUtils.getBaseHttpsUrl()
            params["UUID"] = DeviceUtils.getDeviceIdNew()
            params["language"] = lang
            // Flutter receives the token, base URL, device id and language code together under the
            // "token" event.
            FlutterBoost.instance()
                    .sendEventToFlutter("token", params)
            EventBus.getDefault().post(RefreshTokenSuccess(callBack))
        } else {
            // A null token posts an ExitEvent with the failure text. errorFrom records where it
            // came from.
            val bdMessage = BDMessage()
            bdMessage.description = AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure)
            val exitEvent = ExitEvent(bdMessage)
            exitEvent.errorFrom = "HomeActivity,userToken null"
            EventBus.getDefault().post(exitEvent)
        }
    }

    /**
     * 获取小组作业和工作群组作业
     * 0 是工作群组
     * 1 是小组作业
     */

    override fun getHomeAnnounce(isSuccess: Boolean, data: MutableList<HomeReminderMessageInfo>) {

        val workgroupNotice = ArrayList<HomeReminderMessageInfo>()
        val groupNotice = ArrayList<HomeReminderMessageInfo>()
        for (info in data) {
            // Only isAnnounceForm == 0 counts as a work group notice. Any other value goes to the
            // group list.
            if (info.isAnnounceForm == 0) {
                workgroupNotice.add(info)
            } else {
                groupNotice.add(info)
            }
        }
        //发送工作群组
        if (!ListUtils.isEmpty(workgroupNotice)) {
            EventBus.getDefault().post(HomeWorkCircleNoticeUpdateEvent(workgroupNotice))
        } else {
            // An empty work group list is still posted, as null, so listeners are told there is
            // nothing to show.
            EventBus.getDefault().post(HomeWorkCircleNoticeUpdateEvent(null))
        }

        // tempList is shared across calls and cleared on each one, so earlier results never carry
        // over.
        tempList.clear()
        if (!ListUtils.isEmpty(groupNotice)) {
            tempList.addAll(groupNotice)
        }
        //将弹屏中的消息插入item
        if (!ListUtils.isEmpty(msgPopList)) {
            // Walks msgPopList from last to first and inserts each item at index 0, so the pop-up
            // items keep their own order and come before the group notices. For example, pops [A,
            // B] and notices [N] give [A, B, N].
            var i = msgPopList.size - 1
            while (i >= 0) {
                var attaList = ArrayList<HomeNoticeMediaBean>()
                val homeReminderMessageInfoAdd = HomeReminderMessageInfo()
                homeReminderMessageInfoAdd.content = msgPopList[i].window.content
                homeReminderMessageInfoAdd.title = msgPopList[i].window.title
                homeReminderMessageInfoAdd.msgTypeCode = msgPopList[i].msgTypeCode
                homeReminderMessageInfoAdd.msgGroupCode = msgPopList[i].msgGroupCode
                homeReminderMessageInfoAdd.msgId = msgPopList[i].id
                homeReminderMessageInfoAdd.objectId = msgPopList[i].objectId
                homeReminderMessageInfoAdd.objectIds = msgPopList[i].objectIds
                homeReminderMessageInfoAdd.subId = msgPopList[i].subId
                homeReminderMessageInfoAdd.description = msgPopList[i].description
                // A refId that is null or not numeric becomes null instead of throwing.
                homeReminderMessageInfoAdd.refId = msgPopList[i].refId?.toIntOrNull()
                homeReminderMessageInfoAdd.jsonData = msgPopList[i].jsonData

                val HomeNoticeMediaBean = HomeNoticeMediaBean()
                HomeNoticeMediaBean.path = msgPopList[i].window.pic
                // Each pop-up item gets exactly one attachment, holding the pop-up window's
                // picture path.
                attaList.add(HomeNoticeMediaBean)

                homeReminderMessageInfoAdd.attaList = attaList
                tempList.add(0, homeReminderMessageInfoAdd)
                i--
            }
        }
        getPresenter()?.getHomeReminderMessageList(tempList)
    }

    /**
     * 公告
     */
    override fun getHomeReminderMessageList(isSuccess: Boolean, data: MutableList<HomeReminderMessageInfo>?) {

        if (ListUtils.isEmpty(data)) {
            llWorkCircleNotice?.visibility = View.GONE
        } else {
            //处理事件防止穿透
            llWorkCircleNotice?.setOnClickListener { }
            llWorkCircleNotice?.visibility = View.VISIBLE
            // A new adapter and layout manager are set on every non-empty result.
            // attachToRecyclerView returns early when given the same RecyclerView again.
            val adapter = HomeNoticeAdapter(this)
            rcyWorkCircleNotice?.adapter = adapter
            rcyWorkCircleNotice?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            snapHelper.attachToRecyclerView(rcyWorkCircleNotice)
            adapter.refreshList(data)
            adapter.setOnItemActionCallback(ReminderListCallback(adapter, this))
        }
    }

    override fun addLoginLogSuccess(data: String?) {
        // Records today's date under "<userId>_Login". The !! throws if there is no cached user.
        EasyDataStore.putData(this, getCachedUser()!!.id.toString() + "_Login", DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD))
        limit10Num()
        val userName = LoginUtils.getCachedUser()?.userName
        val loginCache: MutableList<LoginInfoCache>? = if (userName != null) {
            DbService.getInstance(this).getSuccessLoginLogByUser(userName, DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)!!)
        } else {
            null
        }
        // Keeps one success record per user per day. The first login of the day inserts it, and
        // later logins only update the date of the first match. Without a userName, loginCache is
        // null and a new record is inserted.
        if (ListUtils.isEmpty(loginCache)) {
            val loginInfoCache = LoginInfoCache()
            loginInfoCache.loginSuccess = true
            // The login time comes from the server's string in data, not from the device clock.
            loginInfoCache.loginDate = DateChangeUtils.StringToString(data, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            loginInfoCache.userCode = LoginUtils.getCachedUser()?.userName
            loginInfoCache.showName = LoginUtils.getCachedUser()?.showName
            loginInfoCache.logType = getString(R.string.log_type_login)
            DbService.getInstance(this).insertLoginLog(loginInfoCache)
        } else {
            val loginInfoCache = loginCache!![0]
            loginInfoCache.loginDate = DateChangeUtils.StringToString(data, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            DbService.getInstance(this).updateLoginLogDate(loginInfoCache)
        }
    }

    override fun addLoginLogFailed(errorCode: String?, errorMsg: String?) {
        limit10Num()
        val loginInfoCache = LoginInfoCache()
        loginInfoCache.loginSuccess = false
        loginInfoCache.loginDate = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
        loginInfoCache.userCode = LoginUtils.getCachedUser()?.userName
        loginInfoCache.showName = LoginUtils.getCachedUser()?.showName
        loginInfoCache.logType = getString(R.string.log_type_login)
        // When offline, the placeholder text is stored instead of the error details. When online,
        // code and message are joined without a separator, e.g. "E1" and "fail" give "E1fail", and
        // a null part appears as "null".
        if (!NetUtils.isNetworkAvailable(mContext)) {
            loginInfoCache.errorInfo = getString(R.string.progressActivityErrorTitlePlaceholder)
        } else {
            loginInfoCache.errorInfo = errorCode + errorMsg
        }
        DbService.getInstance(this).insertLoginLog(loginInfoCache)
    }
}
