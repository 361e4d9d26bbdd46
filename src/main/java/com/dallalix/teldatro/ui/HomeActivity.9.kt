package com.dallalix.teldatro.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.GetPrivilegesSuccessEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.statistics.StatisticsHelper
import com.dallalix.teldatro.ui.activity.UserCredibleDevicesActivity
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.dblib.DbService
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.Privileges
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.BottomDialogTwoBtn
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.dialog.TextTitleContentDialog
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(),
    IHomeView,
    UnsolveDialog.OnSureClickListener,
    AdExtensionDialog.OnAdExtensionClickListener {
    var dialogTwoBtn: BottomDialogTwoBtn? = null
    private var enterpriceDialog: MaterialDialog? = null
    private var mContainer: ViewPager2? = null
    private var managerFragment: ManagerFragment? = null

    private var isFirst = true
    private var hasMiniVideo = false

    companion object

    /* 获取我的信息 */
    private fun refreshInfo() {
        // Without a cached user no request is sent, so nothing below runs for a logged-out
        // session.
        if (getCachedUser() == null) {
            return
        }
        val okHttpRequestParams = OkHttpRequestParams()
        // The showNum flag is sent only when the cached user's isAgency is 2.
        if (LoginUtils.getCachedUser()?.isAgency == 2) {
            okHttpRequestParams.addBodyParameter("showNum", true)
        }
        CommonApi.getInstance().getMyInfo(okHttpRequestParams, object : OnResponseCallback<MyInfoData>() {
            override fun onSuccess(myInfoData: MyInfoData) {
                super.onSuccess(myInfoData)
                try {
                    val cachedUser = LoginUtils.getCachedUser()
                    val tokenInfo = cachedUser?.getTokenInfo()
                    val userInfo = myInfoData.getData()
                    //添加是否是超级管理标识
                    userInfo?.isSuper = myInfoData.isSuper()
                    tokenInfo?.setUserName(userInfo.userName)
                    tokenInfo?.setGroupId(userInfo.groupId?.toInt())
                    // A user with isAgency 0 and a blank groupId belongs to no group, so it is
                    // marked root before the root check below.
                    if (userInfo.isAgency == 0 && com.teldatro.gallery.toolsfinal.StringUtils.isBlank(userInfo?.groupId) && userInfo != null) {
                        //该用户是单独用户 非本地同事 非客户
                        userInfo.setRoot(true)
                    }
                    // Enterprise and cruise config are fetched only for non-root users, or when no
                    // user data came back.
                    if (userInfo == null || !userInfo.isRoot()) {
                        getEnterpriseConfig()
                        getCruiseConfig()
                    }
                    // IS_NO_GROUP_ID is true when groupId is null or empty.
                    EasyDataStore.putData(this@HomeActivity, "IS_NO_GROUP_ID", userInfo.groupId.isNullOrEmpty())
                    tokenInfo?.let { token ->
                        userInfo.refreshTokenInfo(token)

                        val map = mutableMapOf<String?, Any?>()
                        map["token"] = token.getToken()
                        map["baseUrl"] = DataManager.getInstance()?.getBaseUrl()
                        val language: String =
                            LanguageUtils.local2Code(this@HomeActivity, LanguageUtils.getSysLanguage(this@HomeActivity))
                        map["UUID"] = DeviceUtils.getDeviceIdNew()
                        map["language"] = language
                        // 在主線程協程中進行Token數據同步
                        lifecycleScope.launch(Dispatchers.Main) {
                            syncTokenInfo(token, language, map)
                        }
                    }

                    // This logs the isSuper of the user cached before this response, because
                    // saveCacheUser has not run yet.
                    KLog.i("HomeActivity", "saveCacheUser () isSuper:" + cachedUser?.isSuper.toString() + " ~！")
                    // The fresh user is saved before privileges are requested, so later reads of
                    // the cached user see the new data.
                    LoginUtils.saveCacheUser(userInfo)
                    getPrivileges(true)
                    presenter?.getPushSetting()

                    managerFragment?.showBanner(myInfoData.isShowBanner)

                    //更新企业类型
                    val enterprise = myInfoData.enterprise
                    if (enterprise != null) {
                        KLog.d("LangSwitchTrace", "HomeActivity myInfoData received: enterpriseTypeName='${enterprise.enterpriseTypeName}'")
                        CompanyConfigUtils.updateEnterpriseType(this@HomeActivity, enterprise.enterpriseTypeName)
                    }

                    // 保存企业信息到数字Flutter
                    EasyDataStore.putData(mContext, "ENTERPRISE_INFO", JsonUtil.objectToJson(enterprise))

                    val tempFlutterInfo = mutableMapOf<String, Any?>(
                        "enterprise" to enterprise,
                        "national" to enterprise?.national,
                    )

                    // 保存信息到数字Flutter
                    EasyDataStore.putData(mContext, "FLUTTER_MY_INFO", JsonUtil.objectToJson(tempFlutterInfo))

                    // These steps run once per activity instance. Later refreshes skip the webview
                    // version save, the statistics sync and the dictionary load.
                    if (isFirst) {
                        isFirst = false
                        //保存webview版本到share
                        if (!TextUtils.isEmpty(myInfoData.getVersion())) {
                            EasyDataStore.putData(this@HomeActivity, "WEBVIEW_VERSION", myInfoData.getVersion())
                        }
                        StatisticsHelper.getInstance()?.doSync2Server("5.51.01")
                        getAllDict()
                    }
                    // SUPER_MANAGER_USER holds the enterprise id only for a super user with an
                    // enterprise. Every other case stores "-1", including a super user whose
                    // enterprise is null.
                    if (enterprise != null && myInfoData.isSuper()) {
                        //保存是否是超级管理
                        EasyDataStore.putData(this@HomeActivity, "SUPER_MANAGER_USER", enterprise.getId().toString())
                    } else if (!myInfoData.isSuper()) {
                        EasyDataStore.putData(this@HomeActivity, "SUPER_MANAGER_USER", "-1")

                        if (enterprise != null) {
                            // A non-super user of an enterprise whose isPass is not 1 gets a
                            // dialog that cannot be cancelled. It offers only switching account,
                            // which posts an ExitEvent, or quitting this activity.
                            if (enterprise.getIsPass() != 1) {
                                var content: String = getString(R.string.message_not_certified_nosupper) + enterprise.getPhone()
                                enterpriceDialog = MaterialDialog(this@HomeActivity)
                                enterpriceDialog?.setMessage(content)
                                    ?.setCancelable(false)
                                    ?.setNegativeButton(R.string.login_change_account, View.OnClickListener {
                                        //跳转到登录界面
                                        val msg = BDMessage()
                                        val e = ExitEvent(msg)
                                        e.setErrorFrom("HomeActivity,切换账号")
                                        EventBus.getDefault().post(e)
                                        enterpriceDialog?.dismiss()
                                    })
                                    ?.setPositiveButton(R.string.quit, {
                                        finish()
                                    })
                                enterpriceDialog?.show()
                            }
                        }
                    } else {
                        EasyDataStore.putData(this@HomeActivity, "SUPER_MANAGER_USER", "-1")
                    }

                    //保存企业认证信息到本地
                    if (!TextUtils.isEmpty(myInfoData.getValidateMessage())) {
                        EasyDataStore.putData(this@HomeActivity, "ENTERPRISE_VALIDATE_MESSAGE", myInfoData.getValidateMessage())
                    } else {
                        EasyDataStore.putData(this@HomeActivity, "ENTERPRISE_VALIDATE_MESSAGE", "")
                    }

                    //检查是否有设置密码
                    //有setPass参数，值为0的时候就是没有设置密码
                    //密码弱提示优先级低于未设置密码
                    if (userInfo != null && userInfo.getHasSetPasswd()?.toInt() == 0) {
                        // 然后这里就弹框出来，文案是未设置密码，请先设置密码
                        showUserDialog(getString(R.string.have_no_pwd_tip), null, false, true)
                        // An unset password has the highest priority. Returning here skips the
                        // weak-password, phone activation and security device checks.
                        return
                    } else if (myInfoData.isDelay) {
                        // This branch does not return, so the phone activation or device binding
                        // dialog below can still follow it.
                        showUserDialog(getString(R.string.password_is_delay_change_pwd_now_title), false, true)
                    } else if (myInfoData.getData().isWeakPasswd) {
                        if (myInfoData.getData().isForceUpdateWeakPasswd) {
                            // A forced weak-password change stops all later checks.
                            showUserDialog(getString(R.string.weak_pwd_tip), true, false)
                            return
                        } else {
                            //检查时间，如果超过一天，再弹出提示
                            val date =
                                DbService.getInstance(mContext)
                                    .getWeakPromptDate(
                                        getCachedUser().userName
                                    )
                            // The optional weak-password prompt is shown when no date is stored
                            // for this user name, or when comparing the stored date with today
                            // returns -1. Storing today's date first means a second refresh on the
                            // same day shows no prompt.
                            if (StringUtils.isBlank(date)
                                || DateChangeUtils.compareTwoDate(
                                    date,
                                    DateChangeUtils.getDate(Date()),
                                    DateChangeUtils.DateStyle.YYYY_MM_DD
                                ) == -1
                            ) {
                                //记住这次的时间，并显示提示
                                DbService.getInstance(mContext).setWeakPromptDate(
                                    getCachedUser().userName,
                                    DateChangeUtils.getDate(Date())!!
                                )
                                showUserDialog(getString(R.string.weak_pwd_tip), false, false)
                                return
                            }
                            //不需要显示弹窗之后的逻辑OK 检查手机号是否激活 mobile_phone_activate 0=未激活 1=已激活
                            //会员安全策略在手机号是否激活前，所以先检查是否有设置
                        }
                    }
                    // Phone activation wins over device binding. Only one of these two dialogs is
                    // ever shown per response.
                    if (!StringUtils.isBlank(myInfoData.getData().mobilePhone) && myInfoData.getData().isPhoneActivate == 0) {
                        //对于手机号已填未激活的用户，需弹窗要求激活手机
                        dialogTwoBtn = BottomDialogTwoBtn(
                            this@HomeActivity,
                            VerifyPhoneClickListener(this@HomeActivity, myInfoData)
                        )
                        // The dialog cannot be dismissed by touch or back, so the user must act on
                        // the phone verification.
                        dialogTwoBtn?.setCanceledOnTouchOutside(false)
                        dialogTwoBtn?.setCancelable(false)
                        dialogTwoBtn?.show()
                        dialogTwoBtn?.setTitle(getString(R.string.verify_phone_first_tip))
                    }
                    //要求绑定安全设备
                    else if (myInfoData.isNeedBindSecurityDevice) {
                        //弹框处理
                        val dialog =
                            TextTitleContentDialog(          //点击确定跳转到绑定界面
                                { readyGo(UserCredibleDevicesActivity::class.java) },
                                { //点击取消回到登录界面
                                    // Cancelling binding leaves the home screen for login and
                                    // finishes this activity.
                                    readyGo(LoginActivity::class.java)
                                    this@HomeActivity.finish()
                                }) { }
                        // The title and texts are set after show() on the dialog object.
                        dialog.setCancelable(false)
                        dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
                        val title = getString(R.string.str_black_list_remind_remind)
                        val content = getString(R.string.str_account_not_bind_plz_bind_first)
                        val ok = getString(R.string.str_go_to_bind)
                        val cancel = getString(R.string.str_back_to_login)
                        dialog.setTitleAndContent(title, content, ok, cancel, "", false)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server-side error result is only shown as a toast. No cached data is changed.
                ToastUtil.showToast(this@HomeActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@HomeActivity, msg)
            }
        })
    }
    /*  获取功能权限  */
    private fun getPrivileges(isFromRefresh: Boolean) {
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        params.addBodyParameter("version", "4.46.01")
        OkHttpRequest.get("teldatro-privilege/privilege/getPrivileges", params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val jsonObject = JSONObject(t)
                    // Privileges are cached only when the response has no isError flag set.
                    // Otherwise nothing below runs.
                    if (!jsonObject.optBoolean("isError")) {
                        val privilegesList = JSON.parseArray(JSONObject(t).optString("data"), Privileges::class.java)
                        AppDataAttach.saveCachePrivileges(privilegesList)
                        // One second after the privileges are saved, TeldaTro builds enable swiping
                        // in the pager only when the MINI_VIDEO privilege is held. Other builds
                        // leave the pager as it is.
                        mHandler.postDelayed(
                            {
                                if (VersionUtil.getInstance(this@HomeActivity)?.isTeldaTro == true) {
                                    if (!LoginUtils.isPrivileges("MINI_VIDEO")) {
                                        hasMiniVideo = false
                                        mContainer?.isUserInputEnabled = false
                                    } else {
                                        hasMiniVideo = true
                                        mContainer?.isUserInputEnabled = true
                                    }
                                }
                            },
                            1000
                        )
                        getMessagePrivilege()
                        // Subscribers learn whether this load came from refreshInfo, which passes
                        // true.
                        EventBus.getDefault().post(GetPrivilegesSuccessEvent(isFromRefresh))
                        //集成客服引导
                        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
                            showCustomerFloatButton()
                        }
                    }
                } catch (e: org.json.JSONException) {
                    // A body that is not valid JSON is only logged. The cached privileges stay as
                    // they were.
                    e.printStackTrace()
                }
            }

            // A network failure here shows nothing to the user, unlike the failure path of
            // refreshInfo.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })

    }
}
