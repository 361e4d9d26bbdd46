/*
 * Runs the sign-in screen, which offers three ways in: account and password, phone number with a
 * captcha-gated SMS code, and carrier one-tap login through OneLoginHelper. Visibility of many
 * controls is switched per build by VersionUtil flags. Typed input flows into mEmailStr,
 * mPasswdStr and phoneNum and then to LoginApi. The response status decides the next step: the
 * user is saved, a secondary SMS or account check opens in MultipleCheckView, or a message goes to
 * mHandler. The SMS path chains initGT3, getRequestApi1, getGeetest and getApi2. A successful
 * login passes through saveUserInfo, which stores the session and then either restarts the app or
 * fetches profile data before opening a home screen.
 */
package com.dallalix.teldatro.ui

import android.os.CountDownTimer
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3GeetestUtils
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.dallalix.teldatro.widgets.MultipleCheckView
import com.dallalix.teldatro.widgets.UserSpinnerPopWindow
import com.teldatro.dblib.database.model.UserPassWordCache
import com.teldatro.model.ungroup.User
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.BaseActivity
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.MaterialDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import android.os.Bundle
import android.view.View
import com.geetest.onelogin.OneLoginHelper
import com.teldatro.im.service.WebNettyService
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.UIAdapterUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.ViewCalculateUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import android.app.Activity
import android.os.Message
import android.text.TextUtils
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.geetest.onelogin.config.OLLanguageType
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.ui.activity.ChangeServerActivity
import com.dallalix.teldatro.ui.activity.pwd.FindPwdActivity
import com.teldatro.api.login.LoginApi
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import org.json.JSONException
import org.json.JSONObject
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.geetest.onelogin.config.AuthRegisterViewConfig
import android.text.Editable
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.CustomWaringToast
import com.teldatro.widget.XEditText
import java.util.concurrent.TimeUnit
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import com.teldatro.dblib.DbService
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.rootcheck.RootCheckUtils
import com.teldatro.widget.BottomCommonDialog
import com.snail.antifake.deviceid.emulator.EmuCheckUtil
import java.util.ArrayList
import java.util.LinkedHashMap
import androidx.lifecycle.lifecycleScope
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.libworkgroup.event.RefreshEvent
import com.teldatro.utils.SnackbarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.content.Intent
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.teldatro.api.data.DataManager
import com.teldatro.api.data.DataProvider
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.dblib.database.model.LoginInfoCache
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.ungroup.ServerUrlModel
import com.teldatro.oss.OssCreateManager
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.HashMap
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.BaseApplication
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.data.ResponseData
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.ValidateCodeCheck
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.OkHttpApiUtils
import android.annotation.SuppressLint
import android.text.InputType
import com.teldatro.model.ungroup.Country
import com.teldatro.utils.AccountCheckUtil
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import android.util.Log
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3Listener
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.obj.Gt3Result1
import com.teldatro.model.obj.Gt3Result2
import com.teldatro.utils.DataUtils
import com.teldatro.utils.GsonUtils

/**
 * Login screen whose behaviour depends on shared mode fields. isPhoneLogin selects account or
 * phone mode, and changeLoginType is the only shown method that sets it from a form switch; the
 * one-login switch callbacks set it directly before calling changeLoginType. mMultipleCheck marks
 * a secondary verification in progress. The flEmpty overlay swallows touches while a request runs,
 * and loginReset is the common way to hide it, re-enable the button and optionally paint the
 * fields pink.
 */
class LoginActivity : BaseActivity(){



    /**
     * 微信
     */
    private var api: WXAPIFactory? = null
    private var req: WXLaunchMiniProgram.Req? = null

    /**
     * Holds the User from the latest login response. The phone-login path overwrites it before
     * looking at the status code, so it may be null or a partial entity when the status is not a
     * success.
     */
    internal var user: User? = null
    private var mRequestSender: RequestSender? = null
    /**
     * Filled from the response entity only for status 24583. The confirm button of that status's
     * dialog then sends it as INTENT_ID_TAG; until then it stays 0.
     */
    internal var userId: Int? = 0
    /**
     * Number used for SMS and phone-login requests. In phone mode it is the typed number. After a
     * 24585 account-login response it is the phone from the returned user. justBack empties it.
     */
    private var phoneNum: String? = ""
    /**
     * Phone returned with a 24585 account-login response. It is shown in the SMS success toast
     * during a secondary check and passed to the CHECK_MSG view.
     */
    private var mobilePhone: String? = ""
    /**
     * List position handed to and returned by ChooseCountryActivity. The first country click seeds
     * it with 210 before the picker opens.
     */
    private var mCountryPosition: Int? = 0
    internal var mEmailStr = ""  // 保存用户账号-字符串
  private var mPasswdStr: String? = ""
    /**
     * Code sent to LoginApi as the verification value. It is set from MultipleCheckView's msgCheck
     * or from the code or password that onPhoneLogin reads.
     */
    private var checkCode: String? = null
    internal var mMultipleView: MultipleCheckView? = null
    /**
     * True while a secondary check is running. onPhoneLogin then skips reading the input fields,
     * and getApi2 toasts mobilePhone instead of phoneNum. justBack and a back press that closes
     * flMultiple reset it to false.
     */
    private var mMultipleCheck: Boolean = false
    internal var isPhoneLogin: Boolean = false // 保存当前页面是否为手机号登录页面

    /**
     * Dialling code sent with phone requests and SMS sends. It is replaced from the chooser result
     * or from a 24585 response, and becomes an empty string if either supplies null.
     */
    private var mCountryCode = "86" //国家编号
    private var mCountrySort: String? = null
    /**
     * What-code of the delayed message that clears FLAG_SECURE after password typing pauses;
     * handlerLocalMessage handles it.
     */
    private val EDIT_OK = 1001

    /**
     * Started by the captcha onSuccess callback only when an instance exists; onDestroy does not
     * touch it.
     */
    private var countDownTimer: CountDownTimer? = null
    // dialog
    private var dialog: MaterialDialog? = null
    private var exitDialog: CommonDialog? = null
    // 保存密码
    private val userMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Cached credential rows from DbService. The same list object is handed to
     * UserSpinnerPopWindow, and setUserSelection and deleteUserInfo address rows by index, so list
     * order is popup order.
     */
    private var mDataList: MutableList<UserPassWordCache> = mutableListOf()
    private var popWindow: UserSpinnerPopWindow? = null
    /**
     * Index of the row the popup asked to delete. It is stored by onDelete and consumed by
     * deleteUserInfo after the user confirms.
     */
    private var mPosition: Int = 0
    /**
     * Read from the INTENT_BOOLEAN extra. When true, onCreate shows a non-cancellable offline
     * notice with the PUSH_CONTENT_KEY text.
     */
    private var mPwdChange: Boolean = false

    /**
     * Captcha configuration. getApi2 sets it to null after every send attempt, so the next initGT3
     * creates a fresh config and a fresh GT3GeetestUtils.
     */
    private var gt3ConfigBean: GT3ConfigBean? = null
    private var gt3GeetestUtils: GT3GeetestUtils? = null

    private var isEyeVisible: Boolean = false
    /**
     * Records whether the country selector has been opened once, so its starting position and sort
     * are seeded only on the first click.
     */
    private var isFirstClick: Boolean = false
    /**
     * Shared guard for both privacy links in getClickString, so a double tap opens one web page.
     * onResume clears it in account mode.
     */
    private var isOnClick: Boolean = false
    private var isPrivacyAgreementChecked: Boolean = false
    /**
     * Tells the WebViewShowEvent handler which snackbar to show. It is 0 after opening the
     * register or join page, and 1 after a status 24582 or 24583 dialog.
     */
    private var whereFrom: Int = 0


    /**
     * lateinit, and assigned only in addContentView. Any access before that assignment throws
     * UninitializedPropertyAccessException, so onCreate's reads after super.onCreate depend on
     * addContentView having run first.
     */
    internal lateinit var mBinding: ActivityLoginNewBinding // 视图类

