/*
 * Makes the user prove they own a phone number: an SMS code is requested only after a number check
 * and a GT3 captcha, and the typed code is then checked by the server. sendPhoneMsg checks the
 * number, starts a 60-second resend countdown and calls initGT3, which builds the SDK and starts
 * its custom flow. When the captcha button is tapped, getRequestApi1 fetches the register
 * parameters and resumes the SDK. The captcha result goes to getApi2, which posts the SMS request
 * and closes the dialog as success or failure. verifyPhone sends the typed code, and on success
 * may open BindChangePhoneActivity before finishing.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityBindVerifyPhoneBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.obj.Gt3Result1
import com.teldatro.model.obj.Gt3Result2
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class BindVerifyPhoneActivity : ToolbarActivity() {
    /**
     * Set in provideViewBindingView; every other access goes through safe calls, so callbacks that
     * arrive late touch nothing once it is gone.
     */
    internal var mBinding: ActivityBindVerifyPhoneBinding? = null

    /**
     * True while the resend countdown is ticking and false once it finishes; only the countdown
     * callbacks write it.
     */
    internal var isCutDown = false
    private var isHaveMsg = false
    private var isFirstLogin = false
    private var gt3GeetestUtils: GT3GeetestUtils? = null
    private var gt3ConfigBean: GT3ConfigBean? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Generated once in initViews and sent by getApi2 as both pageCode and valCode.
     */
    private var picCode: String? = null  //图片校验码
    /**
     * Starts from the launch extras, then is replaced in getApi2 by the field's text, so
     * verifyPhone sends the number the SMS was last requested for.
     */
    private var phoneNum: String? = ""
    private var nationalCode: String? = ""

    override fun provideViewBindingView(): View {
        mBinding = ActivityBindVerifyPhoneBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    /**
     * The extras are copied before super.onCreate, so the fields are already set for any setup the
     * base class runs. Bundle.getString can return null for a missing key, which is why both
     * fields are nullable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        phoneNum = if (bundle != null) bundle.getString("phoneNum") else ""
        nationalCode = if (bundle != null) bundle.getString("nationalCode") else ""
        isFirstLogin = intent.getBooleanExtra("INTENT_TAG_TYPE", false)
        super.onCreate(savedInstanceState)
    }

    /**
     * Cancelling the timer stops onTick and onFinish from writing to the views after destroy; the
     * SDK instance is released as well.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        gt3GeetestUtils?.destory()
        super.onDestroy()
    }

    override fun addEvents() {
        mBinding?.tvSendPhoneMsg?.setOnClickListener(this)
        mBinding?.btnVerifyPhoneNum?.setOnClickListener(this)
        mBinding?.etInputPhoneMsg?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Enables the verify button only while the code field is non-empty; whitespace
                // still counts here, so verifyPhone checks for blank again.
                isHaveMsg = !(s == null || s.isEmpty())
                mBinding?.btnVerifyPhoneNum?.isEnabled = isHaveMsg
            }

        })
    }

    override fun initViews() {
        picCode=DataUtils.getRandomChar("")
        setTitle(" ")
        mBinding?.btnVerifyPhoneNum?.isEnabled = false
        mBinding?.etInputPhone?.setText(phoneNum)
        // On the first-login path the screen reuses this layout with its own title and a confirm
        // label.
        if (isFirstLogin) {
            mBinding?.tvTitle?.text = getString(R.string.verify_phone_number)
            mBinding?.btnVerifyPhoneNum?.text = getString(R.string.btn_sure)
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Both clickable views have this activity as their listener; ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_send_phone_msg -> sendPhoneMsg()
            R.id.btn_verify_phone_num -> verifyPhone()
            else -> {
            }
        }
    }

    /**
     * 校验手机号后启动倒计时并发起极验验证
     */
    private fun sendPhoneMsg() {
        // Only a legal number starts the countdown and the captcha; any other result just shows a
        // toast.
        AccountCheckUtil.isMobileNumNew(nationalCode, mBinding?.etInputPhone?.text.toString(), object : AccountCheckUtil.ICheckMobilePhoneCallback {
            override fun isMobileNum(isLegal: Boolean) {
                if (isLegal) {
                    // 60000 ms total with 1000 ms ticks. A tick at 42500 ms left shows "42s"
                    // because of integer division; the label counts down and then offers
                    // resending.
                    val countDownTimer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // The null check keeps ticks that arrive after the binding is gone
                            // from touching views.
                            if (mBinding?.tvSendPhoneMsg != null) {
                                mBinding?.tvSendPhoneMsg?.isEnabled = false
                                isCutDown = true
                                mBinding?.tvSendPhoneMsg?.setTextColor(ContextCompat.getColor(this@BindVerifyPhoneActivity, R.color.color_B2B2B2))
                                mBinding?.tvSendPhoneMsg?.text = "${millisUntilFinished / 1000}s后重试"
                            }
                        }

                        override fun onFinish() {
                            if (mBinding?.tvSendPhoneMsg != null) {
                                mBinding?.tvSendPhoneMsg?.isEnabled = true
                                isCutDown = false
                                mBinding?.tvSendPhoneMsg?.setTextColor(ContextCompat.getColor(this@BindVerifyPhoneActivity, R.color.color_FF9900))
                                mBinding?.tvSendPhoneMsg?.text = this@BindVerifyPhoneActivity.getString(R.string.send_verification_code_again)
                            }
                        }
                    }
                    // Cancelling the previous timer keeps two countdowns from writing the same
                    // label.
                    mCountDownTimer?.cancel()
                    mCountDownTimer = countDownTimer
                    countDownTimer.start()
                    // The captcha starts together with the countdown. The SMS itself is only
                    // requested later, in getApi2, after the captcha succeeds.
                    initGT3()
                } else {
                    ToastUtil.showToast(this@BindVerifyPhoneActivity, this@BindVerifyPhoneActivity.getString(R.string.enter_correct_phone_number))
                }
            }
        })
    }


    /**
     * 初始化 GT3
     */
    private fun initGT3() {
        val context = this@BindVerifyPhoneActivity
        // Releasing the previous instance before creating a new one keeps repeated sends from
        // leaving an old SDK alive.
        gt3GeetestUtils?.destory()
        gt3GeetestUtils = GT3GeetestUtils(context)
        // 配置bean文件
        gt3ConfigBean = GT3ConfigBean()
        // 设置验证模式
        gt3ConfigBean!!.pattern = 1
        // 设置点击灰色区域是否消失
        gt3ConfigBean!!.isCanceledOnTouchOutside = false
        // 设置语言
        gt3ConfigBean!!.lang = LanguageUtils.getSysLanguage(context).language
        // 设置超时时间
        gt3ConfigBean!!.setTimeout(10000)
        // Both the request timeout and the web view timeout are 10000 ms.
        gt3ConfigBean!!.setWebviewTimeout(10000)

        // 设置自定义监听
        gt3ConfigBean!!.listener = object : GT3Listener() {
            // Filled by onStatistics and read by onDialogResult; if no statistics were parsed, it
            // keeps its initial value.
            var challenge = ""
            /**
             * 拉取验证初始化参数
             */
            override fun onReceiveCaptchaCode(code: Int) {

            }

            override fun onDialogReady(duration: String) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onDialogReady-->$duration")
            }

            /**
             * 验证结果
             * @param result 验证结果
             */
            override fun onDialogResult(result: String) {
                // The raw result and the stored challenge are sent to the server through getApi2,
                // and the server's reply decides success.
                Log.e("ToolbarActivity", "GT3BaseListener-->onDialogResult-->$result")
                // 使用网站返回的判断依据来判断是否验证成功。
                this@BindVerifyPhoneActivity.getApi2(result, challenge)
            }

            /**
             * 统计信息
             * @param result 统计信息
             */
            override fun onStatistics(result: String) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onStatistics-->$result")

                // A result that does not parse to a bean leaves challenge unchanged.
                val bean = GsonUtils.fromJson<Gt3Result1>(result, Gt3Result1::class.java)
                if (bean != null) {
                    challenge = bean.challenge
                }
            }

            /**
             * 用户动作中断验证后回调
             */
            override fun onClosed(num: Int) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onClosed-->$num")
            }

            /**
             * 验证成功回调
             * @param result 验证结果
             */
            override fun onSuccess(result: String) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onSuccess-->$result")
            }

            /**
             * 验证失败回调
             */
            override fun onFailed(errorBean: GT3ErrorBean) {
                Log.e("ToolbarActivity", "GT3BaseListener-->onFailed-->$errorBean")
            }

            /**
             * 点击验证按钮回调
             */
            override fun onButtonClick() {
                // 调用api1，获取gt,challenge,success返回给sdk
                this@BindVerifyPhoneActivity.getRequestApi1()
            }

        }

        // init must run before startCustomFlow. In the custom flow, the SDK waits for getGeetest,
        // which getRequestApi1 calls once the register request ends.
        gt3GeetestUtils!!.init(gt3ConfigBean)

        gt3GeetestUtils!!.startCustomFlow()
    }

    private fun getApi2(result: String, challenge: String) {
        // The geetest_challenge, geetest_validate and geetest_seccode fields of the dialog result
        // become the sec* body parameters below.
        val bean = GsonUtils.fromJson<Gt3Result2>(result, Gt3Result2::class.java)
        val requestParams = OkHttpRequestParams(this)
        // Re-reads the number from the field, so a number edited after launch is the one that
        // receives the SMS and is later verified.
        phoneNum = mBinding?.etInputPhone?.text.toString()
        requestParams.addBodyParameter("challenge", challenge)
        requestParams.addBodyParameter("secchallenge", bean.geetest_challenge)
        requestParams.addBodyParameter("secvalidate", bean.geetest_validate)
        requestParams.addBodyParameter("seccode", bean.geetest_seccode)
        requestParams.addBodyParameter("phoneNumber", phoneNum)
        requestParams.addBodyParameter("pageCode", picCode)
        requestParams.addBodyParameter("valCode", picCode)
        requestParams.addBodyParameter("nationalCode", nationalCode)
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        // A reply with isError true shows its message and the failed dialog. Otherwise a toast
        // names the phone number and the success dialog is shown.
        OkHttpRequest.post("teldatro-privilege/gt/sendValidateCode", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                try {
                    val resJo = JSONObject(data)
                    val isError = resJo.getBoolean("isError")
                    if (isError) {
                        val errorMsg = resJo.getString("message")
                        CommonUtils.showToast(mContext, errorMsg)
                        if (gt3GeetestUtils != null) {
                            gt3GeetestUtils!!.showFailedDialog()
                        }
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.find_pass_word_phone_infor, phoneNum))
                        if (gt3GeetestUtils != null) {
                            gt3GeetestUtils!!.showSuccessDialog()
                        }
                    }
                } catch (e: JSONException) {
                    // A body that cannot be parsed also ends the captcha with the failed dialog.
                    e.printStackTrace()
                    gt3GeetestUtils?.showFailedDialog()
                }

            }

            // Server-reported errors and transport failures both close the captcha as failed, so
            // every outcome of the request ends the dialog.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                gt3GeetestUtils?.showFailedDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                gt3GeetestUtils?.showFailedDialog()
            }
        })

    }

    /**
     * 调用api1，获取极验初始化参数
     */
    private fun getRequestApi1() {

        // The request only carries "t", the current time in milliseconds, so each register call
        // has a different query.
        val requestParams = OkHttpRequestParams(this)

        requestParams.addBodyParameter("t", Date().time)

        OkHttpRequest.get("teldatro-privilege/gt/register", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val resJo = JSONObject(data)
                    // The register reply is passed to the SDK with new_captcha set to true added
                    // to it.
                    resJo.put("new_captcha", true)
                    gt3ConfigBean?.api1Json = resJo
                    gt3GeetestUtils?.getGeetest()

                } catch (e: JSONException) {
                    // getGeetest is still called with a null api1Json, so the SDK is resumed
                    // whether the reply parses or not.
                    gt3ConfigBean?.api1Json = null
                    gt3GeetestUtils?.getGeetest()
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The same null api1Json and resume as the parse failure path, for transport
                // failures.
                gt3ConfigBean?.api1Json = null
                gt3GeetestUtils?.getGeetest()
            }
        })

    }


    /**
     * 验证电话号码
     */
    private fun verifyPhone() {
        // A field holding only spaces is rejected here even though it enables the button.
        if (StringUtils.isBlank(mBinding?.etInputPhoneMsg?.text.toString())) {
            ToastUtil.showToast(this, getString(R.string.enter_verification_code))
            return
        }

        val msgCode = mBinding?.etInputPhoneMsg?.text.toString()

        val requestParams = OkHttpRequestParams()
        requestParams.addBodyParameter("phoneNum", phoneNum)
        requestParams.addBodyParameter("valCode", msgCode)
        var flag = false
        // Looks for an Ovo-Authorization header that is already set; when several match, the last
        // one decides.
        val headers = requestParams.headers?.build()
        if (headers != null && headers.size > 0) {
            val size = headers.size
            for (i in 0 until size) {
                if (headers.name(i) == "Ovo-Authorization") {
                    flag = !StringUtils.isBlank(headers.value(i))
                }
            }
        }
        // Without a non-blank header, the cached user's token joined with
        // NetHeaderHelper.getRegisterInfo() is added.
        if (flag == false) {
            val user = LoginUtils.getCachedUser()
            requestParams.addHeader("Ovo-Authorization", user?.token+NetHeaderHelper.getRegisterInfo())
        }


        // The first-login path posts to confirmValCode; the other path uses a GET to checkValCode
        // with the same parameters.
        if (isFirstLogin) {
            OkHttpRequest.post("teldatro-privilege/gt/confirmValCode", requestParams, object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val result = JSONObject(data)
                    // optBoolean returns false when isError is missing, so a reply without that
                    // key is treated as success.
                    if (!result.optBoolean("isError")) {
                        if (!isFirstLogin) {
                            readyGo(BindChangePhoneActivity::class.java)
                        }
                        finish()
                    } else {
                        var mes = JSONObject(data).optString("message")
                        if (mes == "INVALID_TOKEN") {
                            var user = LoginUtils.getCachedUser()
                            mes = "${mes},token=${user?.token}"
                        }
                        ToastUtil.showToast(this@BindVerifyPhoneActivity, mes)
                    }
                }
            })
        } else {
            // On success, the non-first-login path opens BindChangePhoneActivity and then finishes
            // this screen; on error, the server message is shown as a toast.
            OkHttpRequest.get("teldatro-privilege/gt/checkValCode", requestParams, object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val resObj = JSONObject(data)
                    val isError = resObj.optBoolean("isError")
                    if (!isError) {
                        if (!isFirstLogin) {
                            readyGo(BindChangePhoneActivity::class.java)
                        }
                        finish()
                    } else {
                        val mes = resObj.optString("message")
                        ToastUtil.showToast(this@BindVerifyPhoneActivity, mes)
                    }
                }
            })
        }
    }
}
