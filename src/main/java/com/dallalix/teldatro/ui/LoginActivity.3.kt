package com.dallalix.teldatro.ui

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.OLLanguageType
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.geetest.sdk.GT3GeetestUtils
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.activity.ChangeServerActivity
import com.dallalix.teldatro.ui.activity.pwd.FindPwdActivity
import com.dallalix.teldatro.widgets.MultipleCheckView
import com.teldatro.api.login.LoginApi
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.MaterialDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : BaseActivity() {

    var userId: Int? = null
    var isPhoneLogin = false

    internal var mMultipleView: MultipleCheckView? = null

    private var mCountrySort: String? = null
    private var mCountryPosition: Int? = null
    private var mCountryCode: String? = null

    private var isFirstClick = false
    private var isPrivacyAgreementChecked = false
    private var whereFrom = 0

    private var exitDialog: CommonDialog? = null

    private var gt3GeetestUtils: GT3GeetestUtils? = null
    private var req: WXLaunchMiniProgram.Req? = null

    private var dialog: MaterialDialog? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_btn_register -> {
                whereFrom = 0
                val bundle = Bundle()
                bundle.putInt("WEBVIEW_TYPE", 2002)
                OvoRouter.build("/lib_base_webview/ReportActivity")
                    .with(bundle)
                    .navigation()
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }

            R.id.ll_join_enterprise -> {
                whereFrom = 0
                val bundle = Bundle()
                bundle.putInt("WEBVIEW_TYPE", 2026)
                OvoRouter.build("/lib_base_webview/ReportActivity")
                    .with(bundle)
                    .navigation()
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }

            R.id.login_forgetpwd -> {
                readyGo(FindPwdActivity::class.java)
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }

            R.id.login_eye_img -> pwdVisible()
            R.id.login_change_server -> {
                // Request code 100 tells this result apart from the country picker's code 0.
                readyGoForResult(ChangeServerActivity::class.java, 100)
            }
            R.id.login_tv_sendmsg -> sendPhoneMsg()
            R.id.ll_change_country -> {
                // The defaults are seeded only on the first open. Later opens reuse whatever
                // position and sort are held then.
                if (!isFirstClick) {
                    isFirstClick = true
                    mCountryPosition = 210
                    mCountrySort = "Z"
                }
                // In the isTaiJi build the picker never opens, but the defaults above are still
                // seeded.
                if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
                    return
                }
                val bundle = Bundle()
                // The position is passed only when known, while code and sort are passed even when
                // null.
                if (mCountryPosition != null) {
                    bundle.putInt("COUNTRY_POSITION", mCountryPosition!!)
                }
                bundle.putString("NATIONAL_CODE", mCountryCode)
                bundle.putString("COUNTRY_SORT", mCountrySort)
                readyGoForResult(ChooseCountryActivity::class.java, 0, bundle)
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }
            R.id.ll_login_change -> {
                if (isPhoneLogin) {
                    changeLoginType()
                } else {
                    val jsonObject =
                        OneLoginHelper.with().getCurrentNetworkInfo(mContext)
                    val operatorType = jsonObject.optInt("operatorType")
                    val networkType = jsonObject.optInt("networkType")
                    // If the SDK reports operator type 0, the screen switches login type instead
                    // of starting one-login.
                    if (operatorType == 0) {
                        changeLoginType()
                    } else {
                        oneLoginStart()
                    }
                }
            }
            R.id.iv_private_check -> updatePrivacyAgreementChecked(!isPrivacyAgreementChecked)

            // The one-login entry only reacts while in phone login mode.
            R.id.tv_one_login -> if (isPhoneLogin) {
                oneLoginStart()
            }
            R.id.nvr_debug_iv -> {
                startActivity(
                    FlutterBoostActivity.CachedEngineIntentBuilder(
                        WFlutterBoostActivity::class.java
                    ).backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque).url("/nvrDebug")
                        .build(this)
                )
            }
            R.id.tv_jump_mini_program -> {
                try {
                    //小程序原始id
                    val replaceAppId = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
                    //小程序内页面
                    val usePath =
                        "subpackages/other/pages/channels/index"
                    val appId = "YOUR_WECHAT_APP_ID"
                    val api: IWXAPI = WXAPIFactory.createWXAPI(this, appId)
                    // Without WeChat installed, a toast is shown and no request is sent.
                    if (!api.isWXAppInstalled) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.wechat_not_installed)
                        )
                        return
                    }
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = replaceAppId // 填小程序原始id
                    if (!TextUtils.isEmpty(usePath)) {
                        req.path = usePath //拉起小程序页面路径
                    }
                    req.miniprogramType = 0 //可选打开 开发版，体验版和正式版
                    api.sendReq(req)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun handlerLocalMessage(message: Message) {
        // A null obj is allowed, but a non-String obj throws here before the when is reached.
        val data = message.obj as String?
        when (message.what) {
            24582 -> {
                // Both dialog paths set whereFrom to 1, while the register and join entries set it
                // to 0.
                whereFrom = 1
                dialog = MaterialDialog(this)
                dialog?.setMessage(data)
                    ?.setCancelable(true)
                    ?.setPositiveButton(R.string.commit) { _ -> dialog?.dismiss() }
                    ?.show()
                // The reset happens right after the dialog is shown, not when it is dismissed.
                loginReset(true)
            }
            24583 -> {
                whereFrom = 1
                dialog = MaterialDialog(this)
                dialog?.setMessage(data)
                    ?.setCancelable(true)
                    ?.setNegativeButton(R.string.cancel) { _ ->
                        dialog?.dismiss()
                    }
                    ?.setPositiveButton(R.string.commit) {
                        // The dialog is dismissed before navigating so it is not left over this
                        // screen.
                        dialog?.dismiss()
                        val bundle = Bundle()
                        bundle.putInt("WEBVIEW_TYPE", 2003)
                        // The user id is added only when set, so the page can open without it.
                        if (userId != null) {
                            bundle.putInt("INTENT_ID_TAG", userId!!)
                        }
                        OvoRouter.build("/lib_base_webview/ReportActivity")
                            .with(bundle)
                            .navigation()
                    }
                    ?.show()
                loginReset(true)
            }
            144 -> {
                CommonUtils.showToast(this, data)
                loginReset(true)
            }
            // EDIT_OK is 0, so any local message with what == 0 clears FLAG_SECURE and allows
            // screenshots and recording again.
            EDIT_OK -> window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        }

    }

    private val EDIT_OK = 0


    override fun onDestroy() {
        // Dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
        if (exitDialog != null) {
            exitDialog?.dismiss()
            exitDialog = null
        }
        // The countdown timer is stopped so it does not keep firing after the screen is gone.
        mMultipleView?.cancelTimer()
        gt3GeetestUtils?.destory()
        try {
            // Only the isTeldaTro build closes a lingering one-login auth page. Any exception is
            // swallowed so super.onDestroy still runs.
            if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
                OneLoginHelper.with().dismissAuthActivity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()

        // Pending messages 4112 and 4113 are dropped after teardown so they cannot reach a
        // destroyed activity. Other queued codes are left alone.
        mHandler.removeMessages(4112)
        mHandler.removeMessages(4113)
    }

    private fun oneLoginStart() {
        // This loading dialog is closed either when the auth page is created or when a result
        // arrives, whichever comes first.
        startDialog(resources.getString(R.string.dialog_cruise_presentation_later))
        val currentLang = LanguageUtils.getSysLanguage(this)
        val currentLangStr = LanguageUtils.local2Display(this, currentLang)
        // The match is on the display name of the system language. Any name other than these three
        // falls back to simplified Chinese.
        val oLLanguageType =
            when (currentLangStr) {
                "简体中文" -> OLLanguageType.SIMPLIFIED_CHINESE
                "繁體中文" -> OLLanguageType.TRADITIONAL_CHINESE
                "English" -> OLLanguageType.ENGLISH
                else -> {
                    OLLanguageType.SIMPLIFIED_CHINESE
                }
            }
        // The navigation bar height in dp is subtracted from every fixed top offset below, so the
        // whole auth layout moves up by that much. For example, a 48 dp bar puts the logo at 125 -
        // 48 = 77 and the number at 200 - 48 = 152.
        val uiHeight =
            DensityUtils.px2dip(mContext, WindowUtil.getNavigationBarHeight(mContext)).toInt()
        val oneLoginThemeConfig: OneLoginThemeConfig = OneLoginThemeConfig.Builder()
            .setLanguageType(oLLanguageType)
            .setAuthBGImgPath("gt_one_login_bg") //授权页背景图
            .setAuthNavLayout(R.color.colorPrimary, 44, true, true) //设置导航栏样式
            .setAuthNavReturnImgView("ico_close", 0, 0, true, 0, 0) //设置导航栏返回按钮样式
            .setLogoImgView("mobile_login_logo", 70, 70, true, 125 - uiHeight, 0, 0) //设置logo图片样式
            .setSloganView(
                ContextCompat.getColor(this, R.color.black_40),
                12,
                170 - uiHeight,
                0,
                0
            ) //设置标语栏样式
            .setNumberView(
                ContextCompat.getColor(this, R.color.black),
                32,
                200 - uiHeight,
                0,
                0
            ) //设置号码栏样式
            .setSwitchView(
                resources.getString(R.string.other_phone_number),
                ContextCompat.getColor(this, R.color.main_text_yellow_color),
                14,
                false,
                259 - uiHeight,
                0,
                0
            ) //设置切换方式栏样式
            .setLogBtnLayout(
                "common_yellow_btn_change",
                (0.9 * DensityUtils.px2dip(this, DensityUtils.getDisplayWidth(this)))
                    .toInt(),
                54,
                310 - uiHeight,
                0,
                0
            ) //设置登录按钮样式
            .setLogBtnTextView(
                resources.getString(R.string.one_login_by_phone),
                ContextCompat.getColor(this, R.color.white),
                19
            ) //设置登陆按钮文字样式
            .setPrivacyLayout(
                (0.8 * DensityUtils.px2dip(this, DensityUtils.getDisplayWidth(this)))
                    .toInt(), 410 - uiHeight, 0, 0, false
            ) //设置隐私栏样式
            .setPrivacyClauseView(
                ContextCompat.getColor(this, R.color.black_30),
                ContextCompat.getColor(this, R.color.black_60),
                12
            ) //设置隐私栏文字样式颜色 及大小
            .setPrivacyCheckBox(
                "check_box_round_unselect",
                "check_box_round_selected",
                false,
                20,
                20
            ) //设置隐私栏checkbox样式
            .setPrivacyClauseText(
                null, null, resources.getString(R.string.about_privacy_title),
                WebViewIntentUtils.getBaseHttpsUrl() + "version/common/pdf/web/privacy_wdz.html",
                resources.getString(R.string.about_service_title),
                WebViewIntentUtils.getBaseHttpsUrl() + "AppService.html"
            ) //设置隐私栏协议名称及链接
            .setPrivacyTextView(
                getString(R.string.agree),
                "、",
                getString(R.string.and),
                getString(R.string.login_by_local_phone)
            ) //设置隐私栏协议前后内容
            .build()
        initCustomLayout()
        OneLoginHelper.with().requestToken(oneLoginThemeConfig, object : AbstractOneLoginListener() {
            override fun onAuthActivityCreate(activity: Activity?) {
                super.onAuthActivityCreate(activity)
                closeDialog()
            }

            override fun onResult(jsonObject: JSONObject) {
                try {
                    closeDialog()
                    val code = jsonObject.getInt("status")
                    // Status 200 is the only success case. Any other status is routed by the
                    // string errorCode.
                    if (code == 200) {
                        // 一键登录成功
                        try {
                            // process_id and token are required, and a missing one throws and is
                            // caught, so no login request is sent. authcode is optional.
                            val onekey = jsonObject.getString("process_id")
                            val token = jsonObject.getString("token")
                            val authcode = jsonObject.optString("authcode")
                            LoginApi.getInstance().onOneLogin(
                                mContext, onekey, token, authcode, false, 3,
                                object : StringHttpRequestCallback() {
                                    // On server failure the message is shown and the form is
                                    // reset.
                                    override fun onFailure(errorCode: Int, msg: String?) {
                                        super.onFailure(errorCode, msg)
                                        CommonUtils.showToast(mContext, msg)
                                        loginReset(true)
                                    }
                                }
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    } else {
                        //获取失败
                        val oneKeyID = jsonObject.getString("errorCode")
                        // For -20202, an existing phone login only gets a toast. Otherwise the
                        // screen switches login type.
                        if (oneKeyID == "-20202") {
                            // 已经是切换到的手机登录方式了
                            if (isPhoneLogin) {
                                CommonUtils.showToast(mContext, getString(R.string.onelogin_start_failed))
                            } else {
                                changeLoginType()
                            }
                        } else if (oneKeyID == "-20201") {
                            CommonUtils.showToast(mContext, getString(R.string.no_sim_card))
                        } else { // 其他未知错误
                            changeLoginType()
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onPrivacyClick(name: String, url: String) {
                super.onPrivacyClick(name, url)
                WebViewIntentUtils.startNewWebView(url, name)
            }

            // The auth page is closed and isPhoneLogin is cleared before changeLoginType runs,
            // whatever its earlier value.
            override fun onSwitchButtonClick() {
                super.onSwitchButtonClick()
                OneLoginHelper.with().dismissAuthActivity()
                isPhoneLogin = false
                changeLoginType()
            }

            // A zero transition removes the animation when the SDK opens its auth page.
            override fun actionAfterStartActivityCalled() {
                super.actionAfterStartActivityCalled()
                overridePendingTransition(0, 0)
            }
        })
    }

}