    /**
     * Makes the status bar transparent with dark icons and the navigation bar white at 0.2 with
     * dark icons, while keeping content inside the system window insets.
     */
    override fun initImmersionBar() {
        ImmersionBar
            .with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.transparent).statusBarDarkFont(true)
            .navigationBarColor(R.color.white, 0.2f).navigationBarDarkIcon(true).transparentBar().init()
    }

    /**
     * DOUBLE_CLICK_TIME lives in the companion object, so it survives between instances of this
     * screen in one process. It starts at 0, so the first back press is always more than 2000 ms
     * after it.
     */
    companion object {
        const val TAG = "LoginActivity"
        /**
         * 0x1011 is 4113 and 0x1010 is 4112, the two what-codes onDestroy removes from mHandler.
         */
        const val MSG_INIT_APP = 0x1011
        const val MSG_GET_USERSIGN = 0x1010
        private var DOUBLE_CLICK_TIME: Long = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 一键登录在进入登录页时初始化并注册
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true
                && !OneLoginHelper.with().isInitSuccess()) {
            // Initialises and registers one-tap login only on the isTeldaTro build, and only when
            // isInitSuccess reports it has not already been done, so returning to this screen does
            // not initialise twice.
            OneLoginHelper.with().setLogEnable(false).init(this, "YOUR_ONELOGIN_APP_ID")
                    .register("YOUR_ONELOGIN_APP_ID")
        }

        // The INTENT_BOOLEAN extra is false when absent, so the offline notice appears only when a
        // caller sets it.
        mPwdChange = intent.getBooleanExtra("INTENT_BOOLEAN", false)
        if (mPwdChange) {
            val message = intent.getStringExtra("PUSH_CONTENT_KEY")

            val pDialog = SweetAlertDialog(mContext)
            pDialog.setCancelable(false)
            pDialog.setTitleText(resources.getString(R.string.str_offline_notice))
            pDialog.setContentText(message)
            pDialog.setConfirmText(resources.getString(R.string.homev2_dialog_neg))
            pDialog.setConfirmClickListener { pDialog.dismiss() }
            pDialog.show()
        }

        // The stored flag defaults to true and is turned off at once. The local firstInstall keeps
        // the value read, so on a fresh install the privacy box below starts unchecked for this
        // whole launch.
        var firstInstall = EasyDataStore.getData(this@LoginActivity, "First_Install", true)
        if (firstInstall) {
            EasyDataStore.putData(this@LoginActivity, "First_Install", false)
        }
        if (firstInstall) {
            EasyDataStore.putData(this@LoginActivity, "First_Install", false)
        }

        // Reads the stored privacy acceptance before the first-install decision uses it.
        val agreementChecked = EasyDataStore.getData(mContext, "PRIVACY_AGREEMENT", false)

        // 判断是否第一次安装，是则需要接受隐私协议才能下一步
        if (agreementChecked && !firstInstall) {
            updatePrivacyAgreementChecked(true)
        } else {
            // Passing agreementChecked as saveInStorage writes false back only when an acceptance
            // was stored. Example: stored true on first install gives an unchecked box and stores
            // false; stored false gives an unchecked box and writes nothing.
            updatePrivacyAgreementChecked(false, agreementChecked)
        }

        // RequestSender is a shared instance, and getSeverAddress and getRequestApi1 both send
        // through it.
        mRequestSender = RequestSender.getInstance()

        if (VersionUtil.getInstance(this@LoginActivity)?.isOpretail == true) {
            // Only the isOpretail build replaces RequestSender's default service error text with
            // toast_fail_message.
            mRequestSender?.setmDefaultServiceError(getString(R.string.toast_fail_message))
        }

        val kicked = intent.getStringExtra("push_kicked")
        val title = intent.getStringExtra("push_title")

        // A non-blank push_kicked extra shows a one-button dialog titled with push_title. Any
        // earlier exitDialog is dismissed first so only one stays open. Back and outside touches
        // are disabled, and all four listener methods are empty.
        if (!StringUtils.isBlank(kicked)) {
            if (exitDialog != null) {
                exitDialog?.dismiss()
                exitDialog = null
            }
            exitDialog = CommonDialog(this@LoginActivity, CommonDialog.DlgStyle.ONE_BTN, title, kicked, object : CommonDialog.OnDlgClkListener {
                override fun onDlgPositiveBtnClk() {
                }

                override fun onDlgNegativeBtnClk() {
                }

                override fun onDlgOneBtnClk() {
                }

                override fun onCancel() {
                }
            })
            exitDialog!!.setIsCanCancel(false)
            exitDialog?.setIsCanCancelOutSide(false)
            exitDialog?.show()
        }

        /**
         * 默认禁用 其余 enable
         */
        if (!StringUtils.isBlank(mBinding?.loginEmail?.xEditTextContent) && !StringUtils.isBlank(mBinding?.loginPassword?.xEditTextContent)) {
            // Sets the starting state of the login button: enabled at full alpha only when both
            // fields already hold non-blank text, otherwise disabled at 0.8 alpha. The text
            // watchers in addEvents keep it updated afterwards.
            mBinding?.loginBtnLogin?.isEnabled = true
            mBinding?.loginBtnLogin?.alpha = 1f
        } else {
            mBinding?.loginBtnLogin?.alpha = 0.8f
            mBinding?.loginBtnLogin?.isEnabled = false
        }

        // 按版本调整Logo尺寸
        if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
            UIAdapterUtils.getInstance(mContext)
            ViewCalculateUtil.setViewConstraintLayoutParam(mBinding!!.loginLogo, 110, 110, 0, 0, 0, 0)
        }
        if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            UIAdapterUtils.getInstance(mContext)
            ViewCalculateUtil.setViewConstraintLayoutParam(mBinding!!.loginLogo, 110, 110, 0, 0, 0, 0)
        }

        if (VersionUtil.getInstance(mContext)?.isWisdomeye == true) {
            UIAdapterUtils.getInstance(mContext)
            ViewCalculateUtil.setViewConstraintLayoutParam(mBinding!!.loginLogo, 220, 110, 0, 0, 0, 0)
        }

        if (VersionUtil.getInstance(mContext)?.isHeacad == true) {
            UIAdapterUtils.getInstance(mContext)
            ViewCalculateUtil.setViewConstraintLayoutParam(mBinding!!.loginLogo, 110, 110, 0, 0, 0, 0)
        }
        // Visibility is set in layers and later blocks override earlier ones. For example, a
        // non-TeldaTro build hides llLoginChange here, but the next block shows it again for TaiJi,
        // Common, Opretail and Ym.
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
            gt3GeetestUtils = GT3GeetestUtils(this@LoginActivity)
            gt3ConfigBean = GT3ConfigBean()
        } else {
            mBinding?.llLoginChange?.visibility = View.GONE
            mBinding?.llMobileLogin?.visibility = View.GONE
            mBinding?.loginBtnRegister?.visibility = View.GONE
            mBinding?.viewLineRegister?.visibility = View.GONE
            mBinding?.llLoginPrivateCheck?.visibility = View.INVISIBLE
            mBinding?.loginLlPwdAndRegister?.visibility = View.GONE
        }

        // For TaiJi, Common, Opretail and Ym, the login-switch row is shown again even when the
        // previous block hid it.
        if (VersionUtil.getInstance(mContext)?.isTaiJi == true
                || VersionUtil.getInstance(mContext)?.isCommon == true
                || VersionUtil.getInstance(mContext)?.isOpretail == true
                || VersionUtil.getInstance(mContext)?.isYm() == true) {
            mBinding?.llLoginChange?.visibility = View.VISIBLE

            // Of the four flavours in this block, only TaiJi and Common get the
            // password-and-register row.
            if (VersionUtil.getInstance(mContext)?.isOpretail != true && VersionUtil.getInstance(mContext)?.isYm() != true) {
                mBinding?.loginLlPwdAndRegister?.visibility = View.VISIBLE
            }

            // These flavours also need the captcha objects, not only TeldaTro.
            gt3GeetestUtils = GT3GeetestUtils(this@LoginActivity)
            gt3ConfigBean = GT3ConfigBean()
        }

        // This shows the privacy check again after the non-TeldaTro branch made it INVISIBLE.
        if (VersionUtil.getInstance(mContext)?.isStoreManage == true) {
            mBinding?.llLoginPrivateCheck?.visibility = View.VISIBLE
            mBinding?.loginChangeServer?.visibility = View.VISIBLE
        }

        // The if branch is empty. Only the else branch acts, hiding the change-server button for
        // KLTD, SPS, Common, Ym and DSYY. Because it runs after the isStoreManage block, it
        // overrides that block for any build matching both.
        if (VersionUtil.getInstance(mContext)?.isKLTD != true
                        && VersionUtil.getInstance(mContext)?.isSPS != true
                        && VersionUtil.getInstance(mContext)?.isCommon != true
                        && VersionUtil.getInstance(mContext)?.isYm() != true
                        && VersionUtil.getInstance(mContext)?.isDSYY() != true) {
        } else {
            mBinding?.loginChangeServer?.visibility = View.GONE
        }

        // JiuKuaiDao and MiniSo show the password-and-register row regardless of the earlier
        // blocks.
        if (VersionUtil.getInstance(mContext)?.isJiuKuaiDao == true
                || VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            mBinding?.loginLlPwdAndRegister?.visibility = View.VISIBLE
        }

        // Yqb, ZHLS and Opretail show the privacy row, undoing the INVISIBLE set for non-TeldaTro
        // builds.
        if (VersionUtil.getInstance(mContext)?.isYqb == true
                || VersionUtil.getInstance(mContext)?.isZHLS() == true
                || VersionUtil.getInstance(mContext)?.isOpretail == true
        ) {
            mBinding?.llLoginPrivateCheck?.visibility = View.VISIBLE
        }

        // Stops WebNettyService whenever this screen is created.
        ServiceUtils.stopWorkingService(this@LoginActivity, WebNettyService::class.java)
        // The WeChat mini-program entry and its divider are shown only when UMShareAPI reports
        // WeChat installed. The click handler checks again through IWXAPI before sending.
        if (!UMShareAPI.get(this@LoginActivity).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            mBinding?.tvJumpMiniProgram?.visibility = View.GONE
            mBinding?.viewLineJumpMiniProgram?.visibility = View.GONE
        } else {
            mBinding?.tvJumpMiniProgram?.visibility = View.VISIBLE
            mBinding?.viewLineJumpMiniProgram?.visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches clicks for the views registered in addEvents. The login button is handled
     * separately by the throttled RxView subscription.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Opens the report web page with WEBVIEW_TYPE 2002. whereFrom 0 makes a later
            // WebViewShowEvent of type 2 prefill the returned name and show the registration
            // snackbar.
            R.id.login_btn_register -> {
                whereFrom = 0
                val bundle = Bundle()
                bundle.putInt("WEBVIEW_TYPE", 2002)
                OvoRouter.build("/lib_base_webview/ReportActivity")
                    .with(bundle)
                    .navigation()
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }

            // Same flow as register but with WEBVIEW_TYPE 2026; it also sets whereFrom to 0.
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
                // Request code 100 is matched in onActivityResult, where result code 200 triggers
                // getSeverAddress.
                readyGoForResult(ChangeServerActivity::class.java, 100)
            }
            R.id.login_tv_sendmsg -> sendPhoneMsg()
            R.id.ll_change_country -> {
                // Seeds position 210 and sort "Z" only on the first click. Later clicks pass
                // whatever the last chooser result stored.
                if (!isFirstClick) {
                    isFirstClick = true
                    mCountryPosition = 210
                    mCountrySort = "Z"
                }
                // On TaiJi the click still seeds the fields but never opens the chooser.
                if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
                    return
                }
                val bundle = Bundle()
                if (mCountryPosition != null) {
                    bundle.putInt("COUNTRY_POSITION", mCountryPosition!!)
                }
                bundle.putString("NATIONAL_CODE", mCountryCode)
                bundle.putString("COUNTRY_SORT", mCountrySort)
                // Request code 0 is matched in onActivityResult together with result code 1.
                readyGoForResult(ChooseCountryActivity::class.java, 0, bundle)
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }
            R.id.ll_login_change -> {
                // In phone mode the row switches back to the account form. Otherwise an
                // operatorType of 0 from OneLoginHelper leads to the manual phone form, and any
                // other value starts one-tap login.
                if (isPhoneLogin) {
                    changeLoginType()
                } else {
                    val jsonObject =
                        OneLoginHelper.with().getCurrentNetworkInfo(mContext)
                    val operatorType = jsonObject.optInt("operatorType")
                    val networkType = jsonObject.optInt("networkType")
                    if (operatorType == 0) {
                        changeLoginType()
                    } else {
                        oneLoginStart()
                    }
                }
            }
            // Each tap flips the box in memory only. isPrivacyAgreementAccepted persists it when
            // login is pressed.
            R.id.iv_private_check -> updatePrivacyAgreementChecked(!isPrivacyAgreementChecked)

            // Acts only in phone mode; changeLoginType shows this view only when entering phone
            // mode.
            R.id.tv_one_login -> if (isPhoneLogin) {
                oneLoginStart()
            }
            R.id.nvr_debug_iv -> {
                // Opens the Flutter route /nvrDebug in WFlutterBoostActivity on the cached engine
                // with an opaque background.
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
                    // A new IWXAPI is created on each click. If WeChat is missing, a toast is
                    // shown and nothing is sent.
                    val api: IWXAPI = WXAPIFactory.createWXAPI(this, appId)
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
                    // miniprogramType 0 is sent unchanged. The catch covers only JSONException, so
                    // other exceptions from this block propagate.
                    req.miniprogramType = 0 //可选打开 开发版，体验版和正式版
                    api.sendReq(req)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun handlerLocalMessage(message: Message) {
        // Cast as nullable because EDIT_OK is sent with sendEmptyMessageDelayed, so its obj is
        // null.
        val data = message.obj as String?
        when (message.what) {
            // Shows the server message in a one-button dialog, sets whereFrom to 1 and resets the
            // form in the error style.
            24582 -> {
                whereFrom = 1
                dialog = MaterialDialog(this)
                dialog?.setMessage(data)
                    ?.setCancelable(true)
                    ?.setPositiveButton(R.string.commit) { _ -> dialog?.dismiss() }
                    ?.show()
                loginReset(true)
            }
            // Two-button dialog. Confirm opens the report page with WEBVIEW_TYPE 2003 and userId
            // as INTENT_ID_TAG. The form is reset as an error immediately, without waiting for a
            // button.
            24583 -> {
                whereFrom = 1
                dialog = MaterialDialog(this)
                dialog?.setMessage(data)
                    ?.setCancelable(true)
                    ?.setNegativeButton(R.string.cancel) { _ ->
                        dialog?.dismiss()
                    }
                    ?.setPositiveButton(R.string.commit) {
                        dialog?.dismiss()
                        val bundle = Bundle()
                        bundle.putInt("WEBVIEW_TYPE", 2003)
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
            // Status 144 is the fallback used by both login paths for any unhandled code; it
            // toasts the failure message.
            144 -> {
                CommonUtils.showToast(this, data)
                loginReset(true)
            }
            // Arrives 1000 ms after the last password keystroke and lifts the screenshot block
            // that the password watcher set.
            EDIT_OK -> window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        }

    }


    /**
     * Releases dialogs, the multiple-check timer and the captcha helper before super.onDestroy.
     */
    override fun onDestroy() {
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
        if (exitDialog != null) {
            exitDialog?.dismiss()
            exitDialog = null
        }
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

        // Removes pending 4112 and 4113 messages, the values of MSG_GET_USERSIGN and MSG_INIT_APP,
        // after super.onDestroy.
        mHandler.removeMessages(4112)
        mHandler.removeMessages(4113)
    }

    private fun oneLoginStart() {
        // A loading dialog covers the wait and is closed by onAuthActivityCreate or onResult.
        startDialog(resources.getString(R.string.dialog_cruise_presentation_later))
        val currentLang = LanguageUtils.getSysLanguage(this)
        val currentLangStr = LanguageUtils.local2Display(this, currentLang)
        // Maps the system language's display name to a one-login language. Any name other than the
        // three listed falls back to simplified Chinese.
        val oLLanguageType =
            when (currentLangStr) {
                "简体中文" -> OLLanguageType.SIMPLIFIED_CHINESE
                "繁體中文" -> OLLanguageType.TRADITIONAL_CHINESE
                "English" -> OLLanguageType.ENGLISH
                else -> {
                    OLLanguageType.SIMPLIFIED_CHINESE
                }
            }
        // Navigation bar height in dp, subtracted from each vertical offset below. Example: with
        // 48 dp the logo sits at 77, the slogan at 122, the number at 152, the switch at 211, the
        // button at 262 and the privacy row at 362.
        val uiHeight =
            DensityUtils.px2dip(mContext, WindowUtil.getNavigationBarHeight(mContext)).toInt()
        // The login button is 0.9 and the privacy row 0.8 of the display width in dp. Example: a
        // 360 dp wide screen gives a 324 dp button and a 288 dp privacy row.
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
        // Registers the custom header and footer before requestToken, so the auth page is built
        // with them.
        initCustomLayout()
        OneLoginHelper.with().requestToken(oneLoginThemeConfig, object : AbstractOneLoginListener() {
            // Closes the loading dialog once the auth page exists.
            override fun onAuthActivityCreate(activity: Activity?) {
                super.onAuthActivityCreate(activity)
                closeDialog()
            }

            override fun onResult(jsonObject: JSONObject) {
                try {
                    closeDialog()
                    // Status 200 means a token was obtained. The process_id, token and optional
                    // authcode are forwarded to LoginApi.onOneLogin with false and 3.
                    val code = jsonObject.getInt("status")
                    if (code == 200) {
                        // 一键登录成功
                        try {
                            val onekey = jsonObject.getString("process_id")
                            val token = jsonObject.getString("token")
                            val authcode = jsonObject.optString("authcode")
                            LoginApi.getInstance().onOneLogin(
                                mContext, onekey, token, authcode, false, 3,
                                object : StringHttpRequestCallback() {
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
                        // For -20202 already in phone mode, a start-failed toast is shown.
                        // Otherwise the form switches to phone mode. -20201 only toasts
                        // no_sim_card. Any other code switches the form.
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
                // Privacy links on the auth page open in the app's own web view with the clause
                // name as title.
                WebViewIntentUtils.startNewWebView(url, name)
            }

            // The other-number switch closes the auth page and forces isPhoneLogin false first, so
            // changeLoginType's branch moves into phone mode.
            override fun onSwitchButtonClick() {
                super.onSwitchButtonClick()
                OneLoginHelper.with().dismissAuthActivity()
                isPhoneLogin = false
                changeLoginType()
            }

            override fun actionAfterStartActivityCalled() {
                super.actionAfterStartActivityCalled()
                // Suppresses the transition animation when the one-login page starts.
                overridePendingTransition(0, 0)
            }
        })
    }

//     mBinding . 可访问对应的View

    private fun initCustomLayout() {
        // Builds a 150 dp header pinned to the top of the auth page and a 175 dp footer pinned to
        // the bottom, and registers each with OneLoginHelper under its layout name.
        val footerView = LayoutInflater.from(this)
            .inflate(R.layout.layout_custom_one_login_header, null) as RelativeLayout
        val layoutParam =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 150f))
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        footerView.layoutParams = layoutParam
        // The header's server button uses request code 100, so its result is handled like the main
        // page's change-server button.
        val loginChangeServerTv = footerView.findViewById<ImageButton>(R.id.login_change_server_one_login)
        loginChangeServerTv.setOnClickListener {
            readyGoForResult(
                ChangeServerActivity::class.java, 100
            )
        }

        val appName = packageManager.getApplicationLabel(applicationInfo)
        val appNameTv = appName.toString()
        val usernameTv = footerView.findViewById<TextView>(R.id.hello_user_one_login)
        // Greets with the application label followed by the user string, matching the main page's
        // helloUser text.
        usernameTv.text = appNameTv + getString(R.string.user)

        OneLoginHelper.with()
            .addOneLoginRegisterViewConfig(
                "layout_custom_one_login_header",
                AuthRegisterViewConfig.Builder()
                    .setView(footerView)
                    .setRootViewId(0)
                    .build()
            )

//底布
        val footerView2 = LayoutInflater.from(this)
            .inflate(R.layout.layout_custom_one_login_footer, null) as RelativeLayout

        val layoutParam2 =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 175f))
        layoutParam2.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        footerView2.layoutParams = layoutParam2
        val tvExperienceEntry = footerView2.findViewById<TextView>(R.id.tv_experience_entry_one_login)
        val versionUtil = VersionUtil.getInstance(mContext)
        // The experience entry shows only when a VersionUtil instance exists and reports
        // isTeldaTro.
        if (null != versionUtil && versionUtil.isTeldaTro) {
            tvExperienceEntry.visibility = View.VISIBLE
        } else {
            tvExperienceEntry.visibility = View.GONE
        }
        // GUIDANCE_TOOKEN_EX defaults to 0, so with nothing stored the current time is always
        // larger and the guidance login opens. Example: a stored time one hour ahead opens
        // GuidanceMainActivity instead.
        tvExperienceEntry.setOnClickListener {
            val endTime = EasyDataStore.getData(mContext, "GUIDANCE_TOOKEN_EX", 0L) as Long
            if (System.currentTimeMillis() - endTime > 0) {
                //服务器过期 需要免费用户重新登陆
                OvoRouter.build("/lib_video_guidance/GuidanceLoginActivity").navigation()
            } else {
                OvoRouter.build("/lib_video_guidance/GuidanceMainActivity").navigation()
            }
            overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)

        }
        val tv_login_version_name_one_login = footerView2.findViewById<TextView>(R.id.tv_login_versionname_one_login)
        // The version label is a fixed string, the same one initViews puts on the main page.
        tv_login_version_name_one_login.setText("5.51.01")

        // Closes the auth page and sets isPhoneLogin true, so changeLoginType switches to the
        // account form.
        footerView2.findViewById<LinearLayout>(R.id.ll_mobile_login_one_login).setOnClickListener {
            OneLoginHelper.with().dismissAuthActivity()
            isPhoneLogin = true
            changeLoginType()
        }
        OneLoginHelper.with()
            .addOneLoginRegisterViewConfig(
                "layout_custom_one_login_footer",
                AuthRegisterViewConfig.Builder()
                    .setView(footerView2)
                    .setRootViewId(0)
                    .build()
            )
    }

    /**
     * 登录文本框选中背景
     */
    private fun changeBackground() {

        // Called from the login click after the button is disabled. When both fields hold text
        // they get the grey highlighted frame with transparent inner backgrounds; otherwise the
        // plain frame returns.
        if (!StringUtils.isEmpty(mBinding?.loginEmail?.getXEditTextContent()) && !StringUtils.isEmpty(
                mBinding?.loginPassword?.getXEditTextContent()
            )
        ) {
            mBinding?.loginEmailLayout?.background = resources.getDrawable(R.drawable.bg_rect_change_grey)
            mBinding?.loginEmail?.background = resources.getDrawable(R.color.transparent)
            mBinding?.loginPwdLayout?.background = resources.getDrawable(R.drawable.bg_rect_change_grey)
            mBinding?.loginPassword?.background = resources.getDrawable(R.color.transparent)
        } else {
            mBinding?.loginEmailLayout?.background = resources.getDrawable(R.drawable.bg_rect)
            mBinding?.loginPwdLayout?.background = resources.getDrawable(R.drawable.bg_rect)
        }
    }


    /**
     * Marks both field frames pink. loginReset(true), justBack and a back press that closes
     * flMultiple call it, and the password watcher reverts it on the next keystroke.
     */
    private fun errorInformation() {
        mBinding?.loginEmailLayout?.background =
            ContextCompat.getDrawable(this, R.drawable.bg_rect_change_pink)
        mBinding?.loginPwdLayout?.background = ContextCompat.getDrawable(
            this,
            R.drawable.bg_rect_change_pink
        )
    }

    override fun addContentView() {
        super.addContentView()
        // The binding must be created here, because every other method reaches views through
        // mBinding.
        mBinding = ActivityLoginNewBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
    }

    /**
     * Updates the in-memory flag and the checkbox icon. The store is written only when
     * saveInStorage is true, and it defaults to false.
     */
    private fun updatePrivacyAgreementChecked(isChecked: Boolean, saveInStorage: Boolean = false) {
        isPrivacyAgreementChecked = isChecked
        if (saveInStorage) {
            EasyDataStore.putData(mContext, "PRIVACY_AGREEMENT", isChecked)
        }

        mBinding?.let {
            it.ivPrivateCheck?.let {
                it.setImageResource(
                    when (isChecked) {
                        true -> R.drawable.ico_selected_private
                        false -> R.drawable.ico_unselect_private
                    }
                )
            }
        }
    }

    private fun isPrivacyAgreementAccepted(): Boolean {
        // Writes the current checkbox state to storage on every login press, then returns it. The
        // choice therefore persists only when a login is attempted.
        EasyDataStore.putData(mContext, "PRIVACY_AGREEMENT", isPrivacyAgreementChecked)
        return isPrivacyAgreementChecked
    }

    override fun addEvents() {
        mBinding?.llLoginChange?.setOnClickListener(this)
        mBinding?.llMobileLogin?.setOnClickListener(this)
        mBinding?.loginTvSendmsg?.setOnClickListener(this)
        mBinding?.loginChangeServer?.setOnClickListener(this)
        mBinding?.nvrDebugIv?.setOnClickListener(this)
        mBinding?.loginBtnRegister?.setOnClickListener(this)
        mBinding?.loginForgetpwd?.setOnClickListener(this)
        mBinding?.llChangeCountry?.setOnClickListener(this)
        mBinding?.loginEyeImg?.setOnClickListener(this)
        mBinding?.ivPrivateCheck?.setOnClickListener(this)
        mBinding?.tvOneLogin?.setOnClickListener(this)
        mBinding?.tvJumpMiniProgram?.setOnClickListener(this)
        //登录点击事件
        RxView.clicks(mBinding?.loginBtnLogin!!).throttleFirst(1100, TimeUnit.MILLISECONDS).subscribe {
            // Only TeldaTro, StoreManage, ZHLS, Yqb and Opretail builds refuse to log in with the
            // privacy box unchecked. Other builds ignore it.
            if (!isPrivacyAgreementAccepted() && (VersionUtil.getInstance(mContext)?.isTeldaTro == true || VersionUtil.getInstance(mContext)?.isStoreManage == true || VersionUtil.getInstance(mContext)?.isZHLS() == true || VersionUtil.getInstance(mContext)?.isYqb == true || VersionUtil.getInstance(mContext)?.isOpretail == true)) {
                CustomWaringToast().showMessage(this@LoginActivity, getString(R.string.check_first))
                return@subscribe
            }
            // Shows the touch-swallowing overlay before any network call. Each exit path must hide
            // it again, usually through loginReset.
            mBinding?.flEmpty?.visibility = View.VISIBLE
            mBinding?.loginEmail?.hideXButton(true)
            mBinding?.loginPassword?.hideXButton(true)
            // checkNetwork returns true when the network is unavailable, so the login proceeds
            // only on false.
            val temp = checkNetwork()
            if (!temp) {
                mBinding?.loginBtnLogin?.alpha = 0.8f
                mBinding?.loginBtnLogin?.isEnabled = false
                //切换登录背景
                changeBackground()
                // Phone mode starts the SMS flow and re-enables the button at once. The overlay
                // stays up until the captcha closes, a send completes, or the number is rejected.
                if (isPhoneLogin) {
                    sendPhoneMsg()
                    mBinding?.flEmpty?.visibility = View.VISIBLE
                    mBinding?.loginBtnLogin?.isEnabled = true
                    mBinding?.loginBtnLogin?.alpha = 1f

                } else {
                    onLogin(false)
                }
            } else {
                mBinding?.flEmpty?.visibility = View.GONE
            }
        }

        mBinding?.loginEmail?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            // An empty account field disables the button. A non-empty one enables it only while
            // the password layout is GONE, which is phone mode. In account mode the password
            // watcher decides.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val emailSize = s
                if (StringUtils.isEmpty(emailSize)) {
                    mBinding?.loginBtnLogin?.alpha = 0.8f
                    mBinding?.loginBtnLogin?.isEnabled = false
                } else {
                    if (mBinding?.loginPwdLayout?.visibility == View.GONE) {
                        mBinding?.loginBtnLogin?.alpha = 1f
                        mBinding?.loginBtnLogin?.isEnabled = true
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // In account mode every edit looks up the trimmed name in userMap. Example: with
                // "abc" cached, typing "ab" clears the password and completing "abc" fills the
                // cached one.
                if (!isPhoneLogin) {
                    mEmailStr = s.toString().trim()
                    if (!ListUtils.isEmpty(mDataList) && !StringUtils.isEmpty(userMap[mEmailStr])) {
                        mPasswdStr = userMap[mEmailStr]!!
                        mBinding?.loginPassword?.xEditTextContent = mPasswdStr
                    } else {
                        mBinding?.loginPassword?.xEditText?.setText("")
                        mPasswdStr = ""
                    }
                }
            }

        })

        // Clearing the account field with its X button also clears the password and dims the
        // button.
        mBinding?.loginEmail?.setOnXEditTextDeleteListener {
            mBinding?.loginBtnLogin?.alpha = 0.8f
            mBinding?.loginPassword?.xEditText?.setText("")
            mPasswdStr = ""
        }

        mBinding?.loginPassword?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any password edit removes the pink error frame set by errorInformation.
                mBinding?.loginEmailLayout?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_rect, null)
                mBinding?.loginPwdLayout?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_rect, null)
                if (!StringUtils.isEmpty(s)) {
                    if (!StringUtils.isBlank(mBinding?.loginEmail?.xEditTextContent)) {
                        mBinding?.loginBtnLogin?.alpha = 1f
                        mBinding?.loginBtnLogin?.isEnabled = true
                    } else {
                        mBinding?.loginBtnLogin?.alpha = 0.8f
                        mBinding?.loginBtnLogin?.isEnabled = false
                    }
                } else {
                    // An empty password disables the button only while the password layout is
                    // visible, so phone mode is unaffected.
                    if (mBinding?.loginPwdLayout?.visibility == View.VISIBLE) {
                        mBinding?.loginBtnLogin?.alpha = 0.8f
                        mBinding?.loginBtnLogin?.isEnabled = false
                    }
                }
                // Screen capture is blocked while typing and lifted 1000 ms after the last
                // keystroke. Example: keys at 0, 400 and 800 ms clear the flag at 1800 ms, because
                // each key removes the pending message.
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                mHandler.removeMessages(EDIT_OK)
                mHandler.sendEmptyMessageDelayed(EDIT_OK, 1000)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            /** 编辑框的内容发生改变后回调*/
            override fun afterTextChanged(s: Editable) {
                // Stored trimmed, so leading and trailing spaces are never sent or cached.
                mPasswdStr = s.toString().trim()
            }

        })

        // The version footer is hidden while the size listener reports isShow and shown again
        // otherwise.
        mBinding?.loginInputLayout?.setOnSizeChangedListenner { isShow, w, h ->
            if (isShow) {
                mBinding?.loginVersionNameLayout?.visibility = View.GONE
            } else {
                mBinding?.loginVersionNameLayout?.visibility = View.VISIBLE
            }
        }

        // Does nothing when there are no cached accounts.
        mBinding?.loginEmailHistory?.setOnClickListener { v ->
            if (!ListUtils.isEmpty(mDataList)) {
                var needHideInput = false
                // The keyboard is hidden only when the logo is not shown.
                if (mBinding?.loginLogo != null && mBinding?.loginLogo!!.isShown) {
                    needHideInput = false
                } else {
                    needHideInput = true
                }
                if (needHideInput) {
                    CommonUtils.hideInputMethod(this, mBinding?.loginEmail?.xEditText)
                }
                // Opens the account popup 200 ms later, anchored under the account field.
                mHandler.postDelayed(Runnable {
                    initPopWindow(true, mBinding!!.loginEmailLayout)
                }, 200)
            }
        }

        // Same expiry rule as the one-login footer entry. Example: nothing stored gives 0, so the
        // guidance login page opens.
        mBinding?.tvExperienceEntry?.setOnClickListener { v: View? ->
            var tokenSecond = EasyDataStore.getData(mContext, "GUIDANCE_TOOKEN_EX", 0L) as Long
            if (System.currentTimeMillis() - tokenSecond > 0L) {
                OvoRouter.build("/lib_video_guidance/GuidanceLoginActivity").navigation()
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            } else {
                OvoRouter.build("/lib_video_guidance/GuidanceMainActivity").navigation()
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }

        }
    }

  /**
   * 点击密码前的小眼睛的点击事件 隐藏或显示密码
   */
  private fun pwdVisible() {
    // Toggles the stored flag and swaps the eye icon together with the field's visibility.
    if (!isEyeVisible) {
      isEyeVisible = true
      //显示密码 选择为显示密码
      mBinding?.loginEyeImg?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ico_eye_open, null))
      mBinding?.loginPassword?.setXEditPwdIsVisible(true)
    } else {
      isEyeVisible= false
      //隐藏密码 选择为隐藏密码
      mBinding?.loginPassword?.setXEditPwdIsVisible(false)
      mBinding?.loginEyeImg?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ico_eye_close, null))
    }
    // Puts the cursor after the last character of mPasswdStr. A null mPasswdStr makes the non-null
    // assertion throw.
    mBinding?.loginPassword?.setXEditTextSelection(mPasswdStr?.length!!)
  }

  /**
   * 为文本中的隐私协议和服务协议设置可点击的链接
   */
  private fun getClickString(content: String): SpannableString {
    // Makes the privacy and service words inside the agreement sentence clickable, in black_60
    // with no underline.
    val spannableString = SpannableString(content)
    val obscure = getString(R.string.word_private)
    val privateService = getString(R.string.word_service)
    // 隐私协议
    val privateIndex = content.indexOf(obscure)
    // 服务协议
    val serviceIndex = content.indexOf(privateService)
    // indexOf returns -1 when a word is absent, and setSpan rejects a negative start. initViews
    // wraps this call in a try block.
    spannableString.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        // Both spans share isOnClick, so only the first tap opens page 2019 or 2020 until onResume
        // clears the flag.
        if (!isOnClick) {
          isOnClick = true
          WebViewIntentUtils.startNewWebView(2019, "", "")
        }
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(mContext, R.color.black_60)
      }
    }, privateIndex, privateIndex + obscure.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        if (!isOnClick) {
          isOnClick = true
          WebViewIntentUtils.startNewWebView(2020, "", "")
        }
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ResourcesCompat.getColor(resources, R.color.black_60, null)
      }
    }, serviceIndex, serviceIndex + privateService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
  }


  override fun initViews() {
    val manager = packageManager
    val appName = manager.getApplicationLabel(applicationInfo).toString()
    // Shows the application label followed by the user string as the greeting.
    mBinding?.helloUser?.text = appName + getString(R.string.user)
    // LinkMovementMethod is required for the ClickableSpans to receive taps, and the transparent
    // highlight hides the tap flash.
    mBinding?.tvUserPrivateCheck?.movementMethod = LinkMovementMethod.getInstance()
    mBinding?.tvUserPrivateCheck?.highlightColor = ResourcesCompat.getColor(resources, R.color.transparent, null)
    try {
      mBinding?.tvUserPrivateCheck?.text = getClickString(getString(R.string.login_private))
    } catch (e: Exception) {
      e.printStackTrace()
    }
    /*
     * 取出数据库中存储的账号密码缓存表
     */
    try {
      // A null result becomes an empty list. If the query throws, mDataList keeps its previous
      // value.
      mDataList = DbService.getInstance(this).findUserPassWordCache("") ?: mutableListOf()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    if (!ListUtils.isEmpty(mDataList)) {
      for (userPassWordCache in mDataList!!) {
        // Later rows with the same user name overwrite earlier ones in the map.
        userMap[userPassWordCache.user] = userPassWordCache.passWord //将缓存密码添加进map
      }
      // The USER_NAME extra is read as a boolean that forces the cached password to be wiped.
      // AUTO_LOGIN starts a login once the form is filled.
      val isForce = intent.getBooleanExtra("USER_NAME", false)
      val isAutoLogin = intent.getBooleanExtra("AUTO_LOGIN", false)
      val cacheUser = EasyDataStore.getData(this, "USER_NAME", "")
      val cachePwd = userMap[cacheUser]
      // Selects the row matching the last stored USER_NAME. If that name has no cached password,
      // the first row is selected instead. Example: stored "bob" absent from the map selects row
      // 0.
      if (cachePwd != null) {
        // Blanks the password both in userMap and, through saveUserInfo, in the database row, so
        // the selection below shows an empty password.
        if (isForce) {
          userMap[cacheUser] = "" //将缓存密码清空
          saveUserInfo(cacheUser, "")
        }
        // Every row whose user equals cacheUser is selected in turn, so the last matching row
        // wins.
        for (i in mDataList!!.indices) {
          val position = i
          val curUser = mDataList?.get(i)?.user
          /**
           * 设置为列表中获取的用户
           */
          if (cacheUser == curUser) {
            setUserSelection(position)
          }
        }
      } else {
        setUserSelection(0)
      }
      /*
       * 自动登录
       */
      if (isAutoLogin) {
        // Chooses the login path from the current isPhoneLogin value. Auto-login runs only when
        // cached accounts exist.
        if (isPhoneLogin) {
          onPhoneLogin(null)
        } else {
          onLogin(false)
        }
      }
    }
    // Fixed version label, the same string the one-login footer shows.
    mBinding?.tvLoginVersionname?.setText("5.51.01")
    /**
     * 初始化多重校验view
     */
    mMultipleView = MultipleCheckView(this@LoginActivity)
    mMultipleView?.setGoBackListener(object : MultipleCheckView.goBackListener {
      // Leaving the secondary check clears phoneNum and its state, hides the panel and marks the
      // fields as an error.
      override fun justBack() {
        errorInformation()
        phoneNum = ""
        mMultipleCheck = false
        mMultipleView?.clearContent()
        mBinding?.flMultiple?.visibility = View.GONE
      }

      // Retry clears the entered code and restarts the captcha so a new SMS can be sent.
      override fun backRetry() {
        mMultipleView?.clearContent()
        initGT3()
      }
    })
    mMultipleView?.setLoginCheckListener(object : MultipleCheckView.loginCheckListener {
      // The SMS code path repeats the account login with multipleCheck true, which skips the
      // empty-field check, and sends checkCode and phoneNum.
      override fun msgCheck(code: String?) {
        mMultipleCheck = true
        checkCode = code
        onLogin(true)
      }

      // The account-choice path sets the chosen password and repeats the phone login. Because
      // mMultipleCheck is true, onPhoneLogin keeps the earlier phoneNum and checkCode.
      override fun pwdCheck(multiple: Boolean, pwd: String?) {
        mMultipleCheck = true
        mPasswdStr = pwd
        onPhoneLogin(null)
      }
    })
    mBinding?.flMultiple?.addView(mMultipleView)
    /**
     * 屏蔽view的事件及焦点
     */
    mBinding?.flMultiple?.setOnTouchListener { view, motionEvent -> true }
    // Returning true consumes every touch, so views under flEmpty and flMultiple cannot be tapped
    // while they are shown.
    mBinding?.flEmpty?.setOnTouchListener { view, motionEvent -> true }

    /**
     * 系列版本控制
     */
    val userEntryUtil = VersionUtil.getInstance(mContext)
    // The experience entry and the register divider are shown only when a VersionUtil instance
    // exists and reports isTeldaTro.
    if (userEntryUtil !== null && userEntryUtil.isTeldaTro) {
      mBinding?.tvExperienceEntry?.visibility = View.VISIBLE
      mBinding?.viewLineRegister?.visibility = View.VISIBLE
    } else {
      mBinding?.tvExperienceEntry?.visibility = View.GONE
      mBinding?.viewLineRegister?.visibility = View.GONE
    }
    val apkSign = DeviceUtils.getApplicationSignature(this)
    // Compares the running package's signature against the embedded value and finishes the screen
    // on any difference.
    if (apkSign != "3082036d30820255a003020102020444bd60d4300d06092a864886f70d01010b05003066310b30090603550406130238363110300e060355040813074a69616e675375310f300d0603550407130653755a686f753110300e060355040a13074b656461636f6d3110300e060355040b13074b656461636f6d3110300e060355040313075461754368656e3020170d3134303630393037353734305a180f32313134303531363037353734305a3066310b30090603550406130238363110300e060355040813074a69616e675375310f300d0603550407130653755a686f753110300e060355040a13074b656461636f6d3110300e060355040b13074b656461636f6d3110300e060355040313075461754368656e30820122300d06092a864886f70d01010105000382010f003082010a028201010094b6ae7548e3e3797d29ef83d16847c58e05ea6d5e74419951fb61251812bb6c91b2daf5d480f8e52918587bf5a2059495ced52a0c4ad13cf130e1a08fa40689e0a4ee30ce93621074af7ed434f6941e48b72ce7eca6c3644ff3c6ce7b83f094c897681e8851eaa6556e4ad356e1198348449105c1ddef967c143b673aacb6b872d2760779678d80d2dc5ac1a2baaca53cb4c0d2bdc7962545288f9bb277766bba3f1b13c14554ccff10a6f6eb8e3ee58a3fe36f6c615274f5e43a03202f7bd05128073229f75947db9c9901ea45beba53e29cb8e3baa2e123f36f60557f3a4660e8fd5c6559cb34f685b4c545cb60eecbc51ea67bb5affa6dc5c72ec5d0c3650203010001a321301f301d0603551d0e0416041480b8c683b2c5233e1d7a3b911fc09e0eb8af77c3300d06092a864886f70d01010b0500038201010045e9424abcb46ccd7cb450e9524cba739a58fdc411549e5f409c9fc055357c381301c8caa32430def06f80fd006f1f2ce3b37594fe15e9812ae3528044f43a7eb234d7f11003898d0728ea9e2564b818168ffe0dca8afb6f70a566d71511850eb141b878a9e7152a797fa61fa2be98d5b5113820eea15ee63ee337f813878bdeac529beaeb72e1902380ce8bed21024a9815543a606e922ee3be1ea91ad7a1466a6f76ce8f358cf12b3c73da79d55c9fc3e643efc78d8a8db031986d9555614b7fb186e5bdd5c9b786b23f1020ce08ba576d4f03d9ecd337282fbf61ebdefff0afdb37b2b6373388173eca394e67e513acac587195b0855760da9a10193cc820") {
      // 应用签名与发布签名不一致时关闭页面
      finish()
    }
    // A rooted device gets a bottom warning dialog without a confirm button, and its click
    // listener does nothing. The screen stays usable.
    if (RootCheckUtils.hasRootPrivilege()) {
      val bottomCommonDialog = BottomCommonDialog(this, object : BottomCommonDialog.OnDialogClickListener {
        override fun onConfirmClick(fristName: String) {}
      })
      bottomCommonDialog.setDialogStyle("检测到您的设备已经Root，这有可能会泄露您的信息，请谨慎使用！",
        ContextCompat.getColor(this, R.color.red), getString(R.string.btn_sure),
        ContextCompat.getColor(this, R.color.text_333333), getString(R.string.btn_sure),
        ContextCompat.getColor(this, R.color.text_333333))
      bottomCommonDialog.isShowConfirm(false)
      bottomCommonDialog.showDialog()
    }
    // Uses the cached emulator check and finishes the screen when it reports an emulator. A failed
    // check does nothing.
    EmuCheckUtil.checkEmulatorFromCache(this@LoginActivity, object : EmuCheckUtil.CheckEmulatorCallBack {
      override fun onCheckSuccess(isEmulator: Boolean) {
        if (isEmulator) {
          finish()
        }
      }

      override fun onCheckFaild() {}
    })
  }

  private fun initPopWindow(isShow: Boolean, view: View) {
    // The popup is created once with the shared mDataList. deleteUserInfo later refreshes it with
    // the same list.
    if (popWindow == null) {
      popWindow = UserSpinnerPopWindow(this@LoginActivity, mDataList, object : UserSpinnerPopWindow.IUserSpinnerActionCallBack {
        override fun onItemClick(position: Int) {
          // Choosing a row fills both fields from that row and closes the popup.
          setUserSelection(position)
          if (popWindow != null) {
            popWindow!!.dismiss()
          }
        }

        // Deletion closes the popup first and keeps the index for the confirm dialog.
        override fun onDelete(position: Int) {
          popWindow?.dismiss()
          mPosition = position
          showDeleteDialog()
        }
      })
    }
    if (isShow && popWindow != null) {
      popWindow?.show(view)
    }
  }

    private fun setUserSelection(position: Int) {
        // Fills the account field from the row and the password from userMap. A name with no map
        // entry leaves mPasswdStr null.
        mEmailStr = mDataList?.get(position)?.user ?: ""
        mBinding?.loginEmail?.setXEditTextContent(mEmailStr)
        mBinding?.loginEmail?.xEditText?.setSelection(mEmailStr?.length!!)
        mBinding?.loginEmail?.hideXButton(true)
        mPasswdStr = userMap[mEmailStr]
        mBinding?.loginPassword?.setXEditTextContent(mPasswdStr)
        // Focus moves to the password field only once privacy is accepted.
        if (isPrivacyAgreementChecked) {
            mBinding?.loginPassword?.xEditText?.requestFocus()
        }

        mBinding?.loginPassword?.setXEditTextSelection(mPasswdStr?.length!!)
    }

    private fun showDeleteDialog() {
        // Reuses the shared dialog if one exists, so this message and buttons are applied to it.
        if (null == dialog) {
            dialog = MaterialDialog(this)
        }
        dialog?.let {
            it.setMessage(R.string.message_delete_user_infor)
                ?.setCancelable(true)
                ?.setNegativeButton(R.string.cancel) { v -> dialog?.dismiss() }
                ?.setPositiveButton(R.string.commit) { v ->
                    dialog?.dismiss()
                    // Deletion runs only from the confirm button, after the dialog is dismissed.
                    deleteUserInfo()
                }
                ?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Everything below runs only in account mode.
        if (!isPhoneLogin) {
            // Re-arms the privacy links each time the screen returns.
            isOnClick = false

            lifecycleScope.launch(Dispatchers.IO) {
            }

            if (isPrivacyAgreementChecked) {
                // With both fields empty, the account field takes focus and the keyboard opens 200
                // ms later, unless the binding's field is gone by then. Otherwise the password
                // field takes focus.
                val isShowSofeInput = StringUtils.isEmpty(mBinding?.loginEmail?.xEditTextContent) &&
                        StringUtils.isEmpty(mBinding?.loginPassword?.xEditTextContent)
                if (isShowSofeInput) {
                    mBinding?.loginEmail?.xEditText?.requestFocus()
                    mHandler.postDelayed({
                        if (null == mBinding?.loginEmail) return@postDelayed
                        CommonUtils.showInputMethod(this@LoginActivity, mBinding?.loginEmail?.xEditText)
                    }, 200)
                } else {
                    mBinding?.loginPassword?.xEditText?.requestFocus()
                    mBinding?.loginEmail?.hideXButton(true)
                }
            }

            // Clears PUSH_INFO_USER_ID each time the account form is shown.
            EasyDataStore.putData(this@LoginActivity, "PUSH_INFO_USER_ID", "")

            mBinding?.btnMobileLogin?.isEnabled = false

            // Re-enable mobile login shortly after the page is shown
            lifecycleScope.launch(Dispatchers.IO) {
                // The 500 ms wait runs on an IO worker, so the main thread is not blocked. The
                // button is re-enabled on Main.
                Thread.sleep(500)
                withContext(Dispatchers.Main) {
                    mBinding?.btnMobileLogin?.isEnabled = true
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        lifecycleScope.launch(Dispatchers.IO) {
        }

        if (mBinding?.loginEmail != null) {
            // Hides the keyboard whenever the screen leaves the foreground.
            CommonUtils.hideInputMethod(this, mBinding?.loginEmail?.xEditText)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        if (null != event) {
            // Only type 2 events act. whereFrom picks between prefilling a new account and showing
            // the audit notice.
            if (event.type == 2) {
                when (whereFrom) {
                    0 -> {
                        if (!StringUtils.isEmpty(event.name)) {
                            // A non-empty returned name replaces the account field. The password
                            // is cleared either way and gets focus.
                            mEmailStr = event.name
                            mBinding?.loginEmail?.setXEditTextContent(mEmailStr)
                        }
                        mPasswdStr = ""
                        mBinding?.loginPassword?.setXEditTextContent(mPasswdStr)
                        mBinding?.loginPassword?.xEditText?.requestFocus()
                        SnackbarUtils.showCommit(
                            mBinding?.loginInputLayout,
                            R.string.message_register_success
                        )
                    }
                    1 -> {
                        SnackbarUtils.showCommit(
                            mBinding?.loginInputLayout,
                            R.string.message_register_audit
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshEvent?) {
        event?.let {
            if (event.isRefresh) {
                // A refresh event restarts the captcha flow with the current phone settings.
                initGT3()
            }
        }
    }

    private fun loginText() {
        // Shows the spinner and blanks the button text only when both fields hold text. loginReset
        // restores them.
        if (!StringUtils.isEmpty(mBinding?.loginEmail?.xEditTextContent) &&
            !StringUtils.isEmpty(mBinding?.loginPassword?.xEditTextContent)
        ) {
            mBinding?.loginLoading?.visibility = View.VISIBLE
            mBinding?.loginBtnLogin?.text = ""
        }
    }

    private fun onLogin(multipleCheck: Boolean) {

        // Only first attempts check the fields. Secondary-check retries arrive with mEmailStr and
        // mPasswdStr already set.
        if (!multipleCheck) {
            loginText()
            if (TextUtils.isEmpty(mEmailStr) || TextUtils.isEmpty(mPasswdStr)) {
                mBinding?.flEmpty?.visibility = View.GONE
                return
            }
        }

        CommonUtils.hideInputMethod(this, mBinding?.loginEmail?.xEditText)

        // Maps the display name to 0, 1 or 2. Any other language stays 0.
        var language = 0
        val showLan = LanguageUtils.local2Display(this, LanguageUtils.getSysLanguage(this))

        when (showLan) {
            "简体中文" -> language = 0
            "English" -> language = 1
            "繁體中文" -> language = 2
        }

        // Sends the account credentials with the language, the secondary-check flag and any
        // checkCode and phoneNum from an earlier 24585 round.
        LoginApi.getInstance()
            .onLogin(
                applicationContext,
                mEmailStr,
                mPasswdStr,
                language,
                multipleCheck,
                checkCode,
                phoneNum,
                object : StringHttpRequestCallback() {

                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        KLog.i(TAG, "onSuccess: $data")

                        try {
                            // Resets the button before looking at the status, so every outcome
                            // starts from a usable form. The error paths then reset again as
                            // errors.
                            loginReset(false)
                            val responseData = DataProvider.fasetjsonProviderUserDataNew(this@LoginActivity, data)
                            when (responseData.statusCode) {
                                // 24582 and 24583 are handed to mHandler with the failure text.
                                // 24583 also records the user id used by the dialog's confirm
                                // action.
                                24582 -> {
                                    val message = Message.obtain()
                                    message.what = responseData.statusCode
                                    message.obj = responseData.responseEntity.failureMsg
                                    mHandler.sendMessage(message)
                                }
                                24583 -> {
                                    val message = Message.obtain()
                                    message.what = responseData.statusCode
                                    message.obj = responseData.responseEntity.failureMsg

                                    userId = (responseData.responseEntity.successEntity as User).id
                                    mHandler.sendMessage(message)
                                }
                                // A secondary SMS check is required. Without a bound mobile the
                                // form resets as an error. Otherwise the country code and phone
                                // from the response feed initGT3.
                                24585 -> {
                                    mMultipleCheck = true
                                    mobilePhone = (responseData.responseEntity.successEntity as User).mobilePhone
                                    if (StringUtils.isBlank(mobilePhone)) {
                                        CommonUtils.showLongToast(mContext, getString(R.string.mobile_not_bound))
                                        loginReset(true)
                                        return
                                    }
                                    mCountryCode = (responseData.responseEntity.successEntity as User).nationalCode ?: ""
                                    phoneNum = (responseData.responseEntity.successEntity as User).phone
                                    initGT3()
                                }
                                // Success: saveUserInfo(user) stores the session and starts
                                // navigation, then the credentials are cached for the account
                                // popup. Three authorisation keys are stored, each as an empty
                                // string when missing.
                                24577 -> {
                                    user = responseData.responseEntity.successEntity as User
                                    KeyboardUtils.hideSoftKeyBoard(this@LoginActivity, mBinding?.loginEmail)

                                    if (null != user) {
                                        KLog.i(TAG, "onLogin: isSuper:" + user?.isSuper)
                                        saveUserInfo(user!!)
                                    }
                                    KLog.i(TAG, "onLogin: isSuper:" + user?.isSuper)

                                    saveUserInfo(mEmailStr , mPasswdStr)

                                    (responseData.responseEntity.successEntity as User).run {
                                        loginValidateTime?.let {
                                            EasyDataStore.putData(this@LoginActivity, "LOGIN_VALIDATE_TIME", it)
                                        } ?: let {
                                            EasyDataStore.putData(this@LoginActivity, "LOGIN_VALIDATE_TIME", "")
                                        }
                                        authorizeUserId?.let {
                                            EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_ID", it)
                                        } ?: let {
                                            EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_ID", "")
                                        }
                                        authorizeTime?.let {
                                            EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_TIME", it)
                                        } ?: let {
                                            EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_TIME", "")
                                        }
                                    }
                                }
                                else -> {
                                    val message = Message.obtain()
                                    message.what = 144
                                    message.obj = responseData.responseEntity.failureMsg
                                    mHandler.sendMessage(message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(this@LoginActivity, e.message)
                            loginReset(true)
                            ReportErrorUtils.postCatchedException(e)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        loginReset(true)
                        // The result code and message are shown concatenated with no separator.
                        ToastUtil.showToast(this@LoginActivity, "$resultCode$errorMessage")
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        KLog.e(TAG, "onFailure: errorCode:$errorCode ,msg:$msg")
                        loginReset(true)
                        // A blank failure message falls back to showing the numeric error code.
                        if (StringUtils.isBlank(msg)) {
                            ToastUtil.showShortToast(this@LoginActivity, errorCode.toString())
                        } else {
                            ToastUtil.showToast(this@LoginActivity, msg?.trim())
                        }
                    }
                })
    }

    private fun loginReset(isError: Boolean) {
        // Hides the overlay and spinner and re-enables the button. The button text is restored
        // only in account mode, because phone mode keeps its get-code label.
        mBinding?.flEmpty?.visibility = View.GONE
        mBinding?.loginBtnLogin?.isEnabled = true
        mBinding?.loginLoading?.visibility = View.GONE
        if (!isPhoneLogin)
            mBinding?.loginBtnLogin?.text = resources.getString(R.string.btn_login)

        if (isError) {
            errorInformation()
        }
    }

    /**
     * 增加错误日志
     * @param errInfo
     */
     private fun addLoginFailedLog(errInfo: String?) {
        // Runs on an IO coroutine. Entries are deleted from the end of the list until fewer than
        // 10 remain, then the new failure is inserted. Example: 12 stored become 9, and with the
        // insert 10.
        lifecycleScope.launch(Dispatchers.IO) {
            val loginLogByUser = DbService.getInstance(this@LoginActivity).getLoginLogByUser(mEmailStr)
            //最多显示10条
            if (!ListUtils.isEmpty(loginLogByUser)) {
                while (loginLogByUser!!.size >= 10) {
                    DbService.getInstance(this@LoginActivity).delLoginLog(loginLogByUser[loginLogByUser.size - 1])
                    loginLogByUser.removeAt(loginLogByUser.size - 1)
                }
            }

            val loginInfo = LoginInfoCache()
            loginInfo.isLoginSuccess = false
            loginInfo.loginDate = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            loginInfo.userCode = mEmailStr
            loginInfo.logType = getString(R.string.log_type_login)
            // When offline, the placeholder error text replaces errInfo in the stored log entry.
            if (!NetUtils.isNetworkAvailable(mContext)) {
                loginInfo.errorInfo = getString(R.string.progressActivityErrorTitlePlaceholder)
            } else {
                loginInfo.errorInfo = errInfo
            }
            DbService.getInstance(this@LoginActivity).insertLoginLog(loginInfo)
        }
    }

    internal fun saveUserInfo(user: User) {
        // Stores the session and user fields, resets the IM login flag and rewrites MySelfInfo
        // from the user, then clears the database before switching account.
        saveInfo(user)
        LoginUtils.setImLoginState(mContext, false)
        MySelfInfo.getInstance().clearCache(applicationContext)
        MySelfInfo.getInstance().id = user.userName
        MySelfInfo.getInstance().nickName = user.showName
        MySelfInfo.getInstance().token = user.token
        MySelfInfo.getInstance().avatar = user.thumbUrl
        MySelfInfo.getInstance().writeToCache(applicationContext)
        DbService.getInstance(baseApplicationContext).clearDB() // 切换账号前先清除数据库。
        val ovoAuthorization = OkHttpManager.getInstance()?.commonHeaders?.get("Ovo-Authorization")
        // With no Ovo-Authorization common header the app is restarted; otherwise profile data is
        // fetched with the user's token before moving on.
        if (ovoAuthorization == null) {
            reStartApp()
        } else {
            refreshUserInfoAndGoToHomePage(user.token)
        }
    }

    private fun reStartApp() {
        // Clears the cached user, finishes every activity in the task, then relaunches the
        // launcher intent with CLEAR_TOP and NEW_TASK.
        LoginUtils.clearCacheUser()
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)// 清空任务栈
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finishAffinity()
        startActivity(intent)
    }

    private fun getSeverAddress() {
        mBinding?.flEmpty?.visibility = View.VISIBLE
        // The cast to HashMap throws if VideoParamsUtils returns another map type.
        val map = VideoParamsUtils().build() as HashMap<String, String>

        mRequestSender?.sendGetRequest(RequestSender.RequestData("/teldatro-privilege/common/getServerMap",
            map,
            { result ->
                mBinding?.flEmpty?.visibility = View.GONE
                try {
                    KLog.i(TAG, "getSeverAddress result :$result")
                    // A parsed model is stored as JSON under SERVER_NEW_ADDR_KEY, then OSS is
                    // reinitialised and ChangeBottomBarEvent(0) is posted. A null model only shows
                    // the re-login toast.
                    val serverUrlModel = ServerUrlModel.ParseData(result.optJSONObject("data"))
                    serverUrlModel?.let {
                        KLog.i(TAG, "set dev supportt server: ${it.supportServerUrl}")
                        EasyDataStore.putData(
                            applicationContext,
                            "SERVER_NEW_ADDR_KEY",
                            JSON.toJSONString(serverUrlModel)
                        )
                        OssCreateManager.getInstance().initOss(mContext)
                        EventBus.getDefault().post(ChangeBottomBarEvent(0))
                    } ?: let {
                         ToastUtil.showToast(this@LoginActivity , R.string.login_failed_re_login)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            },
            { error ->
                mBinding?.flEmpty?.visibility = View.GONE
                // Error toasts appear only when DataManager reports isFormServer. An empty message
                // falls back to connect_unknown_failed.
                if (DataManager.getInstance()?.isFormServer == true) {
                    if (StringUtils.isBlank(error.message)) {
                        ToastUtil.showToast(this@LoginActivity, resources.getString(R.string.connect_unknown_failed))
                    } else {
                        ToastUtil.showToast(this@LoginActivity, error.message)
                    }
                }

                // An error message containing 404 clears the stored server address.
                if (error.message?.contains("404") == true) {
                    EasyDataStore.putData(
                        applicationContext,
                        "SERVER_NEW_ADDR_KEY",
                        ""
                    )
                }
            }))
    }

    /**
     * 刷新用户信息并进入首页
     */
    private fun refreshUserInfoAndGoToHomePage(token: String?) {
        KLog.i("LoginActivity", "refreshUserInfo()")
        mBinding?.loginLoading?.visibility = View.VISIBLE
        mBinding?.flEmpty?.visibility = View.VISIBLE
        // With no cachedUser the method stops before any request, after showing the overlay and
        // spinner.
        if (cachedUser == null) {
            return
        }
        val params = OkHttpRequestParams()
        val authorization = OkHttpManager.getInstance()?.configration?.commonHeaders?.get("Ovo-Authorization")
        // 公共请求头中没有授权信息时手动添加
        if (StringUtils.isBlank(authorization)) {
            // The header value is the token followed directly by the register info.
            params.addHeader("Ovo-Authorization", token + NetHeaderHelper.getRegisterInfo())
        }
        CommonApi.getInstance().getMyInfo(params, object : OnResponseCallback<MyInfoData>() {
            override fun onSuccess(myInfoData: MyInfoData?) {
                super.onSuccess(myInfoData)
                try {
                    // The profile data gets isSuper from the wrapper and token info from
                    // cachedUser before being cached as the current user.
                    val data = myInfoData!!.data
                    data.isSuper = myInfoData.isSuper
                    data.refreshTokenInfo(cachedUser.tokenInfo)
                    KLog.i("LoginActivity", "saveCacheUser user :isSuper:" + data.isSuper)
                    LoginUtils.saveCacheUser(data)
                    EasyDataStore.putData(this@LoginActivity, "LOGIN_TYPE_PHONE", isPhoneLogin)
                    loginReset(false)
                    // IS_NO_GROUP_ID is true when groupId is null or empty.
                    EasyDataStore.putData(this@LoginActivity, "IS_NO_GROUP_ID", data.groupId.isNullOrEmpty())
                    CompanyConfigUtils.setMyInfoPreloaded(true)
                    CompanyConfigUtils.setPreloadedMyInfoData(myInfoData)
                    // KEY_IS_NEW_HOME picks HomeActivity or HomeOldActivity, and this screen is
                    // closed after the start.
                    if (EasyDataStore.getData(this@LoginActivity, "KEY_IS_NEW_HOME", false)) {
                        readyGoThenKill(HomeActivity::class.java)
                    } else {
                        readyGoThenKill(HomeOldActivity::class.java)
                    }
                } catch (e: Exception) {
                    loginReset(true)
                    ToastUtil.showToast(this@LoginActivity, e.message)
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                loginReset(true)
                ToastUtil.showToast(this@LoginActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                loginReset(true)
                ToastUtil.showToast(this@LoginActivity, msg)
            }
        })
    }

    /**
     * 点击返回按钮
     */
    override fun onBackPressed() {
        // Two presses within 2000 ms exit the app. A press while flMultiple is shown only closes
        // it and leaves the time unchanged. Example: presses at 10000 and 11500 ms exit, while
        // 10000 and 12500 ms show the toast twice.
        if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
            val isShownMultipleView = mBinding?.flMultiple?.isShown == true
            if (isShownMultipleView) {
                mMultipleCheck = false
                mBinding?.flMultiple?.visibility = View.GONE
                errorInformation()
            } else {
                CommonUtils.showToast(applicationContext, resources.getString(R.string.double_click_exit))
                DOUBLE_CLICK_TIME = System.currentTimeMillis()
            }
        } else {
            BaseApplication.getInstance().exitApp()
        }
    }

    /**
     * 网络检测
     */
    private fun checkNetwork(): Boolean {
        // Returns true, after a toast, when no network is available, and false otherwise.
        if (!NetUtils.isNetworkAvailable(this)) {
            ToastUtil.showToast(mContext, R.string.water_start_net_problem)
            return true
        }
        return false
    }

    /**
     * 登录请求邮箱或者手机号
     */
    private fun onPhoneLogin(msgCode: String?) {
        // Field checks run only on the first attempt. Secondary-check retries reuse the phoneNum
        // and checkCode from before.
        if (!mMultipleCheck) {
            //正常的登录重置
            if (TextUtils.isEmpty("" + mBinding?.loginEmail?.xEditTextContent)) {
                loginReset(true)
                CommonUtils.showToast(this, getString(R.string.str_register_name_and_password_no_null))
                return
            }
            // An explicit code from LoginMsgActivity wins. Otherwise the password field must be
            // non-blank and is used instead.
            var userPasswd = msgCode
            if (StringUtils.isBlank(userPasswd)) {
                if (StringUtils.isBlank(mBinding?.loginPassword?.xEditTextContent)) {
                    loginReset(true)
                    ToastUtil.showToast(this, R.string.str_register_name_and_password_no_null)
                    return
                }
                userPasswd = mBinding?.loginPassword?.xEditTextContent
            }
            // The chosen code or password becomes checkCode, and the typed number becomes
            // phoneNum.
            checkCode = userPasswd
            loginText()
            // 隐藏键盘
            CommonUtils.hideInputMethod(this, mBinding?.loginEmail?.xEditText)
            phoneNum = mBinding?.loginEmail?.xEditTextContent!!
        }

        val language = LanguageUtils.getSysLanguage(this)
        var languageDisplay = LanguageUtils.local2Display(this, language)
        // The escaped literals are compared with the display name like the plain literals in
        // onLogin. Anything unmatched maps to "0", then to an Int for the request.
        languageDisplay = when (languageDisplay) {
            "English" -> {
                "1"
            }

            "\u7b80\u4f53\u4e2d\u6587" -> {
                "0"
            }

            "\u7e41\u9ad4\u4e2d\u6587" -> {
                "2"
            }

            else -> "0"
        }
        // Sends the country code, phone number, mPasswdStr, language, the secondary flag and
        // checkCode.
        LoginApi.getInstance().onPhoneLogin(
            applicationContext, mCountryCode, phoneNum, mPasswdStr, languageDisplay.toInt(), mMultipleCheck, checkCode,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    loginReset(false)
                    try {
                        val responseData: ResponseData<User> =
                            DataProvider.fasetjsonProviderUserDataNew(this@LoginActivity, data)
                        // A non-empty accountToken opens web view 114 with that token, and the
                        // status codes are not examined.
                        user = responseData.responseEntity.successEntity as User?
                        if (!StringUtils.isEmpty(user?.accountToken)) {
                            KeyboardUtils.hideSoftKeyBoard(this@LoginActivity, mBinding?.loginEmail)
                            WebViewIntentUtils.startNewWebView(
                                114,
                                "",
                                user?.accountToken,
                                "",
                                ""
                            )
                        } else {
                            when (responseData.statusCode) {
                                // 登录成功，保存用户信息
                                24577 -> {
                                    // Same success handling as the account path: session, cached
                                    // credentials, then three authorisation keys with empty
                                    // strings when missing.
                                    user = responseData.responseEntity.successEntity as User?
                                    KeyboardUtils.hideSoftKeyBoard(this@LoginActivity, mBinding?.loginEmail)
                                    if (user != null) {
                                        KLog.i("LoginActivity", "saveUserInfo isSuper:" + user?.isSuper.toString())
                                        saveUserInfo(user!!)
                                    }
                                    KLog.i("LoginActivity", "saveUserInfo isSuper:" + user?.isSuper.toString())

                                    // In phone mode saveUserInfo(phone, password) stores the name
                                    // but never the password.
                                    saveUserInfo(mEmailStr, mPasswdStr)
                                    val customer = responseData.responseEntity.successEntity as User
                                    customer.loginValidateTime?.apply {
                                        EasyDataStore.putData(this@LoginActivity, "LOGIN_VALIDATE_TIME", this)
                                    } ?: let {
                                        EasyDataStore.putData(this@LoginActivity, "LOGIN_VALIDATE_TIME", "")

                                    }
                                    customer.authorizeUserId?.apply {
                                        EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_ID", this)
                                    } ?: let {
                                        EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_ID", "")
                                    }

                                    customer.authorizeTime?.apply {
                                        EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_TIME", this)
                                    } ?: let {
                                        EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_TIME", "")
                                    }
                                }

                                // 交给 mHandler 处理
                                24582 -> {
                                    val msg = Message.obtain()
                                    msg.what = responseData.statusCode
                                    msg.obj = responseData.responseEntity.failureMsg
                                    mHandler.sendMessage(msg)
                                }

                                // 记录用户 id 后交给 mHandler 处理
                                24583 -> {
                                    val msg = Message.obtain()
                                    msg.what = responseData.statusCode
                                    msg.obj = responseData.responseEntity.failureMsg
                                    userId = (responseData.responseEntity.successEntity as User).id
                                    mHandler.sendMessage(msg)
                                }

                                // Parses the raw response for the user name, stores it as
                                // mEmailStr and opens the CHECK_PWD view, whose pwdCheck callback
                                // repeats this login.
                                24585 -> {
                                    //需要选择登录账号
                                    val checkUserName = JSON.parseObject(data, ValidateCodeCheck::class.java)
                                    mEmailStr = checkUserName.data.userName
                                    mMultipleView?.updateView(mContext, "CHECK_PWD", mEmailStr)
                                    mBinding?.flMultiple?.visibility = View.VISIBLE
                                }

                                else -> {
                                    val msg = Message.obtain()
                                    msg.what = 144
                                    msg.obj = responseData.responseEntity.failureMsg
                                    mHandler.sendMessage(msg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loginReset(true)
                        ToastUtil.showToast(this@LoginActivity, e.message)
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    loginReset(true)
                    ToastUtil.showToast(this@LoginActivity, resultCode + errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    loginReset(true)
                    if (StringUtils.isBlank(msg)) {
                        ToastUtil.showShortToast(this@LoginActivity, errorCode.toString())
                    } else {
                        ToastUtil.showToast(this@LoginActivity, msg)
                    }
                }
            })
    }

    /**
     * flutter 缓存信息
     */
    private fun saveInfo(user: User?) {
        KLog.i("LoginActivity", "saveInfo(User user)token：${user?.token}")
        // saveInfoTask runs on the activity's lifecycle scope, so it is cancelled if the screen is
        // destroyed first.
        lifecycleScope.launch {
            saveInfoTask()
        }

        EasyDataStore.putData(this, "PUSH_INFO_UPLOAD", false)
        KLog.i("LoginActivity", "saveCacheUser user :isSuper:" + user?.isSuper.toString())

        LoginUtils.saveCacheUser(user)
        // Stores the current field values, mEmailStr and mPasswdStr, not values from the User.
        EasyDataStore.putData(this, "USER_NAME", mEmailStr)
        EasyDataStore.putData(this, "USER_PASSWORD", mPasswdStr)

        OkHttpApiUtils.setOkHttpHeader(user)
        // Token, base URL, device id and language are sent to Flutter only when an engine with a
        // Dart executor exists.
        if (isFlutterInitialized()) {
            val map = mutableMapOf<String, Any?>()
            map["token"] = user?.token
            map["baseUrl"] = WebViewIntentUtils.getBaseHttpsUrl()
            val onLine = LanguageUtils.local2Code(this, LanguageUtils.getSysLanguage(this))
            map["UUID"] = DeviceUtils.getDeviceIdNew()
            map["language"] = onLine
            FlutterBoost.instance().sendEventToFlutter("token", map)
        }
    }

    // 检查 Flutter 引擎是否已初始化
    private fun isFlutterInitialized(): Boolean {
        val engine = FlutterBoost.instance().engine
        // Initialised means FlutterBoost has an engine and that engine has a Dart executor.
        val isInit = engine != null && engine.dartExecutor != null
        KLog.d("LoginActivity", "Flutter初始化状态: $isInit")
        return isInit
    }


    /**
     * 保存用户输入信息
     *
     * @param phone    手机号码
     * @param password 密码
     */
    @SuppressLint("CheckResult")
    private fun saveUserInfo(phone: String, password: String?) {
        // Blank names are never cached.
        if (StringUtils.isBlank(phone))
            return
        // Runs the lookup on an IO thread. A matching row is updated in place and emits false; no
        // match emits true so a new row is inserted.
        val observable = Flowable.just(if (ListUtils.isEmpty(mDataList)) ArrayList() else mDataList!!)
        observable.map { it ->
            for (cache in it) {
                if (phone == cache.user) {
                    // The password is written only in account mode, so phone logins keep any
                    // earlier password and new phone rows have none.
                    if (!isPhoneLogin) {
                        cache.passWord = password
                    }
                    DbService.getInstance(this).insertOrUpdateUserPassWordCache(cache, true)
                    return@map false
                }
            }
            return@map true
        }.subscribeOn(Schedulers.io()).subscribe {
            // The new row is inserted with false, where the update path passes true.
            if (it!!) {
                val userPassWordCache = UserPassWordCache()
                userPassWordCache.user = phone
                if (!isPhoneLogin) {
                    userPassWordCache.passWord = password
                }
                DbService.getInstance(this).insertOrUpdateUserPassWordCache(userPassWordCache, false)
            }
        }


    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Country result: stores sort and position, and takes the dialling code from COUNTRY_INFO,
        // or an empty string if absent, then shows it with a plus sign.
        if (requestCode == 0 && resultCode == 1) {
            val bundles = data?.extras
            mCountrySort = bundles?.getString("COUNTRY_SORT")
            mCountryPosition = bundles?.getInt("COUNTRY_POSITION")
            // 获取国家和号码
            val info = bundles?.getSerializable("COUNTRY_INFO") as Country?
            mCountryCode = info?.nationalCode ?: ""
            mBinding?.tvChangeCountry?.text = "+$mCountryCode"
        } else if (requestCode == 100 && resultCode == 200) {
            // The change-server screen returns 200, which loads the server map.
            getSeverAddress()
        } else if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            // LoginMsgActivity, opened by getApi2 with request 10000, returns the typed code,
            // which drives onPhoneLogin.
            val code = data?.getStringExtra("INTENT_CONTENT")
            onPhoneLogin(code)
        }

    }

    private fun deleteUserInfo() {
        var userName: String? = null
        userName = mDataList?.get(mPosition)?.user
        // Deleting the account currently shown clears both fields and returns focus to the account
        // field.
        if (null != userName && userName == mEmailStr) {
            mEmailStr = ""
            mBinding?.loginEmail?.xEditTextContent = mEmailStr
            mPasswdStr = ""
            mBinding?.loginPassword?.xEditTextContent = mPasswdStr
            mBinding?.loginEmail?.xEditText?.requestFocus()
        }
        try {
            // The database delete is attempted first, and a failure is only printed, so the row
            // still leaves the list and map.
            DbService.getInstance(this).deleteUserPassWordCache(mDataList?.get(mPosition))
        } catch (e: Exception) {
            e.printStackTrace()

        }

        // The index must still point at the same row as when the popup stored it.
        mDataList?.removeAt(mPosition)
        userMap.remove(userName)
        popWindow?.refresh(mDataList)
    }

    internal fun changeLoginType() {
        // Leaving phone mode restores the password form, clears both fields and, when cached
        // accounts exist, preselects the first.
        if (isPhoneLogin) {
            mBinding?.tvNewUserTips?.setVisibility(View.GONE)
            mBinding?.loginUserNameImg?.setVisibility(View.VISIBLE)
            mBinding?.llChangeCountry?.setVisibility(View.GONE)
            mBinding?.loginUserPwdImg?.setImageDrawable(ResourcesCompat.getDrawable(resources,
                R.drawable.ico_password, null))
            mBinding?.loginEyeImg?.setVisibility(View.VISIBLE)
            isPhoneLogin = false
            mBinding?.loginEmailHistory?.setVisibility(View.VISIBLE)
            mBinding?.loginEmail?.setXEditTextContent("")
            mBinding?.loginPassword?.setXEditTextContent("")
            mBinding?.loginEmail?.setXEditTextHit(getString(R.string.hint_email_edt))
            mBinding?.tvLoginChange?.text = getString(R.string.str_mobile_register_login)
            mBinding?.btnLoginChange?.setImageResource(R.drawable.ico_login_code)
            mBinding?.loginTvSendmsg?.setVisibility(View.GONE)
            mBinding?.loginPwdLayout?.setVisibility(View.VISIBLE)
            mBinding?.tvOneLogin?.setVisibility(View.GONE)
            mBinding?.loginBtnLogin?.text = getString(R.string.btn_login)
            mBinding?.loginEmail?.setXEditTextInputType(InputType.TYPE_CLASS_TEXT)
            if (!ListUtils.isEmpty(mDataList)) {
                setUserSelection(0)
            }
        } else {
            // Entering phone mode hides the password layout, shows country and send controls,
            // switches the field to numeric input and relabels the button as get verification
            // code.
            mBinding?.tvNewUserTips?.setVisibility(View.VISIBLE)
            mBinding?.loginLoading?.setVisibility(View.GONE)
            mBinding?.loginUserNameImg?.setVisibility(View.GONE)
            mBinding?.llChangeCountry?.setVisibility(View.VISIBLE)
            mBinding?.loginUserPwdImg?.setImageResource(R.drawable.ico_login_code)
            mBinding?.loginEyeImg?.setVisibility(View.GONE)
            isPhoneLogin = true
            mBinding?.loginEmailHistory?.setVisibility(View.INVISIBLE)
            mBinding?.loginEmail?.setXEditTextContent("")
            mBinding?.loginPassword?.setXEditTextContent("")
            mBinding?.loginEmail?.setXEditTextHit(getString(R.string.login_hint_input_phonenum))
            mBinding?.tvLoginChange?.text = getString(R.string.login_type_account)
            mBinding?.btnLoginChange?.setImageResource(R.drawable.ico_password)
            mBinding?.loginTvSendmsg?.setVisibility(View.VISIBLE)
            mBinding?.loginPwdLayout?.setVisibility(View.GONE)
            mBinding?.tvOneLogin?.setVisibility(View.VISIBLE)
            mBinding?.loginBtnLogin?.text = getString(R.string.get_verification_code)
            mBinding?.loginEmail?.setXEditTextInputType(InputType.TYPE_CLASS_NUMBER)
        }
    }

    fun sendPhoneMsg() {
        // Takes the typed number even if the later check rejects it. A null field throws on the
        // assertion.
        phoneNum = mBinding?.loginEmail?.xEditTextContent!!
        AccountCheckUtil.isMobileNumNew(mCountryCode,
            mBinding?.loginEmail?.xEditTextContent,
            object : AccountCheckUtil.ICheckMobilePhoneCallback {
                override fun isMobileNum(isLegal: Boolean) {
                    // A valid number hides flMultiple and starts the captcha. An invalid one
                    // toasts and removes the overlay.
                    if (isLegal) {
                        mBinding?.flMultiple?.setVisibility(View.GONE)
                        initGT3()
                    } else {
                        ToastUtil.showToast(this@LoginActivity, getString(R.string.enter_correct_phone_number))
                        mBinding?.flEmpty?.setVisibility(View.GONE)
                    }
                }

            })
    }

    private fun initGT3() {
        // Recreates the config and helper when getApi2 has cleared the config, so each send starts
        // fresh.
        if (gt3ConfigBean == null) {
            gt3ConfigBean = GT3ConfigBean()
            gt3GeetestUtils = GT3GeetestUtils(this)
        }
        // Popup captcha that ignores outside taps, in the system language, with 10000 ms for both
        // network and web view timeouts.
        gt3ConfigBean?.pattern = 1 // 设置为弹窗样式
        gt3ConfigBean?.isCanceledOnTouchOutside = false // 设置点击灰色区域是否消失(可选参数)
        gt3ConfigBean?.lang = LanguageUtils.getSysLanguage(this).language // 设置二级验证语言

        gt3ConfigBean?.timeout = 10000

        gt3ConfigBean?.webviewTimeout = 10000

        gt3ConfigBean?.listener = object : GT3Listener() {

            // Filled by onStatistics, so getApi2 receives whatever challenge was last parsed, or
            // an empty string if none.
            var challenge = ""

            /**
             * 弹窗初始化完成
             */
            override fun onDialogReady(duration: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onDialogReady-->$duration")
            }

            /**
             * 获取验证码的回调接口
             *
             * @param code 0代表失败,1代表成功。
             */
            override fun onReceiveCaptchaCode(code: Int) {
                // 回调后执行的操作
                Log.e("LoginActivity", "GT3BaseListener-->onReceiveCaptchaCode-->$code")
                // Code 0 means the captcha failed to load, and a retry toast is shown.
                if (code == 0){
                    ToastUtil.showToast(this@LoginActivity,resources.getString(R.string.loading_retry_msg))
                }
            }

            /**
             * 二次验证的回调接口(核心回调接口)
             */
            override fun onDialogResult(result: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onDialogResult-->$result")
                // The second-stage result and the stored challenge go to the SMS send request.
                getApi2(result,challenge)
            }

            /**
             * 统计接口的回调(可选)
             */
            override fun onStatistics(result: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onStatistics-->$result")
                val result1 = GsonUtils.fromJson(result,Gt3Result1::class.java)
                if (result1 != null) {
                    // A result that fails to parse leaves the previous challenge in place.
                    challenge = result1.challenge
                }
            }

            /**
             * 验证框关闭结果回调
             */
            override fun onClosed(num: Int) {
                Log.e("LoginActivity", "GT3BaseListener-->onClosed-->$num")
                // Closing the captcha restores the login button without the error style.
                loginReset(false)
            }

            /**
             * 验证成功回调
             */
            override fun onSuccess(result: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onSuccess-->$result")

                // Starts countDownTimer only when one exists.
                if (countDownTimer != null) {
                    countDownTimer?.start()
                }
            }

            /**
             * 验证失败回调
             */
            override fun onFailed(errorBean: GT3ErrorBean) {
                Log.e("LoginActivity", "GT3BaseListener-->onFailed-->$errorBean")
            }

            /**
             * 拦截点击事件回调
             */
            override fun onButtonClick() {
                // The SDK's button click triggers the first-stage register request, which then
                // calls getGeetest.
                getRequestApi1()
            }
        }

        // Order matters: init with the configured bean, then startCustomFlow, so onButtonClick
        // drives getRequestApi1.
        gt3GeetestUtils?.init(gt3ConfigBean)
        gt3GeetestUtils?.startCustomFlow()
    }


    private fun getApi2(result: String?,challenge: String) {
        // The same random value is sent as both pageCode and valCode.
        val pageCode = DataUtils.getRandomChar("")
        // A result that does not parse into Gt3Result2 leaves result2 unusable and makes the field
        // reads throw.
        val result2: Gt3Result2 = GsonUtils.fromJson(result, Gt3Result2::class.java)
        val request = OkHttpRequestParams(this@LoginActivity)
        request.addBodyParameter("challenge", challenge)
        request.addBodyParameter("secchallenge", result2.geetest_challenge)
        request.addBodyParameter("secvalidate", result2.geetest_validate)
        request.addBodyParameter("seccode", result2.geetest_seccode)
        request.addBodyParameter("phoneNumber", phoneNum)
        request.addBodyParameter("nationalCode", mCountryCode)
        request.addBodyParameter("pageCode", pageCode)
        request.addBodyParameter("valCode", pageCode)
        request.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.post("teldatro-privilege/gt/sendValidateCode", request, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    // isError selects the error-style reset. A send limit is matched in English or
                    // Chinese text and gets its own toast; other errors show the server message
                    // and close the captcha.
                    val isError = jsonObject.optBoolean("isError")
                    loginReset(isError)
                    val dataStr = jsonObject.optString("data")
                    if (isError) {
                        if (dataStr.contains("SEND_MESSAGES_BEYOND_LIMIT") || dataStr.contains("验证码超出同模板同号码天发送上限")) {
                            CommonUtils.showToast(mContext, this@LoginActivity.getString(R.string.verificate_code_limit))
                        } else {
                            val message = jsonObject.optString("message")
                            CommonUtils.showToast(mContext, message)
                        }
                        gt3GeetestUtils?.dismissGeetestDialog()
                    } else {
                        // During a secondary check the toast names mobilePhone; otherwise it names
                        // the typed phoneNum.
                        if (mMultipleCheck) {
                            CommonUtils.showToast(mContext, getString(R.string.find_pass_word_phone_infor, mobilePhone))
                        } else {
                            CommonUtils.showToast(mContext, getString(R.string.find_pass_word_phone_infor, phoneNum))
                        }
                        gt3GeetestUtils?.showSuccessDialog()
                        // Without phone login, the multiple-check view is shown inline. With phone
                        // login, the empty view is hidden and LoginMsgActivity is opened with
                        // phoneNum.
                        if (!isPhoneLogin){
                            // Account mode shows the inline CHECK_MSG view. Phone mode hides the
                            // overlay and opens LoginMsgActivity with the number, whose result
                            // returns through request 10000.
                            mMultipleView?.updateView(mContext,"CHECK_MSG",mobilePhone)
                            mBinding?.let {
                                it.flMultiple.visibility = View.VISIBLE
                            }
                        }else{
                            mBinding?.let {
                                it.flEmpty.visibility = View.GONE
                            }
                            val bundle = Bundle().apply {
                                putString("INTENT_CONTENT", phoneNum)
                            }
                            readyGoForResult(LoginMsgActivity::class.java,10000,bundle)

                        }
                    }
                    // Clearing the config after every outcome forces initGT3 to build a new
                    // captcha session next time.
                    gt3ConfigBean = null

                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtil.showToast( this@LoginActivity,e.message)
                    // A JSON parse failure shows the captcha's failed dialog. The success-path
                    // reset is skipped.
                    gt3GeetestUtils?.showFailedDialog()
                    gt3ConfigBean = null
                }

            }

            // A server-side error resets as an error, toasts the message and shows the captcha's
            // failed dialog.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                loginReset(true)
                CommonUtils.showToast(mContext, errorMessage)
                gt3GeetestUtils?.showFailedDialog()
                gt3ConfigBean = null
            }

            // A transport failure is handled the same way as a server-side error.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                loginReset(true)
                CommonUtils.showToast(mContext, msg)
                gt3GeetestUtils?.showFailedDialog()
                gt3ConfigBean = null
            }
        })
    }


    // 请求api1
    private fun getRequestApi1() {
        val params: MutableMap<String, String?> = HashMap()
        // The millisecond timestamp is sent as t; the appended empty string does not change it.
        val t = Date().time.toString() + ""
        params["t"] = t
        mRequestSender?.sendGetRequest(RequestSender.RequestData("teldatro-privilege/gt/register",params = params ,success = { response ->
            try {
                val json = JSONObject(response.toString())
                // new_captcha true is added to the server's register JSON before it is handed to
                // the SDK.
                json.put("new_captcha", true)
                gt3ConfigBean?.setApi1Json(json)
                gt3GeetestUtils?.getGeetest()
            } catch (e: JSONException) {
                // Both the parse failure and the request failure give the SDK a null first-stage
                // JSON and still call getGeetest.
                gt3ConfigBean?.setApi1Json(null)
                gt3GeetestUtils?.getGeetest()
                e.printStackTrace()
            }
        }, failed = { error ->
            gt3ConfigBean?.setApi1Json(null) // 将此api1json设为null
            gt3GeetestUtils?.getGeetest()
        }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppStatusChangeEvent?) {
        if (event != null) {
            // Going to the background shows a toast. Returning to the foreground clears the
            // buried-point request id.
            if (!event.isForeground) {
                ToastUtil.showToast(this, getString(R.string.str_app_run_background))
            } else {
                WDZBuriedPointManager.getInstance().clearRequestId(this)
            }
        }
    }

    /**
     * Network changes are ignored on this screen; checkNetwork queries connectivity at login time
     * instead.
     */
    override fun onNetConnected(type: NetUtils.NetType) {
    }

    override fun onNetDisconnected() {
    }
}
