/*
 * Binds the current device as a trusted device after the user proves control of their phone number
 * by SMS code. Tapping the send-code button builds a 60-second countdown and starts a Geetest
 * captcha. Its listener fetches the first captcha stage from the register endpoint, then posts the
 * second-stage result with the phone number so the server sends the SMS. Captcha success starts
 * the countdown. Once a code is typed, the bind button posts device identity, phone and code. A
 * user with no phone on record is sent to a phone-binding screen instead, and an OK result from it
 * finishes this screen with OK.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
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
import com.dallalix.teldatro.databinding.ActivityBindingCredibleDeviceBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.model.obj.Gt3Result1
import com.teldatro.model.obj.Gt3Result2
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.XEditText

import java.util.Date
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * 绑定可信设备页面
 */

class BindingCredibleDevicesActivity : ToolbarActivity() {


    /**
     * Built fresh on each send-code tap but only started by the captcha success callback, so the
     * resend lock begins only after a code was actually requested.
     */
    private var countDownTimer: CountDownTimer? = null
    private var gt3GeetestUtils: GT3GeetestUtils? = null
    /**
     * Set to null after every second-stage request finishes, so initGT3 must recreate it before
     * the next captcha run.
     */
    private var gt3ConfigBean: GT3ConfigBean? = null
    private var mRequestSender: RequestSender? = null

    /**
     * Taken from the cached user in initViews and sent as the phone in both the SMS request and
     * the bind request.
     */
    private var phoneNum: String? = ""
    private val mobilePhone = ""
    private var mBinding: ActivityBindingCredibleDeviceBinding? = null
    /**
     * Sent as the national code with the SMS request; nothing on this screen changes it.
     */
    private var mCountryCode: String = "86"

    override fun provideViewBindingView(): View? {
        mBinding = ActivityBindingCredibleDeviceBinding.inflate(layoutInflater)
        return mBinding?.root
    }


