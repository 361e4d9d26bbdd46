package com.dallalix.teldatro.ui

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.igexin.sdk.PushManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.GetPrivilegesSuccessEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.push.TagAliasOperatorHelper
import com.dallalix.teldatro.statistics.StatisticsHelper
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.HomeNewFragment
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.utils.AppFlavorUtil
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.EnterpriseTypeRole
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.Privileges
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * page HomeOldActivity
 *
 */
 class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView,
    UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {

    private var mainFragment2: HomeNewFragment? = null

    private var managerFragment: ManagerFragment? = null


    private var pushType: String? = null
    private var apiKey: String? = null
    private var alias: String? = null
    private var MAXREGISTPUSH = 20

    private var enterpriceDialog: MaterialDialog? = null
    private var isFirst = false
    private var hasMiniVideo = false

    private var mContainer: ViewPager2? = null


    fun setJpushAlias() {
        Constants.Mobile.PUSHREGISTID = JPushInterface.getRegistrationID(this)
        // MAXREGISTPUSH starts at 20 and is decremented on each blank registration ID, so message
        // 1001 is scheduled at most 21 times, two seconds apart. Once it falls below zero, this
        // method does nothing.
        if (MAXREGISTPUSH >= 0) {
            if (StringUtils.isBlank(Constants.Mobile.PUSHREGISTID)) {
                mHandler.sendEmptyMessageDelayed(1001, 2000)
                MAXREGISTPUSH--
                return
            }
            // A stored alias is reused, so the same device keeps the same alias across calls. A
            // new one is built only when none is stored.
            alias = EasyDataStore.getData(this, "PUSH_INFO_USER_ID", "")
            if (StringUtils.isBlank(alias)) {
                val md5Id = MD5.md5(
                    cachedUser.userName + cachedUser.groupId
                )
                // The alias takes the first half of the digest of userName + groupId. For a
                // 32-character digest that is 16 characters, appended to the registration ID after
                // "_".
                val md5 = md5Id.substring(0, md5Id.length / 2)
                alias = Constants.Mobile.PUSHREGISTID + "_" + md5
            }
            KLog.d("Assist_", "jpush alias:$alias")
            EasyDataStore.putData(applicationContext, "PUSH_INFO_USER_ID", alias)
            val tagAliasBean = TagAliasOperatorHelper.TagAliasBean(
                2, alias, true
            )
            TagAliasOperatorHelper.getInstance().setAlias(alias, apiKey, pushType)
            // The tag action needs the user id, so it is skipped when cachedUser.id is null.
            // Setting the alias and sending it to the server still happen.
            cachedUser.id?.let {
                TagAliasOperatorHelper.getInstance()
                    .handleAction(baseApplicationContext, it, tagAliasBean)
            }
            TagAliasOperatorHelper.getInstance().setAliasTagToServer()
            // pushAddress is sent only when DataManager reports isFormServer or isTest.
            if (DataManager.getInstance()?.isFormServer == true || DataManager.getInstance()?.isTest == true
            ) {
                if (presenter != null) {
                    presenter!!.pushAddress(alias, apiKey)
                }
            }
        }
    }

    private fun setGetuiAlias() {
        alias = PushManager.getInstance().getClientid(this)
        KLog.d("Assist_", "getui alias:$alias")
        // Unlike setJpushAlias, there is no attempt limit here. Each blank client id schedules
        // message 1001 again after two seconds.
        if (StringUtils.isBlank(alias)) {
            mHandler.sendEmptyMessageDelayed(1001, 2000)
            return
        }
        PushManager.getInstance().bindAlias(this, alias)
        EasyDataStore.putData(applicationContext, "PUSH_INFO_USER_ID", alias)
        TagAliasOperatorHelper.getInstance().setAlias(alias, apiKey, pushType)
        TagAliasOperatorHelper.getInstance().setAliasTagToServer()

        if (DataManager.getInstance()?.isFormServer == true || DataManager.getInstance()?.isTest == true
        ) {
            if (presenter != null) {
                presenter!!.pushAddress(alias, apiKey)
            }
        }
    }

    private fun handleMyInfoSuccess(myInfoData: MyInfoData) {
        // Every exception is caught at the end, so a failure at any step skips all later steps.
        // These include saving the user, fetching privileges and showing dialogs.
        try {

            val curUser = LoginUtils.getCachedUser()
            val tokenInfo = curUser?.tokenInfo
            val userInfo = myInfoData.data
            userInfo?.isSuper = myInfoData.isSuper
            tokenInfo?.userName = userInfo.userName
            tokenInfo?.groupId = userInfo.groupId?.toInt()

            // A user with isAgency 0 and a blank groupId is treated as root, and root users skip
            // the enterprise and cruise config requests below.
            if (userInfo?.isAgency == 0 && com.teldatro.gallery.toolsfinal.StringUtils.isBlank(userInfo?.groupId) && null != userInfo) {
                userInfo.isRoot = true
            }
            if ("211" == userInfo.groupId || "1084" == userInfo.groupId){
                AppFlavorUtil.setSharePlatformKey(true)
            }
            if (null == userInfo || !userInfo.isRoot) {
                getEnterpriseConfig()
                getCruiseConfig()
            }
            // IS_NO_GROUP_ID is true for both a null and an empty groupId.
            EasyDataStore.putData(
                this,
                "IS_NO_GROUP_ID",
                userInfo?.groupId == null || userInfo?.groupId!!.isEmpty()
            )


            // Token-dependent updates run only when the cached user has tokenInfo. The launch is
            // tied to lifecycleScope, so it is cancelled if the activity is destroyed first.
            tokenInfo?.let {
                userInfo?.refreshTokenInfo(it)
                val map = LinkedHashMap<String, Any?>()
                map["token"] = it.token
                map["baseUrl"] = DataManager.getInstance()?.baseUrl
                val language = LanguageUtils.local2Code(
                    this,
                    LanguageUtils.getSysLanguage(this)
                )
                map["UUID"] = DeviceUtils.getDeviceIdNew()
                map["language"] = language
                map["appType"] = NetHeaderHelper.getAppType(this)
                lifecycleScope.launch(Dispatchers.Main) {
                    DataManager.updateTokenInfo(tokenInfo,language, map)
                }

            }
            KLog.i(
                "HomeOldActivity",
                "saveCacheUser () isSuper:" + curUser?.isSuper + " ~\uff01"
            )
            LoginUtils.saveCacheUser(userInfo)
            mainFragment2?.refreshUser(userInfo!!)

            // true marks GetPrivilegesSuccessEvent as coming from a user-info refresh.
            getPrivileges(true)

            presenter?.getPushSetting()

            managerFragment?.showBanner(myInfoData.isShowBanner)

            myInfoData.enterprise?.let {
                CompanyConfigUtils.updateEnterpriseType(this, it.enterpriseTypeName)
            }

            EasyDataStore.putData(
                mContext,
                "ENTERPRISE_INFO",
                JsonUtil.objectToJson(myInfoData.enterprise)
            )
            EasyDataStore.putData(
                mContext,
                "NATIONAL_INFO",
                JsonUtil.objectToJson(myInfoData.enterprise.national)
            )

            EasyDataStore.putData(
                mContext,
                "FLUTTER_MY_INFO",
                JsonUtil.objectToJson(mutableMapOf( "enterprise" to myInfoData.enterprise,"national" to myInfoData.enterprise.national))
            )

            var enterpriseTypeRole = myInfoData.enterpriseTypeRole
            // strip bracketed parts from the role names
            enterpriseTypeRole?.forEach {
                // The non-greedy pattern removes each bracketed segment separately, e.g.
                // "A[x]B[y]" becomes "AB", not "A".
                it.name = it.name?.replace("\\[.*?]".toRegex(), "")
            }

            // A null role list is stored as an empty string, not as JSON.
            EasyDataStore.putData(
                mContext,
                "ENTERPRISE_ROLE_LIST",
                if (enterpriseTypeRole != null) JsonUtil.objectToJson(enterpriseTypeRole as List<EnterpriseTypeRole>) else ""
            )

            CompanyConfigUtils.updateEnterpriseRoleList(this, enterpriseTypeRole)

            // isFirst is cleared before the one-time steps, so they run at most once per time it
            // is set true.
            if (isFirst) {
                isFirst = false
                if (!TextUtils.isEmpty(myInfoData.version)) {
                    EasyDataStore.putData(
                        this@HomeOldActivity,
                        "WEBVIEW_VERSION",
                        myInfoData.version
                    )
                }
                val instance = StatisticsHelper.getInstance()
                instance?.doSync2Server("5.51.01")

                getAllDict()

            }

            // SUPER_MANAGER_USER holds the enterprise id only for a super user with an enterprise.
            // Every other case stores "-1", including a super user without one.
            if (null != myInfoData.enterprise && myInfoData.isSuper) {
                EasyDataStore.putData(
                    this,
                    "SUPER_MANAGER_USER",
                    myInfoData.enterprise.id.toString()
                )
            } else {
                if (!myInfoData.isSuper) {
                    EasyDataStore.putData(this, "SUPER_MANAGER_USER", "-1")


                    // A non-super user whose enterprise has isPass other than 1 gets a
                    // non-cancelable dialog showing the enterprise phone. It can only be closed by
                    // switching account, which posts ExitEvent, or by finishing the activity.
                    if (null != myInfoData.enterprise && myInfoData.enterprise.isPass != 1) {
                        val message = StringBuilder().append(getString(R.string.message_not_certified_nosupper))
                            .append(myInfoData.enterprise.phone).toString()
                        enterpriceDialog = MaterialDialog(this)
                        enterpriceDialog!!.setMessage(message)
                            ?.setCancelable(false)
                            ?.setNegativeButton(
                                R.string.login_change_account
                            ) {

                                val exitEvent = ExitEvent(BDMessage())
                                exitEvent.setErrorFrom("HomeOldActivity,\u5207\u6362\u8d26\u53f7")
                                EventBus.getDefault().post(exitEvent)


                                enterpriceDialog?.dismiss()
                            }?.setPositiveButton(R.string.quit) {
                                finish()
                            }
                        enterpriceDialog?.show()
                    }

                } else {
                    EasyDataStore.putData(this, "SUPER_MANAGER_USER", "-1")
                }
            }

            if (!TextUtils.isEmpty(myInfoData.validateMessage)) {
                EasyDataStore.putData(
                    this,
                    "ENTERPRISE_VALIDATE_MESSAGE",
                    myInfoData.validateMessage
                )
            } else {
                // An empty validate message is written as "" so a value from an earlier refresh
                // does not remain.
                EasyDataStore.putData(this, "ENTERPRISE_VALIDATE_MESSAGE", "")
            }

            showRefreshInfoDialogs(myInfoData)

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun refreshInfo() {

        // The five-minute window is 5 * 60 * 1000 = 300000 ms. lastRefreshInfoSuccessTime is only
        // set on success, so a failed or error response never blocks the next call.
        if (System.currentTimeMillis() - lastRefreshInfoSuccessTime < 5 * 60 * 1000) {
            KLog.d("HomeOldActivity", "refreshInfo: skipped because it was successfully called within 5 minutes")
            return
        }

        if (cachedUser == null) {
            return
        }

        val params = OkHttpRequestParams()
        val curUser = LoginUtils.getCachedUser()
        // showNum is added only for users with isAgency 2.
        if (curUser != null && curUser.isAgency == 2) {
            params.addBodyParameter("showNum", true)
        }

        CommonApi.getInstance().getMyInfo(params, object : OnResponseCallback<MyInfoData>() {
            override fun onSuccess(myInfoData: MyInfoData) {
                super.onSuccess(myInfoData)
                // The timestamp is recorded before handling the data, so the throttle applies even
                // if handleMyInfoSuccess fails partway.
                lastRefreshInfoSuccessTime = System.currentTimeMillis()
                handleMyInfoSuccess(myInfoData)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@HomeOldActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@HomeOldActivity, msg)
            }
        })
    }


    private fun getPrivileges(isFromRefresh: Boolean) {
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        params.addBodyParameter("version", "4.46.01")
        OkHttpRequest.get(
            "teldatro-privilege/privilege/getPrivileges",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)

                    try {
                        val jsonObj = JSONObject(result)
                        // optBoolean returns false when isError is absent, so a response without
                        // that field is treated as success.
                        if (!jsonObj.optBoolean("isError")) {
                            AppDataAttach.saveCachePrivileges(
                                JSON.parseArray(
                                    JSONObject(result).optString("data"),
                                    Privileges::class.java
                                )
                            )
                            // The privilege-based UI changes wait 1000 ms. On TeldaTro builds,
                            // paging in mContainer is enabled only when MINI_VIDEO is granted.
                            mHandler.postDelayed({
                                mainFragment2?.updatePrivileges()
                                val instance = VersionUtil.getInstance(this@HomeOldActivity);
                                if (instance != null && instance.isTeldaTro) {
                                    if (!LoginUtils.isPrivileges("MINI_VIDEO")) {
                                        hasMiniVideo = false
                                        mContainer?.isUserInputEnabled = false
                                    } else {
                                        hasMiniVideo = true
                                        mContainer?.isUserInputEnabled = true
                                    }
                                }
                            }, 1000)

                            getMessagePrivilege()
                            updateMinePrivilegeState()
                            EventBus.getDefault()
                                .post(GetPrivilegesSuccessEvent(isFromRefresh))
                            VersionUtil.getInstance(mContext)?.let {
                                if (it.isTeldaTro) {
                                    showCustomerFloatButton()
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    companion object {
        /**
         * This lives in the companion object, so the refreshInfo throttle is shared by every
         * instance and survives activity recreation within the process.
         */
        private var lastRefreshInfoSuccessTime = 0L
    }
}
