package com.dallalix.teldatro.ui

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
import com.dallalix.teldatro.enums.HomeOldEnum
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
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.AppInfoBean
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.Version
import com.teldatro.model.workgroup.HomeNoticeMediaBean
import com.teldatro.result.CruiseConfigResult
import com.teldatro.result.EnterpriseConfigResult
import com.teldatro.result.HomeReminderMessageInfo
import com.teldatro.result.ScreenPop
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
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
import java.util.ArrayList
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

// This file is an excerpt of HomeOldActivity. It covers the app update check, enterprise,
// cruise and watermark configuration, bottom tab setup, token refresh and home notices.
// Members of the class used here but declared elsewhere in it:
//   @Synchronized private fun tryRefreshTokenTask(isRefreshNow: Boolean, callBack: String)
//   private fun getCertificateCount()
class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView,
    UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {

    private var tabUpdate = false
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles = ArrayList<String>()
    private var mTabGroup: CommonTabLayout? = null
    private var fragmentPendingMessage: NewPendingMessageFragment? = null
    private var messageFragment: MessageFragment? = null
    private var storeFragment: StoreGroupFragment? = null
    private var managerFragment: ManagerFragment? = null
    private var rcyWorkCircleNotice: RecyclerView? = null
    var llWorkCircleNotice: LinearLayout? = null
    private var forceUpdate = false
    fun checkUpdate(appProduct: String?) {
        // With no product code, the app type is first looked up by package name and this method
        // re-enters with the returned code. A blank returned code ends the chain, so the recursion
        // is at most one level deep.
        if (com.teldatro.gallery.toolsfinal.StringUtils.isBlank(appProduct)) {
            val params = OkHttpRequestParams()
            params.addBodyParameter("packageName", packageName)
            CommonApi.getInstance().getAppType(params, object : OnResponseCallback<AppInfoBean>() {
                override fun onSuccess(appInfoBean: AppInfoBean?) {
                    super.onSuccess(appInfoBean)
                    if (!com.teldatro.gallery.toolsfinal.StringUtils.isBlank(appInfoBean?.code)) {
                        checkUpdate(appInfoBean?.code ?: null)
                    }
                }

            })
        } else {
            CommonApi.getInstance().checkUpdate(CommonParamsSet.checkUpdate(this, this, appProduct),
                object : OnResponseCallback<Version>() {
                    override fun onSuccess(version: Version?) {
                        super.onSuccess(version)
                        try {
                            if (version != null) {
                                // The update dialog appears only when the server's versionCode is
                                // greater than this fixed local code; equal or lower codes show
                                // nothing.
                                val code = 5005101
                                if (code < version.versionCode) {
                                    forceUpdate = version.forceUpdate == 1
                                    val versionIgnore: String = EasyDataStore.getData(mContext, "UPDATE_IGNORE_VERSION", "")
                                    // A version the user chose to ignore is skipped only for
                                    // optional updates; a forced update always shows the dialog.
                                    if (forceUpdate || version.version != versionIgnore) {
                                        UpdateUtils.showUpdateDialog(this@HomeOldActivity, version)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }
    private fun getMessagePrivilege() {
        val params = OkHttpRequestParams(this)
        OkHttpRequest.get("/teldatro-organize/message/getMessagePrivilege", params,
            GetMessagePrivilegeCallback())
    }
    private val snapHelper: LinearSnapHelper = LinearSnapHelper();
    private fun getEnterpriseConfig() {
        CommonApi.getInstance().getEnterpriseConfig(CommonParamsSet.getEnterpriseConfig(this),
            object : OnResponseCallback<EnterpriseConfigResult>() {
                override fun onSuccess(result: EnterpriseConfigResult) {
                    super.onSuccess(result)
                    KLog.i(TAG, "shopTourVideoTime :" + result.shopTourVideoTime)
                    try {
                        // signScope is raised to at least 100 before it is saved, so stored
                        // configs never hold a smaller value.
                        if (result.signScope < 100) {
                            result.signScope = 100
                        }
                        CompanyConfigUtils.saveEnterpriseConfig(this@HomeOldActivity, result)
                        updateStoreListFilter(result.defaultShopFilter)
                        // tabUpdate is set at the very start of updateTab, so tabs are built at
                        // most once per activity even when enterprise config arrives again.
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
    private fun updateStoreListFilter(defaultShopFilter: Int) {
        var binaryStr = Integer.toBinaryString(defaultShopFilter)

        // a locally chosen filter takes precedence over the enterprise default
        if (EasyDataStore.getData(this, "SP_SHOP_FILTER_FROM_LOCAL", false)) {
            return
        }
        // The filter is read as a four-digit binary string, left digit first. For example, 13
        // gives "1101" and stores "1,0,3", while 15 ("1111") stores "1000" instead of a list.
        if (binaryStr == "1111") {
            EasyDataStore.putData(this, "100", "1000")
        } else {
            val defaultShow = binaryStr.substring(0, 1)
            var shopFilter = ""

            if (defaultShow == "1") {
                shopFilter += "1,"
            }
            val jobNameShow = binaryStr.substring(1, 2)
            if (jobNameShow == "1") {
                shopFilter += "0,"
            }
            val shopFilterShow = binaryStr.substring(2, 3)
            if (shopFilterShow == "1") {
                shopFilter += "2,"
            }
            val beforeJobNameShow = binaryStr.substring(3, 4)
            if (beforeJobNameShow == "1") {
                shopFilter += "3"
            }
            binaryStr = shopFilter
            EasyDataStore.putData(this, "100", shopFilter)
        }
        KLog.d(TAG, "binaryStr=$binaryStr")

    }
    private fun getCruiseConfig() {
        CommonApi.getInstance().getCruiseConfig(CommonParamsSet.getEnterpriseConfig(this),
            object : OnResponseCallback<List<CruiseConfigResult>>() {
                override fun onSuccess(list: List<CruiseConfigResult>?) {
                    super.onSuccess(list)
                    try {
                        // A null or empty list saves nothing, so existing cruise config is not
                        // overwritten with an empty one.
                        if (!ListUtils.isEmpty(list)) {
                            CruiseConfigUtils.saveEnterpriseConfig(this@HomeOldActivity, list)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }
    private fun updateTab() {
        tabUpdate = true
        val appBottomTag = CompanyConfigUtils.getAppBottomTag(this)
        tabs.clear()
        titles.clear()
        for (i in 0 until 5) {
            var tabTitle = ""
            // Without bottom-tag config, neither custom nor HomeOldEnum fallback titles are
            // chosen; only translateAlias sees the title.
            if (appBottomTag != null) {
                if (i == 0) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.homeTag)) appBottomTag.homeTag else getString(HomeOldEnum.getTitle(i))
                } else if (i == 1) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.depName)) appBottomTag.depName else getString(HomeOldEnum.getTitle(i))
                } else if (i == 2) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.manage)) appBottomTag.manage else getString(HomeOldEnum.getTitle(i))
                } else if (i == 3) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.task)) appBottomTag.task else getString(HomeOldEnum.getTitle(i))
                } else if (i == 4) {
                    tabTitle = if (!StringUtils.isBlank(appBottomTag.myTask)) appBottomTag.myTask else getString(HomeOldEnum.getTitle(i))
                }
            }
            tabTitle = CompanyConfigUtils.translateAlias(this, tabTitle)
            titles.add(tabTitle)
            tabs.add(TabEntity(tabTitle, HomeOldEnum.getIconSelectId(i),
                HomeOldEnum.getIconUnSelectId(i)))
            if (storeFragment != null) {
                storeFragment!!.updateTitle(appBottomTag?.depTop)
            }
            if (managerFragment != null) {
                managerFragment!!.updateTitle(appBottomTag?.manageTop)
            }
        }

        // Tabs are replaced as a whole after all five entries are built, so the tab layout never
        // shows a partial list.
        mTabGroup?.setTabData(tabs)
        if (VersionUtil.getInstance(applicationContext)?.isHeji == true) {
            messageFragment?.postMessage()
        } else {
            fragmentPendingMessage?.refreshMsgCount()
        }
        presenter?.getApproveWorkbenchUnreadCount()
        // These variants stop before getCertificateCount, but the message refresh and approval
        // unread count above still run for them.
        if (VersionUtil.getInstance(this)?.isMiniSo == true) {
            return
        }
        if (VersionUtil.getInstance(this)?.isOpretail == true) {
            return
        }
        if (VersionUtil.getInstance(this)?.isYm == true) {
            return
        }
        getCertificateCount()
    }
    private fun getWatermarkConfig() {
        CommonApi.getInstance().getWatermarkConfig(CommonParamsSet
            .getWatermarkConfig(this, cachedUser!!.groupId), GetWatermarkConfigCallback())
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            LocationUtils.checkLocationService(this)
        }

    }
    override fun getTokenResult(isSuccess: Boolean, tokenStr: String) {
        // Only a failed result stores tokenStr under "imToken" and clears offline messages;
        // success leaves both untouched.
        if (!isSuccess) {
            EasyDataStore.putData(mContext, "imToken", tokenStr)
            DbService.getInstance(mContext).deletOflineMsg()
        }
    }

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callBack: String) {
        KLog.i(TAG, "refreshToken success(boolean isSuccess, UserToken userToken)~！")
        if (userToken != null) {
            val cachedUser: User? = LoginUtils.getCachedUser()
            // The refreshing flag is cleared before the next refresh is scheduled, so
            // tryRefreshTokenTask does not see a refresh still in progress.
            cachedUser?.setTokenRefreshing(false)
            if (mHandler != null) {
                tryRefreshTokenTask(false, callBack)
            }
            //刷新token成功
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["token"] = userToken.token
            params["baseUrl"] = WebViewIntentUtils.getBaseHttpsUrl()
            params["UUID"] = DeviceUtils.getDeviceIdNew()
            params["language"] = LanguageUtils.local2Code(this, LanguageUtils.getSysLanguage(this))
            params["appType"] = NetHeaderHelper.getAppType(this)
            // Flutter pages receive the new token and request headers under the event name
            // "token".
            FlutterBoost.instance().sendEventToFlutter("token", params)
            // The callBack tag travels with the success event so the caller that asked for the
            // refresh can recognise its own result.
            EventBus.getDefault().post(RefreshTokenSuccess(callBack))
        } else {
            // A null token ends the session: an ExitEvent is posted with errorFrom naming this
            // class as the source.
            val bdMessage = BDMessage()
            bdMessage.description = AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure)
            val exitEvent = ExitEvent(bdMessage)
            exitEvent.errorFrom = "$TAG,userToken null"
            EventBus.getDefault().post(exitEvent)
        }
    }

    private val msgPopList: MutableList<ScreenPop> = ArrayList()
    private val tempList: MutableList<HomeReminderMessageInfo> = ArrayList()
    override fun getHomeAnnounce(isSuccess: Boolean, data: List<HomeReminderMessageInfo>) {
        // Items with isAnnounceForm == 0 go to the work-circle notice. When there are none, null
        // is posted so listeners can clear what they show.
        val (first, second) = data.partition { it.isAnnounceForm == 0 }
        if (!ListUtils.isEmpty(first)) {
            EventBus.getDefault().post(HomeWorkCircleNoticeUpdateEvent(first))
        } else {
            EventBus.getDefault().post(HomeWorkCircleNoticeUpdateEvent(null))
        }
        tempList.clear()
        if (!ListUtils.isEmpty(second)) {
            tempList.addAll(second)
        }
        if (!ListUtils.isEmpty(msgPopList)) {
            // Walking msgPopList backwards and inserting each item at index 0 keeps its original
            // order ahead of the announcements. For example, pops [A, B] and announcements [X]
            // give [A, B, X].
            for (i in msgPopList.indices.reversed()) {
                val attaList: MutableList<HomeNoticeMediaBean> = ArrayList()
                val aeHomeReminderMessageInfo = HomeReminderMessageInfo()

                aeHomeReminderMessageInfo.content = msgPopList[i]
                    .window.content
                aeHomeReminderMessageInfo.title = msgPopList[i].window.title
                aeHomeReminderMessageInfo.msgTypeCode = msgPopList[i].msgTypeCode
                aeHomeReminderMessageInfo.msgGroupCode = msgPopList[i].msgGroupCode
                aeHomeReminderMessageInfo.msgId = msgPopList[i].id
                aeHomeReminderMessageInfo.objectId = msgPopList[i].objectId
                aeHomeReminderMessageInfo.objectIds = msgPopList[i].objectIds
                aeHomeReminderMessageInfo.subId = msgPopList[i].subId
                aeHomeReminderMessageInfo.description = msgPopList[i].description
                // A refId that is not numeric becomes null rather than throwing.
                aeHomeReminderMessageInfo.refId = msgPopList[i].refId?.toIntOrNull()
                aeHomeReminderMessageInfo.jsonData = msgPopList[i].jsonData
                val bean = HomeNoticeMediaBean()
                // Each pop carries its window picture as its only attachment.
                bean.path = msgPopList[i].window.pic
                attaList.add(bean)
                aeHomeReminderMessageInfo.attaList = attaList
                tempList.add(0, aeHomeReminderMessageInfo)
            }
        }
        presenter?.getHomeReminderMessageList(tempList)
    }

    override fun getHomeReminderMessageList(isSuccess: Boolean, data: List<HomeReminderMessageInfo>?) {
        // A null or empty list hides the notice bar and builds no adapter.
        if (ListUtils.isEmpty(data)) {
            llWorkCircleNotice?.visibility = View.GONE
            return
        } else {
            // The empty listener makes the bar clickable, so taps on it are consumed rather than
            // passed to views behind it.
            llWorkCircleNotice?.setOnClickListener { }
        }
        llWorkCircleNotice?.visibility = View.VISIBLE
        val adapter = HomeNoticeAdapter(this)
        rcyWorkCircleNotice?.adapter = adapter
        rcyWorkCircleNotice?.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        // snapHelper is a single field. Creating a new LinearSnapHelper on every refresh would
        // throw, because the RecyclerView already has a fling listener set.
        snapHelper.attachToRecyclerView(rcyWorkCircleNotice)
        adapter.refreshList(data)
        adapter.setOnItemActionCallback(HomeNoticeItemActionCallback(adapter, this))

    }

    companion object {
        private const val TAG = "HomeOldActivity"
    }
}
