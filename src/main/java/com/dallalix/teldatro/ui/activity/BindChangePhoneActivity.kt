/*
 * Binds or changes the user's phone number: the user types a number, passes a captcha that
 * triggers an SMS code, then submits the number and code to save them. When opened for binding,
 * the screen can also bind through a one-tap carrier token flow. Sending a code starts a 60-second
 * countdown and the GT3 captcha. The captcha's button click fetches register data
 * (getRequestApi1), and its dialog result is posted with the challenge from onStatistics to the
 * send-code endpoint (getApi2). The flags isHavePhone, isHaveMsg and isCutDown, set by the text
 * watchers and the timer, gate the send and bind buttons, and results reach the caller through
 * setResult.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityBindChangePhoneBinding
import com.dallalix.teldatro.ui.ChooseCountryActivity
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.bindchangephone.BindChangePhoneApi
import com.teldatro.api.bindchangephone.BindChangePhoneParamsSet
import com.teldatro.api.login.LoginApi
import com.teldatro.event.webview.WebViewCallEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.obj.Gt3Result1
import com.teldatro.model.obj.Gt3Result2
import com.teldatro.model.ungroup.Country
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for the send, bind, country, back and close views registered in
 * addEvents, and dispatches on view id in onClick.
 */
class BindChangePhoneActivity : ToolbarActivity() {

    /**
     * Set in provideViewBindingView; every view access goes through ?. so a call made while this
     * is null does nothing.
     */
    internal var mBinding: ActivityBindChangePhoneBinding? = null
    private val TAG = "BindChangePhoneActivity"

    /**
     * True from the first countdown tick until onFinish; while it is true the phone watcher leaves
     * the send button's state to the timer.
     */
    internal var isCutDown: Boolean = false
    /**
     * Both this and isHaveMsg must be true for the bind button to be enabled; each watcher
     * recomputes the pair on every edit.
     */
    private var isHavePhone: Boolean = false
    private var isHaveMsg: Boolean = false
    private var isFirstClick: Boolean = false
    /**
     * Random value from DataUtils.getRandomChar, set once in initViews and sent as both pageCode
     * and valCode in getApi2.
     */
    private var picCode: String? = null

