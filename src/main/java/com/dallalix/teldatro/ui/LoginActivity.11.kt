package com.dallalix.teldatro.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.dallalix.teldatro.widgets.MultipleCheckView
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.AppStatusChangeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.obj.Gt3Result1
import com.teldatro.model.obj.Gt3Result2
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.ToastUtil
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : BaseActivity(){

    private var mobilePhone: String? = null
    private var phoneNum: String? = null
    private var gt3ConfigBean: GT3ConfigBean? = null
    private var gt3GeetestUtils: GT3GeetestUtils? = null
    private var countDownTimer: CountDownTimer? = null
    var mBinding: ActivityLoginNewBinding? = null
    var mMultipleView: MultipleCheckView? = null
    private var mRequestSender: RequestSender? = null
    private var mCountryCode: String? = null
    private var mMultipleCheck = false
    var isPhoneLogin = false

    private fun initGT3() {
        // The bean and utils are created only while the bean is null. Every outcome of getApi2
        // clears it, so the next call builds both again.
        if (gt3ConfigBean == null) {
            gt3ConfigBean = GT3ConfigBean()
            gt3GeetestUtils = GT3GeetestUtils(this)
        }
        gt3ConfigBean?.pattern = 1 // 设置为弹窗样式
        gt3ConfigBean?.isCanceledOnTouchOutside = false // 设置点击灰色区域是否消失(可选参数)
        gt3ConfigBean?.lang = LanguageUtils.getSysLanguage(this).language // 设置二级验证语言

        gt3ConfigBean?.timeout = 10000

        gt3ConfigBean?.webviewTimeout = 10000

        gt3ConfigBean?.listener = object : GT3Listener() {

            // Holds the first-stage challenge taken from onStatistics. It is read in
            // onDialogResult, so it stays empty unless onStatistics has already set it. Each
            // initGT3 call builds a new listener, which starts it empty again.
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
                if (code == 0){
                    ToastUtil.showToast(this@LoginActivity,resources.getString(R.string.loading_retry_msg))
                }
            }

            /**
             * 二次验证的回调接口(核心回调接口)
             */
            override fun onDialogResult(result: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onDialogResult-->$result")
                // Sends the second-stage result together with the challenge captured earlier.
                getApi2(result,challenge)
            }

            /**
             * 统计接口的回调(可选)
             */
            override fun onStatistics(result: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onStatistics-->$result")
                val result1 = GsonUtils.fromJson(result,Gt3Result1::class.java)
                if (result1 != null) {
                    // Only a successfully parsed result replaces the challenge. A parse that
                    // yields null keeps the previous value.
                    challenge = result1.challenge
                }
            }

            /**
             * 验证框关闭结果回调
             */
            override fun onClosed(num: Int) {
                Log.e("LoginActivity", "GT3BaseListener-->onClosed-->$num")
                // Closing the dialog always resets login with false, whatever the close reason.
                loginReset(false)
            }

            /**
             * 验证成功回调
             */
            override fun onSuccess(result: String) {
                Log.e("LoginActivity", "GT3BaseListener-->onSuccess-->$result")

                // The countdown starts only if a timer has been created.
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
                // Clicks are intercepted so the app can fetch the api1 data itself before the
                // captcha runs.
                getRequestApi1()
            }
        }

        gt3GeetestUtils?.init(gt3ConfigBean)
        gt3GeetestUtils?.startCustomFlow()
    }


    private fun getApi2(result: String?,challenge: String) {
        // The same random value is sent as both pageCode and valCode.
        val pageCode = DataUtils.getRandomChar("")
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
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    // Login is reset with the error flag before the response is handled, so it
                    // runs on both the error and the success branch.
                    loginReset(isError)
                    val dataStr = jsonObject.optString("data")
                    if (isError) {
                        // A send limit can show up as the code or as the server's Chinese text.
                        // Either one gets the localized limit message, and any other error shows
                        // the server message.
                        if (dataStr.contains("SEND_MESSAGES_BEYOND_LIMIT") || dataStr.contains("验证码超出同模板同号码天发送上限")) {
                            CommonUtils.showToast(mContext, this@LoginActivity.getString(R.string.verificate_code_limit))
                        } else {
                            val message = jsonObject.optString("message")
                            CommonUtils.showToast(mContext, message)
                        }
                        gt3GeetestUtils?.dismissGeetestDialog()
                    } else {
                        // The toast names mobilePhone in multiple-check mode and phoneNum
                        // otherwise.
                        if (mMultipleCheck) {
                            CommonUtils.showToast(mContext, getString(R.string.find_pass_word_phone_infor, mobilePhone))
                        } else {
                            CommonUtils.showToast(mContext, getString(R.string.find_pass_word_phone_infor, phoneNum))
                        }
                        gt3GeetestUtils?.showSuccessDialog()
                        // Without phone login, the multiple-check view is shown inline. With phone
                        // login, the empty view is hidden and LoginMsgActivity is opened with
                        // mobilePhone.
                        if (!isPhoneLogin){
                            mMultipleView?.updateView(mContext,"CHECK_MSG",mobilePhone)
                            mBinding?.let {
                                it.flMultiple.visibility = View.VISIBLE
                            }
                        }else{
                            mBinding?.let {
                                it.flEmpty.visibility = View.GONE
                            }
                            val bundle = Bundle().apply {
                                putString("INTENT_CONTENT", mobilePhone)
                            }
                            readyGoForResult(LoginMsgActivity::class.java,10000,bundle)

                        }
                    }
                    // Clearing the bean forces initGT3 to rebuild the config and utils on the next
                    // attempt. Every branch below does the same.
                    gt3ConfigBean = null

                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtil.showToast( this@LoginActivity,e.message)
                    gt3GeetestUtils?.showFailedDialog()
                    gt3ConfigBean = null
                }

            }

            override fun onSuccessError(resultCode: String, errorMessage: String) {
                super.onSuccessError(resultCode, errorMessage)
                loginReset(true)
                CommonUtils.showToast(mContext, errorMessage)
                gt3GeetestUtils?.showFailedDialog()
                gt3ConfigBean = null
            }

            override fun onFailure(errorCode: Int, msg: String) {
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
        // The current epoch time in milliseconds, sent as a string so each register URL is
        // different.
        val t = Date().time.toString() + ""
        params["t"] = t
        mRequestSender?.sendGetRequest(RequestSender.RequestData("teldatro-privilege/gt/register",params = params ,success = { response ->
            try {
                val json = JSONObject(response.toString())
                // Flags the register response as the new captcha type before it is passed to the
                // SDK.
                json.put("new_captcha", true)
                gt3ConfigBean?.setApi1Json(json)
                gt3GeetestUtils?.getGeetest()
            } catch (e: JSONException) {
                // On a parse failure, null api1 data is passed and getGeetest is still called, so
                // the captcha flow continues instead of stalling.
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
            // Going to the background shows a warning toast. Returning to the foreground clears
            // the buried-point request id.
            if (!event.isForeground) {
                ToastUtil.showToast(this, getString(R.string.str_app_run_background))
            } else {
                WDZBuriedPointManager.getInstance().clearRequestId(this)
            }
        }
    }

    override fun onNetConnected(type: NetUtils.NetType) {
    }

    override fun onNetDisconnected() {
    }

    companion object {
    }
}
