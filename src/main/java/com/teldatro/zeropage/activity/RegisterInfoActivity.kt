/*
 * Collects a phone number and registers it with the server. The country label opens a picker, and
 * onActivityResult reads its result to update the dialling code and remember the pick for the next
 * opening. The register button stays dimmed and disabled until the phone field has non-blank text.
 * A tap then runs the number check for the chosen code, and only if that passes does goRegister
 * post the number. A successful reply closes the screen with result 203, error replies show as
 * toasts, and the send-code label runs its own 20 second countdown display.
 */
package com.teldatro.zeropage.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.text.Editable
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_zero_page.databinding.ActivityRegisterInfoBinding
import com.teldatro.model.ungroup.Country
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

class RegisterInfoActivity : ToolbarActivity() {

    lateinit var mBinding: ActivityRegisterInfoBinding
    /**
     * The last sort value returned by the picker, sent back to it with the position on the next
     * open. It is null until the first pick.
     */
    private var mCountrySort: String? = null
    private var mCountryPosition: Int? = 0
    /**
     * Dialling code without a plus sign, 86 until the picker returns. It is passed to the number
     * check but is not part of the register request body.
     */
    private var mCountryCode = "86"
    /**
     * Gate for the send-code label. While it is false, each tap builds and hands over a new
     * countdown.
     */
    private var isSendCd = false
    override fun addContentView() {
        super.addContentView()
        mBinding = ActivityRegisterInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .navigationBarDarkIcon(true)
            .init()
        mBinding.ivClose.setOnClickListener { finish() }
        mBinding.tvCountryCode.setOnClickListener {
            val bundle = Bundle()
            // The position is only skipped when a picker result arrived without data or extras,
            // which leaves it null.
            mCountryPosition?.let { position ->
                bundle.putInt("COUNTRY_POSITION", position)
            }
            bundle.putString("COUNTRY_SORT", mCountrySort)
            OvoRouter.build("/app/ChooseCountryActivity")
                .with(bundle)
                .navigation(this@RegisterInfoActivity, 0)
            overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
        }
        mBinding.tvSendCode.setOnClickListener {
            if (!isSendCd) {
                mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
                // 20 s countdown, ticking every second
                startCustomCountdown(object : CountDownTimer(20000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division floors the remaining time, so 19500 ms left shows 19.
                        mBinding.tvSendCode.text =
                            String.format(getString(R.string.send_count_down), millisUntilFinished / 1000)
                    }

                    // When the countdown ends, the original label and orange colour come back.
                    override fun onFinish() {
                        mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this@RegisterInfoActivity, R.color.color_FF9900))
                        mBinding.tvSendCode.text = getString(R.string.get_verification_code)
                    }
                })
            }
        }
        // Register starts dimmed and disabled. The phone watcher below turns it on and off again.
        mBinding.tvRegister.alpha = 0.3f
        mBinding.tvRegister.isEnabled = false
        mBinding.etPhone.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The non-blank test already implies a length above zero. Input made only of
                // spaces keeps the button dimmed.
                if (!StringUtils.isBlank(s.toString()) && s?.length!! > 0) {
                    mBinding.tvRegister.alpha = 1.0f
                    mBinding.tvRegister.isEnabled = true
                } else {
                    mBinding.tvRegister.alpha = 0.3f
                    mBinding.tvRegister.isEnabled = false
                }
            }

        })
        mBinding.tvRegister.setOnClickListener {
            // The text is checked again at click time, before the number check runs.
            if (StringUtils.isBlank(mBinding.etPhone.xEditTextContent)) {
                ToastUtil.showToast(this, getString(R.string.phone_number_not_correct))
                return@setOnClickListener
            }
            // The check answers through a callback. goRegister runs only when it reports the
            // number legal for mCountryCode; otherwise the same wrong-number toast is shown.
            AccountCheckUtil.isMobileNumNew(
                mCountryCode, mBinding.etPhone.xEditTextContent, object : AccountCheckUtil.ICheckMobilePhoneCallback {
                    override fun isMobileNum(isLegal: Boolean) {
                        if (isLegal) {
                            goRegister()
                        } else ToastUtil.showToast(this@RegisterInfoActivity, getString(R.string.phone_number_not_correct))
                    }
                })

        }
    }

    /**
     * Posts a JSON body holding only mobilePhone to the create-account endpoint and acts on the
     * reply as it arrives.
     */
    internal fun goRegister() {
        val httpRequest = OkHttpRequestParams()
        httpRequest.addHeader("Content-Type", "application/json")
        val jsonObject = JSONObject()
        jsonObject["mobilePhone"] = mBinding.etPhone.xEditTextContent
        httpRequest.applicationJson(jsonObject)
        OkHttpRequest.post(
            DataManager.ZeroPage.CREATE_ACCOUNT_INFO,
            httpRequest,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    // optBoolean gives false when isError is absent, so a body without that key
                    // counts as success. When it is an error, data carries the error code as a
                    // string.
                    val isError = org.json.JSONObject(data).optBoolean("isError")
                    val errorCode = org.json.JSONObject(data).optString("data")
                    if (!isError) {
                        // Result 203 tells the caller the registration succeeded. No extras are
                        // attached.
                        setResult(203)
                        finish()
                    } else {
                        // Only PHONE_REGISTERED shows a message. Any other error code leaves the
                        // screen open with nothing shown.
                        if (errorCode == "PHONE_REGISTERED") {
                            ToastUtil.showToast(
                                this@RegisterInfoActivity, getString(R.string.login_phone_hasbind)
                            )
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Errors reported by the HTTP layer show its message as a toast and keep the
                    // screen open for another try.
                    ToastUtil.showToast(this@RegisterInfoActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@RegisterInfoActivity, msg)
                }
            },
        )
    }

    override fun addEvents() {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onClick(v: View) {}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the country picker
        if (requestCode == 0 && resultCode == 1) {
            mCountrySort = data?.extras?.getString("COUNTRY_SORT")
            // Bundle.getInt gives 0 when the key is missing, so the position falls back to 0.
            mCountryPosition = data?.extras?.getInt("COUNTRY_POSITION")
            val countryInfo = data?.extras?.getSerializable("COUNTRY_INFO") as Country?
            mCountryCode = countryInfo?.nationalCode.toString()
            // The label shows the code with a plus, so a nationalCode of 44 shows "+44".
            mBinding.tvCountryCode.text = "+$mCountryCode"
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