    /**
     * Starts from the phoneNum extra, or empty without extras; getApi2 overwrites it with the
     * typed text, which also fills its success toast.
     */
    private var phoneNum: String? = ""
    /**
     * The country code, position and sort key keep these defaults until ChooseCountryActivity
     * returns a choice; position and sort are passed to the picker each time it opens.
     */
    private var mCountryCode: String? = "86"
    private var mCountryPosition: Int? = 210
    private var mCountrySort: String? = "Z"
    /**
     * Set from the JSKEY extra; when true, a successful save posts a WebViewCallEvent on the
     * default EventBus.
     */
    private var isFromWeb: Boolean = false
    /**
     * Held so onDestroy can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Inflates the binding and hands its root view to the base class.
     */
    override fun provideViewBindingView(): View? {
        mBinding = ActivityBindChangePhoneBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * Network changes need no handling on this screen, so both network callbacks are empty.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Both are rebuilt on each initGT3 call; getRequestApi1 and getApi2 reach the current pair
     * through these fields.
     */
    private var gt3GeetestUtils: GT3GeetestUtils? = null
    private var gt3ConfigBean: GT3ConfigBean? = null

    /**
     * Reads the extras before calling super.onCreate, so the flags are already set for anything
     * the base onCreate triggers; with no extras the number is empty and both flags are false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        phoneNum = if (bundle != null) bundle.getString("phoneNum") else ""
        toBindingPhone = if (bundle != null) bundle.getBoolean("toBindingPhone") else false
        isFromWeb = if (bundle != null) bundle.getBoolean("JSKEY") else false
        super.onCreate(savedInstanceState)
    }

    override fun addEvents() {
        mBinding?.tvSendPhoneMsg?.setOnClickListener(this)
        mBinding?.btnBindPhoneNum?.setOnClickListener(this)
        mBinding?.tvCountryCode?.setOnClickListener(this)
        mBinding?.ivBack?.setOnClickListener(this)
        mBinding?.tvClose?.setOnClickListener(this)
        // Controls the send button from the phone field: it is orange and enabled when text is
        // present, grey and disabled when empty.
        mBinding?.etInputPhone?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // While the countdown runs, the send button is left alone so typing cannot
                // re-enable it early; isHavePhone always follows the current text.
                isHavePhone = s !== null && s.isNotEmpty()
                if (!isCutDown) {
                    if (s !== null && s.isNotEmpty()) {
                        mBinding?.tvSendPhoneMsg?.setTextColor(ContextCompat.getColor(this@BindChangePhoneActivity, R.color.color_FF9900))
                        mBinding?.tvSendPhoneMsg?.isEnabled = true

                        isHavePhone = true
                    } else {
                        mBinding?.tvSendPhoneMsg?.setTextColor(ContextCompat.getColor(this@BindChangePhoneActivity, R.color.color_B2B2B2))
                        mBinding?.tvSendPhoneMsg?.isEnabled = false
                        isHavePhone = false
                    }
                }
                // Recomputed after every edit, so clearing the number disables bind even while the
                // countdown runs.
                mBinding?.btnBindPhoneNum?.isEnabled = isHavePhone && isHaveMsg
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        mBinding?.etInputPhoneMsg?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Example: with a number typed, entering one code digit sets isHaveMsg and enables
                // bind; deleting it disables bind again.
                isHaveMsg = s !== null && s.isNotEmpty()
                mBinding?.btnBindPhoneNum?.isEnabled = isHavePhone && isHaveMsg
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // A manual press shows a toast if the one-tap flow cannot start, unlike the silent
        // automatic check in initViews.
        mBinding?.tvOneBinding?.setOnClickListener {
            checkSupportGeetest(true)
        }

    }

    /**
     * Reads the current network info from OneLoginHelper and starts the one-tap flow only when
     * operatorType is non-zero; isManual only decides whether the failure toast appears.
     */
    private fun checkSupportGeetest(isManual: Boolean) {
        val netWorkInfo = OneLoginHelper.with().getCurrentNetworkInfo(mContext)
        val netWorkType = netWorkInfo.optInt("operatorType")
        netWorkInfo.optInt("networkType")
        if (netWorkType != 0) {
            oneLoginStart()
        } else {
            if (isManual) {
                CommonUtils.showToast(mContext, getString(R.string.onelogin_start_failed))
            }
        }
    }

    /**
     * Selects the binding variant: binding title, visible one-tap button, an automatic one-tap
     * attempt, and the bind_success tip after saving.
     */
    private var toBindingPhone: Boolean = false

    override fun initViews() {
        picCode = DataUtils.getRandomChar("")
        hideOrShowAppbar(true)
        // Bind starts disabled because both input flags start false.
        mBinding?.btnBindPhoneNum?.isEnabled = false

        if (toBindingPhone) {
            mBinding?.tvTitle?.setText(getString(R.string.please_bind_phone))
            mBinding?.tvOneBinding?.visibility = View.VISIBLE

            // Passes false so an unsupported network silently leaves the manual form in place.
            checkSupportGeetest(false)
        } else {
            mBinding?.tvOneBinding?.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_send_phone_msg // 发送验证码
            -> sendPhoneMsg()
        // 点击修改国家code
            R.id.tv_country_code -> {
                val bundle = Bundle()
                val countryPosition = mCountryPosition
                countryPosition?.let {
                    bundle.putInt("COUNTRY_POSITION", countryPosition)
                }
                bundle.putString("COUNTRY_SORT", mCountrySort)
                // Request code 0 is the value onActivityResult checks for.
                readyGoForResult(ChooseCountryActivity::class.java, 0, bundle)
                this@BindChangePhoneActivity.overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }
            R.id.btn_bind_phone_num -> saveUserInfo()
            R.id.iv_back -> {
                finish()
            }
            // Returns whatever is in the phone field as the phoneNum extra with RESULT_OK, whether
            // or not it was saved.
            R.id.tv_close -> {
                val intent = Intent()
                intent.putExtra("phoneNum", mBinding?.etInputPhone?.text.toString() + "")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Validates the number against the selected country code through AccountCheckUtil's callback;
     * only a valid number starts the countdown and opens the captcha, otherwise a toast asks for a
     * correct number. The countdown starts before the captcha is solved, so the button stays
     * locked even if the captcha is closed.
     */
    private fun sendPhoneMsg() {
        // 验证手机号格式
        AccountCheckUtil.isMobileNumNew(mCountryCode, mBinding?.etInputPhone?.text.toString(), object : AccountCheckUtil.ICheckMobilePhoneCallback {
            override fun isMobileNum(isMobileNum: Boolean) {
                if (isMobileNum) {

                    // 60000 ms with 1000 ms ticks: the label counts down once per second, and
                    // integer division makes the first tick show 60 or 59 depending on timing.
                    countDownTimer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            mBinding?.tvSendPhoneMsg?.let {
                                it.isEnabled = false
                                isCutDown = true
                                it.setTextColor(ContextCompat.getColor(this@BindChangePhoneActivity, R.color.color_B2B2B2))
                                it.text = "" + millisUntilFinished / 1000 + "s\u540e\u91cd\u8bd5"
                            }
                        }

                        override fun onFinish() {
                            mBinding?.tvSendPhoneMsg?.let {
                                // The button re-enables only if a number is still typed, with the
                                // same colors the phone watcher would set.
                                it.isEnabled = isHavePhone
                                isCutDown = false
                                it.setTextColor(ContextCompat.getColor(this@BindChangePhoneActivity, if (isHavePhone) R.color.color_FF9900 else R.color.color_B2B2B2))
                                it.text = getString(R.string.send_verification_code_again)
                            }
                        }
                    }
                    countDownTimer?.start()
                    initGT3()
                } else {
                    ToastUtil.showToast(this@BindChangePhoneActivity, getString(R.string.enter_correct_phone_number))
                }
            }
        })
    }

    private fun initGT3() {
        // Any previous helper is destroyed before a new one is created, so repeated sends do not
        // keep earlier captcha instances.
        gt3GeetestUtils?.destory()
        gt3GeetestUtils = GT3GeetestUtils(this)
        // 配置bean文件
        gt3ConfigBean = GT3ConfigBean()
        // 配置验证模式
        gt3ConfigBean?.pattern = 1
        // 设置点击灰色区域是否消失
        gt3ConfigBean?.isCanceledOnTouchOutside = false
        // 设置语言
        gt3ConfigBean?.lang = LanguageUtils.getSysLanguage(this).language
        // 设置加载超时
        gt3ConfigBean?.timeout = 10 * 1000
        // 网络请求webview加载超时时间设置
        gt3ConfigBean?.webviewTimeout = 10 * 1000
        // 设置gt3ConfigBean监听
        gt3ConfigBean?.listener = object : GT3Listener() {
            /**
             * 验证框显示时触发
             * @param s
             */
            override fun onDialogReady(s: String) {
                Log.e(TAG, "GT3BaseListener-->onDialogReady-->$s")
            }

            override fun onReceiveCaptchaCode(i: Int) {

            }

            /**
             * 验证结果返回，需再调用后台进行二次验证。
             *
             * @param result
             */
            override fun onDialogResult(result: String) {
                Log.e(TAG, "GT3BaseListener-->onDialogResult-->$result")
                // Sends whatever challenge onStatistics last stored; if no statistics arrived, it
                // is still empty.
                getApi2(result, challenge)
            }

            // Lives on this listener object, so each initGT3 call starts with an empty challenge.
            var challenge = ""
            /**
             * 统计信息，从中取出本次验证的challenge。
             *
             * @param result
             */
            override fun onStatistics(result: String) {
                Log.e(TAG, "GT3BaseListener-->onStatistics-->$result")
                val parseObject = GsonUtils.fromJson(result, Gt3Result1::class.java!!)
                // A null parse result leaves the previously stored challenge unchanged.
                if (parseObject != null) {
                    challenge = parseObject.challenge
                }
            }

            /**
             * 当点击关闭按钮时执行。
             */
            override fun onClosed(i: Int) {
                Log.e(TAG, "GT3BaseListener-->onClosed-->$i")
            }

            /**
             * 验证通过时执行。
             *
             * @param result
             */
            override fun onSuccess(result: String) {
                // The SMS request is sent from onDialogResult, so nothing is done here.
                Log.e(TAG, "GT3BaseListener-->onSuccess-->$result")

            }

            /**
             * 验证出错时执行。
             *
             * @param errorBean
             */
            override fun onFailed(errorBean: GT3ErrorBean) {
                Log.e(TAG, "GT3BaseListener-->onFailed-->$errorBean")
            }

            /**
             * 点击验证按钮时请求api1数据。
             */
            override fun onButtonClick() {
                // The helper waits for register data; getRequestApi1 calls getGeetest on success,
                // parse failure and network failure alike.
                getRequestApi1()
            }
        }
        // init must receive the fully configured bean before startCustomFlow begins the flow.
        gt3GeetestUtils?.init(gt3ConfigBean)
        // 开启验证
        gt3GeetestUtils?.startCustomFlow()
    }

    /**
     * Second captcha step: parses the dialog result into Gt3Result2 and posts its three fields,
     * the stored challenge, the typed number and the country code as a form to the send-code
     * endpoint. The reply picks the closing dialog: isError true toasts the server message and
     * shows the failure dialog; false toasts the sent-to number and shows the success dialog. A
     * JSON parse error, a server error or a network failure shows the failure dialog.
     */
    private fun getApi2(result: String, challenge: String) {
        val gt3Result2 = GsonUtils.fromJson(result, Gt3Result2::class.java!!)

        val params = OkHttpRequestParams(this)
        // Refreshed from the field so the toast names the number actually sent.
        phoneNum = mBinding?.etInputPhone?.text.toString()
        params.addBodyParameter("challenge", challenge)
        params.addBodyParameter("secchallenge", gt3Result2.geetest_challenge)
        params.addBodyParameter("secvalidate", gt3Result2.geetest_validate)
        params.addBodyParameter("seccode", gt3Result2.geetest_seccode)
        params.addBodyParameter("phoneNumber", phoneNum)
        params.addBodyParameter("pageCode", picCode)
        params.addBodyParameter("valCode", picCode)
        params.addBodyParameter("nationalCode", mCountryCode)
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.post("teldatro-privilege/gt/sendValidateCode", params, object : StringHttpRequestCallback() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    val data = JSONObject(s)
                    if (data.getBoolean("isError")) {
                        val message = data.getString("message")
                        CommonUtils.showToast(mContext, message)
                        gt3GeetestUtils?.showFailedDialog()
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.find_pass_word_phone_infor, phoneNum))
                        gt3GeetestUtils?.showSuccessDialog()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    gt3GeetestUtils?.showFailedDialog()
                }

            }

            override fun onSuccessError(errorCode: String?, msg: String?) {
                super.onSuccessError(errorCode, msg)
                gt3GeetestUtils?.showFailedDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                gt3GeetestUtils?.showFailedDialog()
            }
        })
    }

    private fun getRequestApi1() {
        val params = OkHttpRequestParams(this@BindChangePhoneActivity)
        // The current time in milliseconds is sent as t.
        params.addBodyParameter("t", Date().time)
        OkHttpRequest.get("teldatro-privilege/gt/register", params, object : StringHttpRequestCallback() {
            override fun onSuccess(requestResult: String?) {
                super.onSuccess(requestResult)
                try {
                    val data = JSONObject(requestResult)
                    // new_captcha is forced to true on the register response before the helper
                    // reads it as api1Json.
                    data.put("new_captcha", true)
                    gt3ConfigBean?.api1Json = data
                    gt3GeetestUtils?.getGeetest()
                } catch (e: JSONException) {
                    // After a failure, getGeetest is still called with api1Json set to null, so
                    // the helper proceeds without register data.
                    gt3ConfigBean?.api1Json = null
                    gt3GeetestUtils?.getGeetest()
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                gt3ConfigBean?.api1Json = null
                gt3GeetestUtils?.getGeetest()
            }
        })
    }

    /**
     * Returns silently if either field is empty; otherwise it shows a progress dialog and sends
     * the cached user's showName and email with the typed number, SMS code and country code. On
     * success it shows the result panel, notifies the web side when opened from it, switches the
     * tip for the binding variant, sets mobilePhone on the cached user object and sets RESULT_OK
     * without finishing. Errors close the dialog and show a toast.
     */
    private fun saveUserInfo() {
        val showName: String?
        val tel: String
        val email: String?
        val smsCode: String

        // These guards repeat the watcher rule at click time, so an empty number or code never
        // reaches the API.
        if ("" == mBinding?.etInputPhone?.text.toString()) {
            return
        }
        if ("" == mBinding?.etInputPhoneMsg?.text.toString()) {
            return
        }
        // If no user is cached, showName and email are sent as null.
        val user = LoginUtils.getCachedUser()
        showName = user?.showName
        tel = mBinding?.etInputPhone?.text.toString()
        email = user?.email
        smsCode = mBinding?.etInputPhoneMsg?.text.toString()
        KLog.i(TAG, "save user account" + showName + " " + tel + " " + email)
        startDialogFinish(getString(R.string.login_save_msg))

        BindChangePhoneApi.getInstance().saveUserInfo(BindChangePhoneParamsSet.saveUserInfo(this, showName, tel, email, smsCode, mCountryCode), object : StringHttpRequestCallback() {
            override fun onSuccess(requestResult: String?) {
                val result = JSONObject(requestResult)
                val isError = result.optBoolean("isError")
                if (!isError) {
                    closeDialog()
                    mBinding?.llBindResult?.visibility = View.VISIBLE
                    if (isFromWeb) {
                        // The event carries the phoneBandingSuccess() string and no extra data.
                        EventBus.getDefault().post(WebViewCallEvent("phoneBandingSuccess()", null))
                    }
                    if (toBindingPhone) {
                        mBinding?.tvResultTip?.setText(getString(R.string.bind_success))
                    }
                    // Only the object returned by getCachedUser is changed; this method writes
                    // nothing back.
                    user?.let {
                        it.mobilePhone = tel
                    }
                    // The screen stays open; the caller receives RESULT_OK when the user leaves
                    // it.
                    setResult(Activity.RESULT_OK)
                } else {
                    val message = result.optString("message")
                    closeDialog()
                    ToastUtil.showToast(this@BindChangePhoneActivity, message)
                }
            }

            override fun onSuccessError(errorCode: String?, msg: String?) {
                closeDialog()
                // Server errors and network failures show the same generic message, and the
                // server's msg is not shown.
                ToastUtil.showToast(this@BindChangePhoneActivity, "" + getString(R.string.login_modify_phone_error))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                closeDialog()
                ToastUtil.showToast(this@BindChangePhoneActivity, "" + getString(R.string.login_modify_phone_error))
            }
        })
    }


    /**
     * Handles only requestCode 0 with resultCode 1 from the country picker; any other result,
     * including RESULT_OK (-1), is ignored. A missing COUNTRY_POSITION reads as 0 because getInt
     * defaults to 0. The label shows the nation followed by the code, for example a code of 86
     * displays as the nation name plus " +86".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == 1) {
            mCountrySort = data?.extras?.getString("COUNTRY_SORT")
            mCountryPosition = data?.extras?.getInt("COUNTRY_POSITION")
            val country = data?.extras?.getSerializable("COUNTRY_INFO") as Country?
            mCountryCode = country?.nationalCode
            mBinding?.tvCountryCode?.text = country?.nation + " +" + mCountryCode
        }
    }

    // 使用一键登录
    internal fun oneLoginStart() {
        // Shows a waiting dialog, builds the authorization page theme, and requests a carrier
        // token. A status of 200 passes process_id, token and authcode to LoginApi.onOneBind. Its
        // success closes the auth page and shows the bind_success panel; its failure shows a
        // toast, closes the page and restarts this whole flow.
        startDialog(resources.getString(R.string.dialog_cruise_presentation_later))
        val context: Context = this

        // The navigation bar height in dp is subtracted from every vertical offset below, so with
        // a 48 dp bar the logo offset 125 becomes 77. The login button width is 90% of the screen
        // width in dp, so a 360 dp screen gives 324.
        val navigationBarHeight = DensityUtils.px2dip(mContext, WindowUtil.getNavigationBarHeight(mContext))
        // 自定义授权页样式
        val config = OneLoginThemeConfig.Builder()
                // 授权页背景图
                .setAuthBGImgPath("gt_one_login_bg")
                //设置导航栏布局
                .setAuthNavLayout(R.color.colorPrimary, 44, true, true)
                // 设置导航返回按钮
                .setAuthNavReturnImgView("ico_close", 30, 30, true, 10, 10)
                // logo
                .setLogoImgView("mobile_login_logo", 70, 70, true, (125 - navigationBarHeight), 0, 0)
                .setSloganView(ContextCompat.getColor(context, R.color.black_40), 12, (170 - navigationBarHeight), 0, 0)
                .setNumberView(ContextCompat.getColor(context, R.color.black), 32, (200 - navigationBarHeight), 0, 0)
                .setSwitchView(resources.getString(R.string.other_phone_number), ContextCompat.getColor(context, R.color.main_text_yellow_color), 17, false, (259 - navigationBarHeight), 0, 0)
                .setLogBtnLayout("common_yellow_btn_change", (DensityUtils.px2dip(context, DensityUtils.getDisplayWidth(context)) * 0.9).toInt(), 54, (310 - navigationBarHeight), 0, 0)
                .setLogBtnTextView(resources.getString(R.string.one_binding_by_phone), ContextCompat.getColor(context, R.color.white), 19)
                .build()
        OneLoginHelper.with().requestToken(config, object : AbstractOneLoginListener() {
            override fun onResult(jsonObject: JSONObject) {
                try {
                    closeDialog()
                    // 200 is the only success status; getInt throws if status is missing, which
                    // lands in the outer catch after the dialog is closed.
                    if (jsonObject.getInt("status") == 200) {
                        try {
                            val processId = jsonObject.getString("process_id")
                            val token = jsonObject.getString("token")
                            val authCode = jsonObject.optString("authcode")
                            LoginApi.getInstance().onOneBind(mContext, processId, token, authCode, false, object : StringHttpRequestCallback() {
                                override fun onSuccess(requestResult: String?) {
                                    super.onSuccess(requestResult)
                                    OneLoginHelper.with().stopLoading()
                                    OneLoginHelper.with().dismissAuthActivity()
                                    mBinding?.llBindResult?.visibility = View.VISIBLE
                                    mBinding?.tvResultTip?.setText(getString(R.string.bind_success))
                                }

                                override fun onFailure(errorCode: Int, msg: String?) {
                                    super.onFailure(errorCode, msg)
                                    ToastUtil.showToast(this@BindChangePhoneActivity, msg)
                                    OneLoginHelper.with().stopLoading()
                                    OneLoginHelper.with().dismissAuthActivity()
                                    // Restarting reopens the auth page so the user can try again.
                                    oneLoginStart()
                                }
                            })
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    } else {
                        // -20202 shows onelogin_start_failed and -20201 shows no_sim_card; any
                        // other code shows nothing.
                        val errorCode = jsonObject.getString("errorCode")
                        if (errorCode == "-20202") {
                            CommonUtils.showToast(mContext, getString(R.string.onelogin_start_failed))
                        } else if (errorCode == "-20201") {
                            CommonUtils.showToast(mContext, getString(R.string.no_sim_card))
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            // 授权页拉起后执行
            override fun actionAfterStartActivityCalled() {
                super.actionAfterStartActivityCalled()
                // Zero animations remove the transition into the auth page.
                overridePendingTransition(0, 0)
            }

            // 授权页拉起时执行
            override fun onAuthActivityCreate(activity: Activity?) { //授权页拉起时隐藏弹窗
                super.onAuthActivityCreate(activity)

                // The waiting dialog is closed as soon as the auth page appears.
                closeDialog()

            }

            // 选择其他登录方式时执行
            override fun onSwitchButtonClick() {
                super.onSwitchButtonClick()
                // Choosing another number only dismisses the auth page, which leaves the manual
                // form.
                OneLoginHelper.with().dismissAuthActivity()
            }
        })
    }

    /**
     * Cancels the countdown so its ticks stop touching views and releases the captcha helper. Any
     * open auth page is then dismissed after super.onDestroy, and an exception from that call is
     * only printed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        gt3GeetestUtils?.destory()
        super.onDestroy()
        try {
            OneLoginHelper.with().dismissAuthActivity()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