    /**
     * Chooses which section to show from the cached user's phone, wires the code field to the bind
     * button's enabled state, and creates the captcha helper and request sender used later by the
     * send-code flow.
     */
    override fun initViews() {
        setTitle(getString(R.string.binding_device_title))

        val mobilePhone = cachedUser.mobilePhone

        phoneNum = cachedUser.mobilePhone

        // A blank phone shows only the phone-binding section; otherwise the masked number is shown
        // above the code entry.
        if (StringUtils.isBlank(mobilePhone)) {
            mBinding?.clBindingPhone?.visibility = View.VISIBLE
            mBinding?.clCheckPhone?.visibility = View.GONE
        } else {
            mBinding?.clBindingPhone?.visibility = View.GONE
            mBinding?.clCheckPhone?.visibility = View.VISIBLE

            try {
                // Masks characters 3 to 6, so 13812345678 is shown as 138****5678; a number
                // shorter than 7 characters makes replaceRange throw, and the catch shows it
                // unmasked.
                mBinding?.tvPhoneNum?.text = mobilePhone?.replaceRange(3, 7, "****")
            } catch (e: Exception) {
                mBinding?.tvPhoneNum?.text = mobilePhone
            }
        }

        // The bind button starts disabled and is enabled only while the code field holds non-blank
        // text, at full opacity versus 0.3 when disabled.
        mBinding?.tvBindingCredibleDevice?.isEnabled = false

        mBinding?.etValidation?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun afterTextChanged(s: Editable?) {
                if (!StringUtils.isBlank(s?.toString())) {
                    mBinding?.tvBindingCredibleDevice?.isEnabled = true
                    mBinding?.tvBindingCredibleDevice?.alpha= 1F
                } else {
                    mBinding?.tvBindingCredibleDevice?.isEnabled = false
                    mBinding?.tvBindingCredibleDevice?.alpha= 0.3F
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        mBinding?.tvSendValidation?.setOnClickListener {
            sendPhoneMsg()
        }

        mBinding?.tvBindingCredibleDevice?.setOnClickListener {
            bindingCredibleDevice()

            KeyboardUtils.hideSoftKeyBoard(this, mBinding?.etValidation)
        }

        gt3GeetestUtils = GT3GeetestUtils(this)
        gt3ConfigBean = GT3ConfigBean()
        mRequestSender = RequestSender.getInstance()

        mBinding?.tvBindingPhoneNum?.setOnClickListener {
            // Request code 202301 is matched in onActivityResult.
            readyGoForResult(BindChangePhoneActivity::class.java, 202301)
        }

    }

    override fun addEvents() {

    }

    /**
     * A successful phone binding ends this screen with RESULT_OK as well, passing the outcome back
     * to whoever opened it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 202301 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Checks the code again, disables the button to block repeat taps, then posts the device
     * serial, model, the fixed type Android, the phone and the typed code.
     */
    private fun bindingCredibleDevice() {
        if (StringUtils.isBlank(mBinding?.etValidation?.xEditTextContent)) {
            ToastUtil.showToast(this, getString(R.string.enter_verification_code))
            return
        }

        mBinding?.tvBindingCredibleDevice?.isEnabled = false

        val params = OkHttpRequestParams()
        params.addBodyParameter("serialNo", DeviceUtils.getDeviceIdNew())
        params.addBodyParameter("deviceName", DeviceUtils.getPhoneModel())
        params.addBodyParameter("deviceType", "Android")
        params.addBodyParameter("phone", phoneNum)
        params.addBodyParameter("valCode", mBinding?.etValidation?.xEditTextContent)

        OkHttpRequest.post(DataManager.LoginDevice.SET_CREDIBLE_DEVICES, params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)


                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    // The server marks failure with an isError flag inside a normal response.
                    // Success shows a dialog that cannot be cancelled, and its button sets
                    // RESULT_OK and closes the screen.
                    if (!isError) {
                        val refDialog = MaterialDialog(this@BindingCredibleDevicesActivity)
                        refDialog.setMessage(getString(R.string.device_binding_success))
                            .setCancelable(false)
                            .setNegativeButton(R.string.str_me_know) {
                                refDialog.dismiss()

                                setResult(RESULT_OK)
                                finish()
                            }
                        refDialog.show()
                    } else {
                        val message = jsonObject.optString("message")
                        ToastUtil.showToast(this@BindingCredibleDevicesActivity, message)
                    }

                }

                // Transport or server errors turn the bind button back on so the user can retry.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBinding?.tvBindingCredibleDevice?.isEnabled = true
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBinding?.tvBindingCredibleDevice?.isEnabled = true
                }
            }
        )

    }

    /**
     * 初始化验证码
     */
    private fun initGT3() {
        if (null == gt3ConfigBean) {
            gt3ConfigBean = GT3ConfigBean()
        }
        //设置验证模式
        gt3ConfigBean?.pattern = 1
        //设置点击灰色区域是否消失
        gt3ConfigBean?.isCanceledOnTouchOutside = false
        //设置语言
        var lang: String? = LanguageUtils.getSysLanguage(this).language
        gt3ConfigBean?.lang = lang
        //设置超时时间
        gt3ConfigBean?.timeout = 10000
        //设置webview加载超时时间
        gt3ConfigBean?.webviewTimeout = 10000
        //设置回调监听
        gt3ConfigBean?.listener = object : GT3Listener() {

            // Filled by onStatistics and read by onDialogResult, so the challenge sent to the
            // second-stage request is whichever statistics report arrived last, or empty if none
            // parsed.
            var challenge: String = ""

            override fun onDialogReady(duration: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onDialogReady-->" + duration)
            }

            /**
             * 验证码加载之前，API1返回的信息
             * @param code 状态码，为0时提示重新加载
             */
            override fun onReceiveCaptchaCode(code: Int) {
                Log.e("LoginActivity", "GT3BaseListener-->onReceiveCaptchaCode-->$code")
                // Code 0 means the first-stage data failed to load, so the user is told to retry.
                if (code == 0) {
                    ToastUtil.showToast(
                        this@BindingCredibleDevicesActivity,
                        this@BindingCredibleDevicesActivity.resources.getString(R.string.loading_retry_msg)
                    )
                }
            }

            /**
             * 二次验证结果回调
             * @param result
             */
            override fun onDialogResult(result: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onDialogResult-->$result")
                getApi2(result, challenge)
            }

            /**
             * 统计信息，从中取出challenge
             * @param result
             */
            override fun onStatistics(result: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onStatistics-->$result")
                val gt3Result1 = GsonUtils.fromJson(result, Gt3Result1::class.java)
                if (gt3Result1 != null) {
                    challenge = gt3Result1.challenge
                }
            }

            /**
             * 验证窗口关闭回调
             */
            override fun onClosed(num: Int) {
                Log.e("LoginActivity", "GT3BaseListener-->onClosed-->$num")
            }

            /**
             * 验证成功回调
             * @param result
             */
            override fun onSuccess(result: String) {
                // Starting the countdown here, instead of in sendPhoneMsg, locks the send button
                // only after the captcha passed.
                Log.e("LoginActivity", "GT3BaseListener-->onSuccess-->$result")
                if (null != countDownTimer) {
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
             * 点击按钮后请求API1
             */
            override fun onButtonClick() {
                // The captcha button triggers the first-stage request, which must finish before
                // getGeetest can show the challenge.
                getRequestApi1()
            }
        }

        gt3GeetestUtils?.init(gt3ConfigBean)

        gt3GeetestUtils?.startCustomFlow()
    }

    /**
     * Parses the second-stage captcha result into its challenge, validate and seccode fields and
     * posts them with the stored challenge, phone number and country code; the server sends the
     * SMS code when this passes.
     */
    private fun getApi2(result: String, challenge: String) {
        val randCode = DataUtils.getRandomChar("")
        val gt3Result2 = GsonUtils.fromJson(result, Gt3Result2::class.java)
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("challenge", challenge)
        params.addBodyParameter("secchallenge", gt3Result2.geetest_challenge)
        params.addBodyParameter("secvalidate", gt3Result2.geetest_validate)
        params.addBodyParameter("seccode", gt3Result2.geetest_seccode)

        params.addBodyParameter("phoneNumber", phoneNum)
        params.addBodyParameter("nationalCode", mCountryCode)
        // The same random value is sent as both pageCode and valCode.
        params.addBodyParameter("pageCode", randCode)
        params.addBodyParameter("valCode", randCode)
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")

        OkHttpRequest.post("teldatro-privilege/gt/sendValidateCode", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    val dataString = jsonObject.optString("data")

                    // Success shows a toast that names the phone number and closes the captcha
                    // with its success dialog.
                    if (!isError) {
                        CommonUtils.showToast(mContext, getString(R.string.find_pass_word_phone_infor,phoneNum))
                        gt3GeetestUtils?.showSuccessDialog()
                    } else {
                        // A send-limit error, found by either text in the data field, gets a fixed
                        // limit message; any other error shows the server's message. In both cases
                        // the captcha dialog is dismissed.
                        if ((dataString?.contains("SEND_MESSAGES_BEYOND_LIMIT") == true) || (dataString?.contains("\u9a8c\u8bc1\u7801\u8d85\u51fa\u540c\u6a21\u677f\u540c\u53f7\u7801\u5929\u53d1\u9001\u4e0a\u9650") == true)) {
                            CommonUtils.showToast(mContext, getString(R.string.verificate_code_limit))
                        } else {
                            val message = jsonObject.getString("message")
                            CommonUtils.showToast(mContext, message)
                        }

                        gt3GeetestUtils?.dismissGeetestDialog()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()

                    gt3GeetestUtils?.showFailedDialog()
                }

                // The config is dropped after each attempt, so the next send-code tap starts with
                // new settings.
                gt3ConfigBean = null

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                gt3GeetestUtils?.showFailedDialog()
                gt3ConfigBean = null
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                gt3GeetestUtils?.showFailedDialog()
                gt3ConfigBean = null
            }
        }
        )

    }

    /**
     * The t parameter is the current time in milliseconds.
     */
    private fun getRequestApi1() {
        val map = HashMap<String, String>()
        val t = Date().time
        map.put("t", t.toString())

        mRequestSender?.sendGetRequest(
            RequestSender.RequestData(
                "teldatro-privilege/gt/register",
                map,
                { response: JSONObject? ->
                    try {
                        val jsonObject = JSONObject(response.toString())
                        // new_captcha is set to true on the register response before it is given
                        // to the captcha helper as its first-stage data.
                        jsonObject.put("new_captcha", true)

                        gt3ConfigBean?.api1Json = jsonObject

                        gt3GeetestUtils?.getGeetest()
                    } catch (e: JSONException) {
                        gt3ConfigBean?.api1Json = null

                        gt3GeetestUtils?.getGeetest()
                        e.printStackTrace()
                    }
                }
            ) {
                gt3ConfigBean?.api1Json = null

                gt3GeetestUtils?.getGeetest()
            })
    }

    /**
     * 发送验证码
     */
    fun sendPhoneMsg() {
        // 60000 ms with 1000 ms ticks; each tick shows whole seconds by integer division, so 59400
        // ms left shows 59. onFinish restores the enabled button and its normal color and text.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding?.tvSendValidation?.isEnabled = false
                mBinding?.tvSendValidation?.setTextColor(ContextCompat.getColor(this@BindingCredibleDevicesActivity, R.color.color_B2B2B2))
                mBinding?.tvSendValidation?.text = getString(R.string.retrieve) + "(" + millisUntilFinished / 1000 + ")"
            }

            override fun onFinish() {
                mBinding?.tvSendValidation?.isEnabled = true
                mBinding?.tvSendValidation?.setTextColor(ContextCompat.getColor(this@BindingCredibleDevicesActivity, R.color.color_FF9900))
                mBinding?.tvSendValidation?.text = getString(R.string.get_verification_code)
            }
        }

        // The timer is only created here; it runs once onSuccess in the captcha listener starts
        // it.
        initGT3()
    }

    override fun onClick(v: View?) {

    }

    /**
     * Cancelling the timer stops later ticks from touching this screen's views after it is
     * destroyed, and the captcha helper is released with it.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (null != gt3GeetestUtils) {
            gt3GeetestUtils?.let {
                gt3GeetestUtils?.destory()
            }
        }

    }
}
