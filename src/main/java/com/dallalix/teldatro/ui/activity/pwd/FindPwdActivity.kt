/*
 * Drives a password-recovery screen where the user enters a user name, a phone number and an SMS
 * code, and the Next button is enabled only while all three are non-blank. Tapping send checks the
 * phone number, starts a 60-second resend countdown and opens a GT3 captcha: its button click
 * fetches the register data, and the captcha result is posted with the phone number to the
 * send-code endpoint. Next posts the three values to the server and, on success, opens
 * ResetPwdActivity with them. The text watchers, the countdown and the network callbacks all share
 * the m*Str fields, isCutDown and mCountryCode.
 */
package com.dallalix.teldatro.ui.activity.pwd

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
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
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityFindpwdBinding
import com.dallalix.teldatro.ui.ChooseCountryActivity
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.obj.Gt3Result1
import com.teldatro.model.obj.Gt3Result2
import com.teldatro.model.ungroup.Country
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.umeng.analytics.MobclickAgent
import io.reactivex.functions.Consumer
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class FindPwdActivity : ToolbarActivity() {
    var mBinding: ActivityFindpwdBinding? = null
    /**
     * Dialling code sent with the SMS request and passed on to the reset screen; it is replaced by
     * the cached user's code or by the country picker's result.
     */
    private var mCountryCode: String? = "86" //国家区号
    private var mEmailStr: String? = null
    private var mPhoneStr: String? = null
    private var mMsgCodeStr: String? = null
    /**
     * Together with mCountryPosition, this is handed to ChooseCountryActivity so the picker opens
     * where it was last left, and both are overwritten from its result.
     */
    private var mCountrySort: String? = "Z"
    /**
     * True while the resend countdown runs, so the phone-text watcher does not re-enable the send
     * button mid-countdown.
     */
    var isCutDown = false
    private var mCountryPosition: Int? = 210
    private var countDownTimer: CountDownTimer? = null

    companion object {
        const val TAG = "FindPwdActivity"
    }

    override fun provideViewBindingView(): View? {
        mBinding = ActivityFindpwdBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_send_phone_msg -> {
                sendPhoneMsg()
            }
            // Opens the country picker with request code 0, which onActivityResult matches,
            // passing the last position and sort key if present.
            R.id.tv_country_code -> {
                val bundle: Bundle = Bundle()
                mCountryPosition?.let {
                    bundle.putInt("COUNTRY_POSITION", it)
                }
                bundle.putString("COUNTRY_SORT", mCountrySort)
                readyGoForResult(ChooseCountryActivity::class.java, 0, bundle)
                overridePendingTransition(
                    R.anim.in_bottom_to_top,
                    R.anim.out_bottom_to_top
                )
            }
            R.id.tv_search_manager -> {
                readyGo(SearchManagerActivity::class.java)
            }
        }
    }

    /**
     * Trimmed values are compared, so a phone field holding only "  " becomes "" and keeps Next
     * disabled.
     */
    private fun isNextAble(): Boolean {
        return !(StringUtils.isBlank(mEmailStr) || StringUtils.isBlank(mPhoneStr) || StringUtils.isBlank(
            mMsgCodeStr
        ))
    }

    override fun addEvents() {
        mBinding?.tvSendPhoneMsg?.setOnClickListener(this)
        mBinding?.tvCountryCode?.setOnClickListener(this)
        mBinding?.tvSearchManager?.setOnClickListener(this)

        // 监听输入事件
        mBinding?.etInputUserCode?.let {
            // Each watcher stores its trimmed text in a field and re-evaluates Next, so the button
            // state always reflects all three fields together.
            RxTextView.textChanges(it).subscribe { sequence ->
                sequence?.let {
                    mEmailStr = sequence.toString().trim { it <= ' ' }
                    mBinding?.btnNext?.setEnabled(isNextAble())
                }
            }
        }
        mBinding?.etInputPhone?.let {
            RxTextView.textChanges(it)
                .subscribe(object : Consumer<CharSequence?> {
                    override fun accept(t: CharSequence?) {
                        t?.let {
                            mPhoneStr = t.trim().toString()
                            mBinding?.btnNext?.setEnabled(isNextAble())
                            // While the countdown owns the send button, edits to the phone number
                            // leave its colour and state alone; onFinish restores it.
                            if (!isCutDown) {
                                if (!StringUtils.isBlank(mPhoneStr)) {
                                    mBinding?.tvSendPhoneMsg?.setTextColor(
                                        ContextCompat.getColor(
                                            this@FindPwdActivity,
                                            R.color.color_FF9900
                                        )
                                    )
                                    mBinding?.tvSendPhoneMsg?.setEnabled(true)
                                } else {
                                    mBinding?.tvSendPhoneMsg?.setTextColor(
                                        ContextCompat.getColor(
                                            this@FindPwdActivity,
                                            R.color.color_B2B2B2
                                        )
                                    )
                                    mBinding?.tvSendPhoneMsg?.setEnabled(false)
                                }
                            }
                        }
                    }

                });
        }
        mBinding?.etInputPhoneMsg?.let {
            RxTextView.textChanges(it)
                .subscribe(object : Consumer<CharSequence?> {
                    override fun accept(t: CharSequence?) {
                        t?.let {
                            mMsgCodeStr = t.toString().trim { it <= ' ' }
                            mBinding?.btnNext?.setEnabled(isNextAble())
                        }
                    }

                })
        }
    }

    override fun initViews() {
        title = " "
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white, 0.2f)
            .navigationBarDarkIcon(true)
            .init()
        onViewClicked()
        val dataManager: DataManager? = DataManager.getInstance()
        // The search-manager row stays visible only when a DataManager exists and reports
        // isFormServer.
        if (dataManager == null || !dataManager.isFormServer) {
            mBinding?.llSearchManager?.setVisibility(View.GONE)
        }

        //生成随机字符
        picCode = DataUtils.getRandomChar("")
        // Values from the cached user are prefilled and locked, so the user cannot recover a
        // different account; setting the text also fires the watchers, which fills the m*Str
        // fields.
        if (!StringUtils.isBlank(cachedUser.userName)) {
            mBinding?.etInputUserCode?.setText(cachedUser.userName)
            mBinding?.etInputUserCode?.setEnabled(false)
        }
        if (!StringUtils.isBlank(cachedUser.mobilePhone)) {
            mBinding?.etInputPhone?.setText(cachedUser.mobilePhone)
            mBinding?.etInputPhone?.setEnabled(false)
        }
        if (!StringUtils.isBlank(cachedUser.nationalCode)) {
            mBinding?.tvCountryCode?.setText(cachedUser.nationalCode)
            mBinding?.tvCountryCode?.setEnabled(false)
            // Keeps the request value in step with the locked country-code label.
            mCountryCode = cachedUser.nationalCode
        }
    }

    override fun onResume() {
        super.onResume()
        //友盟统计相关
        MobclickAgent.onPageStart(TAG)
        try {
            mBinding?.etInputUserCode?.requestFocus()
            // The keyboard is shown after a 200 ms delay on mHandler, giving the focused field
            // time to attach before the input method is asked for.
            mHandler.postDelayed({
                if (mBinding?.etInputUserCode != null) {
                    CommonUtils.showInputMethod(this, mBinding?.etInputUserCode)
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        //友盟统计相关
        MobclickAgent.onPageEnd(TAG)
        try {
            CommonUtils.hideInputMethod(this, mBinding?.etInputUserCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Stops the countdown so no further ticks touch this screen's views after it is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Posts user name, phone and SMS code together; the server checks them as one set before a
     * reset is allowed.
     */
    private fun checkUserOrPhone() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userName", mEmailStr)
        params.addBodyParameter("phoneNum", mPhoneStr)
        params.addBodyParameter("valCode", mMsgCodeStr)
        OkHttpRequest.post("teldatro-privilege/gt/checkUserNameAndValCode", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // optBoolean yields false when "isError" is missing, so a response without
                    // that key is treated as success.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val datas: String = JSONObject(data).optString("data")
                        // optInt gives 0 if the field is absent, and that value is forwarded to
                        // the reset screen unchanged.
                        val passwordLevel: Int = JSONObject(datas).optInt("passwordLevel")
                        val bundle: Bundle = Bundle()
                        bundle.putString("INTENT_USER_NAME", mEmailStr)
                        bundle.putString("INTENT_PHONE", mPhoneStr)
                        // The dialling code travels under the INTENT_TAG_TYPE key.
                        bundle.putString("INTENT_TAG_TYPE", mCountryCode)
                        bundle.putString("INTENT_VALUE", mMsgCodeStr)
                        bundle.putInt("USER_PASSWORD_LEVEL", passwordLevel)
                        readyGo(ResetPwdActivity::class.java, bundle)
                    } else {
                        val message: String = JSONObject(data).optString("message")
                        ToastUtil.showToast(this@FindPwdActivity, message)
                    }
                }
            })
    }

    private var picCode: String? = null

    private fun onViewClicked() {
        mBinding?.btnNext?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Taps within 600 ms of the previous one are dropped, so one press cannot send
                // duplicate check requests.
                if (CommonUtils.isFastRepeatClick(600))
                    return
                CommonUtils.hideInputMethod(this@FindPwdActivity, mBinding?.etInputUserCode)
                checkUserOrPhone()
            }
        })
    }

    private fun sendPhoneMsg() {
        val mobPhone = mCountryCode
        // The number is read straight from the field, untrimmed, for the format check, while the
        // send-code request later uses the trimmed mPhoneStr.
        val phoneNum: String? = mBinding?.etInputPhone?.getText().toString()
        AccountCheckUtil.isMobileNumNew(mobPhone, phoneNum!!, object :
            AccountCheckUtil.ICheckMobilePhoneCallback {
            override fun isMobileNum(isLegal: Boolean) {
                if (isLegal) {
                    // The countdown starts as soon as the number passes the format check, before
                    // the captcha flow has run.
                    countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            //倒计时每秒回调
                            if (mBinding?.tvSendPhoneMsg != null) {
                                mBinding?.tvSendPhoneMsg?.setEnabled(false)
                                isCutDown = true
                                mBinding?.tvSendPhoneMsg?.setTextColor(
                                    ContextCompat.getColor(
                                        this@FindPwdActivity,
                                        R.color.color_B2B2B2
                                    )
                                )
                                // Integer division truncates, so 59 400 ms remaining shows as 59.
                                val Millis = millisUntilFinished / 1000
                                mBinding?.tvSendPhoneMsg?.setText(Millis.toString() + "s后重试")
                            }
                        }

                        override fun onFinish() {
                            //当60s倒计时执行完毕后自动回调
                            if (mBinding?.tvSendPhoneMsg != null) {
                                mBinding?.tvSendPhoneMsg?.setEnabled(true)
                                isCutDown = false
                                mBinding?.tvSendPhoneMsg?.setTextColor(
                                    ContextCompat.getColor(
                                        this@FindPwdActivity,
                                        R.color.color_FF9900
                                    )
                                )
                                mBinding?.tvSendPhoneMsg?.setText(getString(R.string.send_verification_code_again))
                            }
                        }
                    }.start()
                    // A new captcha manager and config are built on every successful send tap.
                    initGT3()
                } else {
                    ToastUtil.showToast(
                        this@FindPwdActivity,
                        getString(R.string.enter_correct_phone_number)
                    )
                }
            }
        })

    }


    private var gt3GeetestUtils: GT3GeetestUtils? = null
    private var gt3ConfigBean: GT3ConfigBean? = null

    /**
     * With startCustomFlow the SDK waits for its button; onButtonClick then loads register data
     * via getRequestApi1, and the dialog's result reaches getApi2 together with the challenge
     * captured in onStatistics.
     */
    private fun initGT3() {
        // 创建验证管理器
        gt3GeetestUtils = GT3GeetestUtils(this)
        //配置bean文件
        gt3ConfigBean = GT3ConfigBean().apply {
            //设置验证模式
            this.setPattern(1)
            //设置点击灰色区域是否消失
            this.setCanceledOnTouchOutside(false)
            // The captcha's language follows the system language rather than any in-app choice.
            this.setLang(LanguageUtils.getSysLanguage(this@FindPwdActivity).language)
            // Both the request timeout and the web view timeout are 10 000 ms.
            this.setTimeout(10000)
            this.setWebviewTimeout(10000)

            //设置gt3监听
            this.setListener(object : GT3Listener() {
                // Filled by onStatistics; if the result arrives before any statistics, getApi2
                // receives the empty string.
                var challenge: String = ""
                /**
                 * 弹窗初始化结束后会执行
                 */
                override fun onDialogReady(duration: String) {
                    Log.e(TAG, "GT3BaseListener-->onDialogReady-->$duration")
                }

                /**
                 * 验证结果回调
                 * result String 类型的json数据，交给api2请求发送验证码
                 */
                override fun onDialogResult(result: String) {
                    Log.e(TAG, "GT3BaseListener-->onDialogResult-->$result")
                    // Forwards the dialog's JSON along with the stored challenge so the server can
                    // verify both before sending the SMS.
                    getApi2(result,challenge)
                }

                /**
                 * 统计信息，从中取出challenge
                 */
                override fun onStatistics(result: String) {
                    Log.e(TAG, "GT3BaseListener-->onStatistics-->$result")
                    // The statistics JSON is parsed only to pull out the challenge; a null parse
                    // leaves the previous value in place.
                    val gt3Result1 = GsonUtils.fromJson(result, Gt3Result1::class.java)
                    gt3Result1?.let {
                        challenge = gt3Result1.challenge
                    }
                }

                /**
                 * 验证码被关闭
                 */
                override fun onClosed(num: Int) {
                    Log.e(TAG, "GT3BaseListener-->onClosed-->$num")
                }

                /**
                 * 成功回调
                 */
                override fun onSuccess(result: String) {
                    Log.e(TAG, "GT3BaseListener-->onSuccess-->$result")
                }

                /**
                 * 验证过程错误
                 */
                override fun onFailed(errorBean: GT3ErrorBean) {
                    Log.e(TAG, "GT3BaseListener-->onFailed-->$errorBean")
                }

                /**
                 * 点击按钮后请求api1
                 */
                override fun onButtonClick() {
                    getRequestApi1()
                }

                override fun onReceiveCaptchaCode(code: Int) {

                }
            })
        }
        gt3GeetestUtils?.init(gt3ConfigBean)
        gt3GeetestUtils?.startCustomFlow()
    }

    private fun getApi2(result: String,challenge:String) {
        // The three geetest_* fields of the dialog result are sent as secchallenge, secvalidate
        // and seccode.
        val gt3Result2 = GsonUtils.fromJson(result, Gt3Result2::class.java)
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("challenge", challenge)
        params.addBodyParameter("secchallenge", gt3Result2.geetest_challenge)
        params.addBodyParameter("secvalidate", gt3Result2.geetest_validate)
        params.addBodyParameter("seccode", gt3Result2.geetest_seccode)
        params.addBodyParameter("phoneNumber", mPhoneStr)
        params.addBodyParameter("pageCode", picCode)
        params.addBodyParameter("valCode", picCode)
        params.addBodyParameter("nationalCode", mCountryCode)
        // The body is sent form-encoded, matching the body parameters added above.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.post(
            "teldatro-privilege/gt/sendValidateCode",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val jsonObject = JSONObject(data)
                        // getBoolean throws JSONException when the key is missing or not boolean,
                        // which the catch below turns into the failed dialog.
                        val isError = jsonObject.getBoolean("isError")
                        if (isError) {
                            //验证码为错误验证码时 ,调用failed
                            val message = jsonObject.getString("message")
                            CommonUtils.showToast(mContext, message)
                            // Each error path ends in showFailedDialog, so the captcha dialog is
                            // never left waiting for an answer.
                            gt3GeetestUtils?.showFailedDialog()
                        } else {
                            CommonUtils.showToast(
                                mContext,
                                getString(
                                    R.string.find_pass_word_phone_infor,
                                    mPhoneStr,
                                )
                            )
                            //显示成功弹窗
                            gt3GeetestUtils?.showSuccessDialog()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        //异常时显示失败弹窗
                        gt3GeetestUtils?.showFailedDialog()
                    }
                }

                // Server-reported errors and transport failures close the captcha with a failed
                // dialog as well.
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
     * 向开发者自身的服务器api1请求数据
     */
    private fun getRequestApi1() {
        val params = OkHttpRequestParams(this)
        // The current epoch milliseconds give each register request a distinct query value.
        params.addBodyParameter("t", Date().getTime())
        OkHttpRequest.get(
            "teldatro-privilege/gt/register",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val jsonObject = JSONObject(data)
                        // Marks the register data with new_captcha = true before the SDK reads it
                        // through setApi1Json.
                        jsonObject.put("new_captcha", true)
                        gt3ConfigBean?.setApi1Json(jsonObject)
                        //继续执行验证
                        gt3GeetestUtils?.getGeetest()
                    } catch (e: JSONException) {
                        //解析json不成功时把gt3ConfigBean的api1json设置为null
                        gt3ConfigBean?.setApi1Json(null)
                        // Even when parsing fails, the SDK is told to continue with null register
                        // data instead of stalling the dialog.
                        gt3GeetestUtils?.getGeetest()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A network failure takes the same null path, so getGeetest runs whatever the
                    // register request's outcome.
                    gt3ConfigBean?.setApi1Json(null)
                    gt3GeetestUtils?.getGeetest()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the country picker opened from onClick, and result code 1 means a
        // country was chosen.
        if (requestCode == 0) {    // 选择国家反馈
            if (resultCode == 1) {
                mCountrySort = data?.getStringExtra("COUNTRY_SORT")
                // If the extra is absent, the remembered position falls back to 0.
                mCountryPosition = data?.getIntExtra("COUNTRY_POSITION", 0)
                data?.getSerializableExtra("COUNTRY_INFO")?.let {
                    val country: Country = it as Country
                    mCountryCode = country.nationalCode
                    // The label shows the nation name and the code, for example a name followed by
                    // " +86", while only the code is stored for requests.
                    mBinding?.tvCountryCode?.text = (country.nation + " +" + country.nationalCode)
                }
            }
        }
    }
}
