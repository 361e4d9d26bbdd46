/*
 * Runs a two-stage phone login screen. A visitor first passes a GT3 captcha to get an SMS code,
 * then logs in with phone and code, and binds a company and name if the account is not yet bound.
 * Tapping send runs getMessageCode, then initGT3; the SDK's button callback runs getRequestApi1,
 * onStatistics stores the challenge, and onDialogResult hands it to getApi2, which requests the
 * SMS and starts the countdown. Presenter results come back through codeUserLogin and
 * bindEnterpriseInfo, sharing the token field. A persisted privacy flag gates login and binding,
 * and the country picker result sets the dialing code that every request uses.
 */
package com.teldatro.lib_video_guidance.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_video_guidance.R
import com.teldatro.lib_video_guidance.databinding.ActivityGuidanceLoginBinding
import com.teldatro.lib_video_guidance.model.LoginBean
import com.teldatro.lib_video_guidance.presenter.GuidanceLoginPresenter
import com.teldatro.lib_video_guidance.view.GuidanceLoginView
import com.teldatro.lib_video_guidance.view.IDemoChildRoute
import com.teldatro.model.obj.Gt3Result1
import com.teldatro.model.obj.Gt3Result2
import com.teldatro.model.ungroup.Country
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.XEditText
import java.net.URLEncoder
import java.util.Date
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class GuidanceLoginActivity : BaseMvpActivity<GuidanceLoginView, GuidanceLoginPresenter>(), GuidanceLoginView{
    /**
     * Set in addContentView; every other method reads it, so addContentView must run before
     * initViews or addEvents, or the lateinit access throws.
     */
    private lateinit var binding: ActivityGuidanceLoginBinding

    //计时器
    private var countDownTimer: CountDownTimer? = null

    //拿到极验返回的示例
    private var gt3GeetestUtils: GT3GeetestUtils? = null

    /**
     * Created in initViews and reconfigured by each initGT3 call; getApi2 sets it to null after
     * every outcome, and initGT3 rebuilds it when it finds null.
     */
    private var gt3ConfigBean: GT3ConfigBean? = null

    /**
     * 发送网络请求工具类
     */
    private var mRequestSender: RequestSender? = null

    //国家
    private var mCountrySort = "Z"
    /**
     * Defaults for the country picker's sort key and list position; onActivityResult replaces
     * both, and tvChangeCountry passes them back to the picker so it reopens at the current
     * choice.
     */
    private var mCountryPosition = 210
    /**
     * Dialing code without the plus sign; phone validation uses it, getApi2 sends it as
     * nationalCode, and onActivityResult shows it as "+86" style text.
     */
    private var mCountryCode = "86"

    /**
     * Filled from a successful code login; bindInfo forwards it, and the info panel that leads to
     * bindInfo only appears after such a login returned bound as false.
     */
    private var token = ""

    override fun createPresenter(): GuidanceLoginPresenter = GuidanceLoginPresenter()


    /**
     * 添加事件
     */
    override fun addEvents() {
        // Wires every control; the text listeners below keep each submit button enabled only while
        // its two required fields are both non-empty.
        with(binding) {
            ivBack.setOnClickListener {
                finish()
            }

            tvLoginSendMsg.setOnClickListener {
                getMessageCode()
            }

            tvNextBtn.setOnClickListener {
                login()
            }

            tvStartGuidance.setOnClickListener {
                bindInfo()
            }

            // Toggles the persisted PRIVACY_AGREEMENT flag and swaps the icon to match; login and
            // bindInfo read the same key, so the choice survives restarts.
            ivPrivateCheck.setOnClickListener {
                val isAgreeOver = EasyDataStore.getData(
                    mContext,
                    "PRIVACY_AGREEMENT",
                    false
                ) as Boolean
                if (isAgreeOver) {
                    EasyDataStore.putData(mContext, "PRIVACY_AGREEMENT", false)
                    binding.ivPrivateCheck.setImageResource(R.drawable.ico_unselect_private)
                } else {
                    EasyDataStore.putData(mContext, "PRIVACY_AGREEMENT", true)
                    binding.ivPrivateCheck.setImageResource(R.drawable.ico_selected_private)
                }
            }

            // Opens the country picker through the routed service; the `!!` throws if no
            // IDemoChildRoute implementation is registered.
            tvChangeCountry.setOnClickListener {
                OvoRouter.getService(IDemoChildRoute::class.java)!!.goToCountryCode(
                    this@GuidanceLoginActivity,
                    mCountryPosition,
                    mCountrySort
                )
            }

            xetLoginPhone.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // The same check runs from both the phone and code listeners, so editing
                    // either field re-evaluates whether the next button is usable.
                    if (!TextUtils.isEmpty(xetLoginPhone.xEditTextContent) && !TextUtils.isEmpty(xetLoginCode.xEditTextContent)){
                        binding.tvNextBtn.isEnabled = true
                        binding.tvNextBtn.background = ContextCompat.getDrawable(this@GuidanceLoginActivity, R.drawable.common_yellow_btn_change)
                    }else{
                        binding.tvNextBtn.isEnabled = false
                        binding.tvNextBtn.background = ContextCompat.getDrawable(this@GuidanceLoginActivity, R.drawable.common_yellow_btn_selector_light)
                    }
                }

            })

            xetLoginCode.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    if (!TextUtils.isEmpty(xetLoginPhone.xEditTextContent) && !TextUtils.isEmpty(xetLoginCode.xEditTextContent)){
                        binding.tvNextBtn.isEnabled = true
                        binding.tvNextBtn.background = ContextCompat.getDrawable(this@GuidanceLoginActivity, R.drawable.common_yellow_btn_change)
                    }else{
                        binding.tvNextBtn.isEnabled = false
                        binding.tvNextBtn.background = ContextCompat.getDrawable(this@GuidanceLoginActivity, R.drawable.common_yellow_btn_selector_light)
                    }
                }

            })

            xetInfoCompany.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Mirrors the login-field rule for the bind panel: start is enabled only when
                    // company and name are both filled, rechecked from either field.
                    if (!TextUtils.isEmpty(xetInfoCompany.xEditTextContent) && !TextUtils.isEmpty(xetInfoName.xEditTextContent)){
                        binding.tvStartGuidance.isEnabled = true
                        binding.tvStartGuidance.background = ContextCompat.getDrawable(this@GuidanceLoginActivity, R.drawable.common_yellow_btn_change)
                    }else{
                        binding.tvStartGuidance.isEnabled = false
                        binding.tvStartGuidance.background = ContextCompat.getDrawable(this@GuidanceLoginActivity, R.drawable.common_yellow_btn_selector_light)
                    }
                }

            })

            xetInfoName.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    if (!TextUtils.isEmpty(xetInfoCompany.xEditTextContent) && !TextUtils.isEmpty(xetInfoName.xEditTextContent)){
                        binding.tvStartGuidance.isEnabled = true
                        binding.tvStartGuidance.background = ContextCompat.getDrawable(this@GuidanceLoginActivity, R.drawable.common_yellow_btn_change)
                    }else{
                        binding.tvStartGuidance.isEnabled = false
                        binding.tvStartGuidance.background = ContextCompat.getDrawable(this@GuidanceLoginActivity, R.drawable.common_yellow_btn_selector_light)
                    }
                }

            })
        }
    }


    /**
     * Left empty; clicks are handled by the listeners set in addEvents instead.
     */
    override fun onClick(v: View?) {

    }

    override fun addContentView() {
        binding = ActivityGuidanceLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * 初始化控件
     */
    override fun initViews() {
        //状态栏 浅色底黑字
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.light_gray)
            .statusBarDarkFont(true, 1f)
            .navigationBarColor(R.color.light_gray, 0.2f)
            .navigationBarDarkIcon(true)
            .init()

        // Restores the checkbox icon from the stored flag, defaulting to unchecked when the key
        // was never written.
        val isAgreeOver = EasyDataStore.getData(mContext, "PRIVACY_AGREEMENT", false) as Boolean
        if (!isAgreeOver) {
            binding.ivPrivateCheck.setImageResource(R.drawable.ico_unselect_private)
        } else {
            binding.ivPrivateCheck.setImageResource(R.drawable.ico_selected_private)
        }

        // LinkMovementMethod is what lets the ClickableSpans built by getClickString receive taps;
        // the transparent highlight hides the default press tint.
        binding.tvUserPrivateCheck.movementMethod = LinkMovementMethod.getInstance()
        binding.tvUserPrivateCheck.highlightColor =
            ContextCompat.getColor(this, R.color.transparent)
        binding.tvUserPrivateCheck.text = getClickString(
            getString(R.string.login_private)
        )

        binding.tvLoginVersionName.text = "5.51.01"

        // A 60 000 ms countdown ticking each 1000 ms; with 59 000 ms left, for example, the button
        // is disabled and shows 59. onFinish re-enables it with the send label. It is started by
        // the view's getMessageCode success, the GT3 onSuccess callback and getApi2 success.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvLoginSendMsg.isEnabled = false
                binding.tvLoginSendMsg.text = String.format(
                    getString(R.string.format_ticket_s),
                    millisUntilFinished / 1000
                )

            }

            override fun onFinish() {
                binding.tvLoginSendMsg.isEnabled = true
                binding.tvLoginSendMsg.text = getString(R.string.login_send_verificationcode)

            }

        }

        //初始化
        gt3GeetestUtils = GT3GeetestUtils(this)
        // Filled in by initGT3 before the SDK is started; the request sender is the shared
        // instance used by getRequestApi1.
        gt3ConfigBean = GT3ConfigBean()
        mRequestSender = RequestSender.getInstance()
    }

    /**
     * 获取短信验证码
     */
    private fun getMessageCode() {
        // Validates the number against the current country code before any captcha, so only a
        // legal number opens the GT3 flow; otherwise a toast is shown.
        AccountCheckUtil.isMobileNumNew(
            mCountryCode, binding.xetLoginPhone.xEditTextContent,
            object : AccountCheckUtil.ICheckMobilePhoneCallback {
                override fun isMobileNum(isLegal: Boolean) {
                    if (isLegal) {
                        initGT3()
                    } else {
                        ToastUtil.showToast(
                            this@GuidanceLoginActivity,
                            getString(R.string.enter_correct_phone_number)
                        )
                    }
                }
            })
    }


    /**
     * 登录
     */
    private fun login(){
        // Does nothing when the code field is empty. Otherwise it checks the privacy flag, then
        // that the phone is present, then validates the number asynchronously before calling the
        // presenter.
        if (!TextUtils.isEmpty(binding.xetLoginCode.xEditTextContent)){
            val isAgree = EasyDataStore.getData(
                mContext,
                "PRIVACY_AGREEMENT",
                false
            ) as Boolean
            if (!isAgree) {
                ToastUtil.showToast(this, getString(R.string.check_first))
                return
            }

            if (TextUtils.isEmpty(binding.xetLoginPhone.xEditTextContent)){
                ToastUtil.showToast(this, getString(R.string.enter_verification_code))
                return
            }

            AccountCheckUtil.isMobileNumNew(
                mCountryCode, binding.xetLoginPhone.xEditTextContent,
                object : AccountCheckUtil.ICheckMobilePhoneCallback {
                    override fun isMobileNum(isLegal: Boolean) {
                        if (isLegal) {
                            // The presenter's result arrives in codeUserLogin.
                            presenter.loginWithCode(this@GuidanceLoginActivity,binding.xetLoginPhone.xEditTextContent,binding.xetLoginCode.xEditTextContent)
                        } else {
                            ToastUtil.showToast(
                                this@GuidanceLoginActivity,
                                getString(R.string.enter_correct_phone_number)
                            )
                        }
                    }

                })
        }
    }

    /**
     * 绑定企业信息
     */
    private fun bindInfo(){
        // Checks, in order, the privacy flag, the company and the name, stopping at the first
        // failure with its own toast; the phone from the login panel is then revalidated before
        // the bind request.
        val isAgree = EasyDataStore.getData(
            mContext,
            "PRIVACY_AGREEMENT",
            false
        ) as Boolean
        if (!isAgree) {
            ToastUtil.showToast(this, getString(R.string.check_first))
            return
        }

        if (TextUtils.isEmpty(binding.xetInfoCompany.xEditTextContent)){
            ToastUtil.showToast(this, getString(R.string.enter_verification_company))
            return
        }

        if (TextUtils.isEmpty(binding.xetInfoName.xEditTextContent)){
            ToastUtil.showToast(this, getString(R.string.enter_verification_name))
            return
        }

        AccountCheckUtil.isMobileNumNew(
            mCountryCode, binding.xetLoginPhone.xEditTextContent,
            object : AccountCheckUtil.ICheckMobilePhoneCallback {
                override fun isMobileNum(isLegal: Boolean) {
                    if (isLegal) {
                        // Sends phone, name, company and the saved login token; the outcome
                        // arrives in bindEnterpriseInfo.
                        presenter.bindEnterpriseUser(this@GuidanceLoginActivity,binding.xetLoginPhone.xEditTextContent,binding.xetInfoName.xEditTextContent,binding.xetInfoCompany.xEditTextContent,token)
                    } else {
                        ToastUtil.showToast(
                            this@GuidanceLoginActivity,
                            getString(R.string.enter_correct_phone_number)
                        )
                    }
                }

            })

    }

    /**
     * 获取Click事件SpannableString
     *
     * @param str 源String字符
     */
    private fun getClickString(str: String): SpannableString {
        // For each keyword, index 0 for privacy and 1 for service, a span covers its first
        // occurrence in str. If a localized login_private lacks a keyword, indexOf gives -1 and
        // setSpan throws.
        val spannableString = SpannableString(str)

        val clickTexts =
            arrayListOf<String>(getString(R.string.word_private), getString(R.string.word_service))
        for (i in clickTexts.indices) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Ignores taps that come within 500 ms of the previous one, so a double tap
                    // opens one web view.
                    if (CommonUtils.isFastRepeatClick(500)) return
                    val url =
                        if (i == 0) "https://www.vendor.example/version/common/pdf/web/viewer.html?file=privacy_jd.pdf"
                        else "https://www.vendor.example/version/common/pdf/web/viewer.html?file=service_agreement.pdf"
                    // The span's index picks both the document and its title, keeping link and
                    // heading paired.
                    val title =
                        if (i == 0) getString(R.string.str_wdz_privacy_agreement) else getString(
                            R.string.about_service_title
                        )
                    WebViewIntentUtils.startNewWebView(url, title)
                }

                // Drops the underline and applies the black_60 color so the link text reads as
                // tinted rather than as a default link.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(this@GuidanceLoginActivity, R.color.black_60)
                }
            }, str.indexOf(clickTexts[i]), str.indexOf(clickTexts[i]) + clickTexts[i].length, 33)

        }
        return spannableString
    }

    override fun getIntentData(intent: Bundle?) {

    }

    /**
     * 点击事件处理
     */
    override fun dealClickAction(view: View) {

    }

    /**
     * View callback for a code request: success starts the countdown; failure shows the server
     * message, or a generic service error when that message is empty.
     */
    override fun getMessageCode(isSuccess: Boolean, message: String) {
        if (isSuccess){
            countDownTimer?.start()
        }else{
            if (!TextUtils.isEmpty(message)){
                ToastUtil.showToast(this, message)
            }else{
                ToastUtil.showToast(this, getString(R.string.service_error))
            }
        }
    }

    /**
     * A null result is ignored with no toast. On success the token is kept; a bound account
     * persists token, expiry, user and group and opens the main screen, while an unbound one swaps
     * the login panel for the company info panel.
     */
    override fun codeUserLogin(remote: LoginBean?, isSuccess: Boolean) {
        remote?.let {
            if (isSuccess){
                token =it.token
                if (remote.bound){
                    EasyDataStore.putData(mContext, "GUIDANCE_TOOKEN",token)
                    EasyDataStore.putData(mContext, "GUIDANCE_TOOKEN_EX",it.expireTime)
                    EasyDataStore.putData(mContext, "GUIDANCE_USER",it.userName)
                    EasyDataStore.putData(mContext, "GUIDANCE_ENTERPRISE",it.groupName)
                    IntentUtils.readyGo(this, GuidanceMainActivity::class.java)
                    finish()
                }else{
                    binding.rlGuideLogin.visibility = View.GONE
                    binding.rlGuideInfo.visibility = View.VISIBLE
                }
            }else{
                ToastUtil.showToast(this, getString(R.string.tuya_login_failed))
            }
        }
    }

    /**
     * On success this stores only the user and enterprise names before opening the main screen and
     * closing this one.
     */
    override fun bindEnterpriseInfo(isSuccess: Boolean, userName:String, enterpriseName:String) {
        if (isSuccess){
            EasyDataStore.putData(mContext, "GUIDANCE_USER",userName)
            EasyDataStore.putData(mContext, "GUIDANCE_ENTERPRISE",enterpriseName)
            ToastUtil.showToast(this, getString(R.string.bind_success))
            IntentUtils.readyGo(this, GuidanceMainActivity::class.java)
            finish()
        }else{
            ToastUtil.showToast(this, getString(R.string.bind_fail))
        }
    }

    /**
     * Handles the country picker: request code 0 with result code 1. The extras must carry
     * COUNTRY_INFO and COUNTRY_SORT, or the cast or `!!` throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {             //切换国家
                if (resultCode == 1) {
                    data?.let {
                        val bundle = it.extras
                        bundle?.let { mBundle ->
                            val country =
                                mBundle.getSerializable("COUNTRY_INFO") as Country
                            mCountrySort = mBundle.getString("COUNTRY_SORT")!!
                            mCountryPosition = mBundle.getInt("COUNTRY_POSITION")
                            mCountryCode = country.nationalCode
                            // Updates the label, for example to "+86", so the shown code matches
                            // what validation and getApi2 will send.
                            binding.tvChangeCountry.text = "+$mCountryCode"
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取验证参数
     */
    private fun getRequestApi1() {
        // Sends the current epoch milliseconds as the t parameter, converted to a string, with the
        // register request.
        val clockString = Date().time
        val params: MutableMap<String, String> = HashMap()
        params["t"] = clockString.toString() + ""


        mRequestSender?.sendGetRequest(
            RequestSender.RequestData(
                "teldatro-privilege/gt/register",
                params,
                { response: Any ->
                    try {
                        // Marks the response with new_captcha set to true before handing it to the
                        // SDK as its first-step JSON.
                        val json = JSONObject(
                            response.toString()
                        )
                        json.put("new_captcha", true)
                        gt3ConfigBean?.api1Json = json
                        gt3GeetestUtils?.getGeetest()
                    } catch (e: JSONException) {
                        // On a parse failure, and in the network-error lambda below, api1Json is
                        // cleared and getGeetest is still called, so the SDK always proceeds and
                        // can report the failure in its own dialog.
                        gt3ConfigBean?.api1Json = null
                        gt3GeetestUtils?.getGeetest()
                        e.printStackTrace()
                    }
                },
                { _ ->
                    gt3ConfigBean?.api1Json = null
                    gt3GeetestUtils?.getGeetest()
                })
        )
    }


    /**
     * Rebuilds the config if getApi2 nulled it, sets pattern 1, blocks closing by outside touch
     * and uses the system language. Both timeouts are 10 000 ms. init must precede
     * startCustomFlow, which waits for onButtonClick.
     */
    private fun initGT3() {
        if (gt3ConfigBean == null){ gt3ConfigBean = GT3ConfigBean()}
        // 配置bean文件
        gt3ConfigBean!!.pattern = 1

        // 设置是否可以点击屏幕边缘关闭验证码
        gt3ConfigBean!!.isCanceledOnTouchOutside = false

        // 设置语言为系统语言
        gt3ConfigBean!!.lang = LanguageUtils.getSysLanguage(this).language

        // 设置加载webview超时时间，单位毫秒
        gt3ConfigBean!!.timeout = 10000

        // 设置webview请求超时(用户点选或滑动完成，前端请求后台的超时时间)，单位毫秒
        gt3ConfigBean!!.webviewTimeout = 10000

        // 设置回调监听
        gt3ConfigBean!!.listener = object : GT3Listener() {
            // Belongs to this listener instance: empty until onStatistics parses a challenge, then
            // passed by onDialogResult to getApi2.
            var challenge: String = ""
            /**
             * 点击验证按钮，获取验证参数
             */
            override fun onButtonClick() {
               // Start of the custom flow: the first-step parameters are fetched here and
               // delivered to the SDK asynchronously.
               getRequestApi1()
            }

            /**
             * 第一步：调api1后的回调
             */
            override fun onStatistics(result: String) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onStatistics-->$result")
                // If parsing yields null, the previous challenge, empty for a fresh listener,
                // stays in place.
                val gt3Result = GsonUtils.fromJson(result, Gt3Result1::class.java)
                if (gt3Result != null) {
                    challenge = gt3Result.challenge
                }
            }

            override fun onClosed(num: Int) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onClosed-->$num")
            }

            override fun onSuccess(result: String) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onSuccess-->$result")
                // Starts the countdown when the SDK reports success, in addition to the start in
                // getApi2.
                countDownTimer?.start()
            }

            override fun onFailed(errorBean: GT3ErrorBean) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onFailed-->$errorBean")
            }

            /**
             * 第二步：调api2后的回调 （validate二次验证码信息）
             */
            override fun onDialogResult(result: String) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onDialogResult-->$result")
                // The second-step result plus the stored first challenge go to the SMS request.
                getApi2(result, challenge)
            }

            override fun onDialogReady(duration: String) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onDialogReady-->$duration")
            }

            override fun onReceiveCaptchaCode(code: Int) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onReceiveCaptchaCode-->$code")
                // Only code 0 produces a retry toast; other codes are only logged.
                if (code == 0) {
                    ToastUtil.showToast(this@GuidanceLoginActivity,
                        this@GuidanceLoginActivity.resources.getString(R.string.loading_retry_msg)
                    )
                }
            }
        }

        gt3GeetestUtils?.init(gt3ConfigBean)
        gt3GeetestUtils?.startCustomFlow()
    }

    /**
     * 开始走验证流程
     */
    private fun getApi2(result: String?, challenge: String) {
        // One random value from DataUtils is sent as both pageCode and valCode.
        val mtext = DataUtils.getRandomChar("")
        // Carries the second-step challenge, validate and seccode fields that go in the body
        // below.
        val gt3Result = GsonUtils.fromJson(result, Gt3Result2::class.java)
        var codeUrl = ""
        codeUrl = "teldatro-demo/open/user/getVerificationCode"
        val params = OkHttpRequestParams()
        params.addBodyParameter("challenge", challenge)
        params.addBodyParameter("secchallenge", gt3Result.geetest_challenge)
        params.addBodyParameter("secvalidate", gt3Result.geetest_validate)
        // Only seccode is URL-encoded as UTF-8; the other fields are added as they are.
        params.addBodyParameter(
            "seccode",
            URLEncoder.encode(gt3Result.geetest_seccode, "UTF-8")
        )
        params.addBodyParameter("phone", binding.xetLoginPhone.xEditTextContent)
        params.addBodyParameter("nationalCode", mCountryCode)
        params.addBodyParameter("pageCode", mtext)
        params.addBodyParameter("valCode", mtext)
        OkHttpRequest.get(
            codeUrl,
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(str: String?) {
                    super.onSuccess(str)
                    try {
                        // Reads isError and the data message. The daily-limit markers map to a
                        // localized toast, and any other error shows the raw message and closes
                        // the captcha dialog. Success shows the SDK success dialog, starts the
                        // countdown and confirms the phone in a toast.
                        val obj = JSONObject(str)
                        val isError = obj.optBoolean("isError")
                        val msg = obj.optString("data")
                        if (isError) {
                            if (msg.contains("SEND_MESSAGES_BEYOND_LIMIT") || msg.contains(
                                    "验证码超出同模板同号码天发送上限"
                                )
                            ) {
                                CommonUtils.showToast(
                                    mContext,
                                    getString(R.string.verificate_code_limit)
                                )
                            } else {
                                CommonUtils.showToast(mContext, msg)
                            }
                            gt3GeetestUtils?.dismissGeetestDialog()
                        } else {
                            gt3GeetestUtils?.showSuccessDialog()
                            countDownTimer?.start()
                            ToastUtil.showToast(this@GuidanceLoginActivity,String.format(getString(R.string.mobile_phone_send_code_please_check),binding.xetLoginPhone.xEditTextContent))
                        }
                        // Cleared after every outcome here and in the failure callbacks, so the
                        // next initGT3 builds a fresh config.
                        gt3ConfigBean = null
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        gt3GeetestUtils?.showFailedDialog()
                        gt3ConfigBean = null
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server-side error responses and transport failures both show the SDK's
                    // failure dialog.
                    gt3GeetestUtils?.showFailedDialog()
                    gt3ConfigBean = null
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    gt3GeetestUtils?.showFailedDialog()
                    gt3ConfigBean = null
                }
            })
    }


    /**
     * Releases the GT3 helper and cancels the countdown so no tick writes to the views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils!!.destory()
        }
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
