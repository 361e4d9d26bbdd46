/*
 * Shows a verification-code entry screen for a phone number passed in by intent and returns the
 * typed code to the caller as the activity result. mBinding is filled in addContentView, and every
 * later view access goes through safe calls, so nothing is touched while it is null. initViews
 * reads the intent extras, fills the tip text, wires the code view and starts a 60-second resend
 * countdown. onDestroy cancels that countdown.
 */
package com.dallalix.teldatro.ui

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.dallalix.teldatro.R
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_base_setting.databinding.ActivityLoginMsgBinding
import com.teldatro.libworkgroup.event.RefreshEvent
import com.teldatro.ui.base.BaseActivity
import com.teldatro.widget.verification.VerificationCodeView
import org.greenrobot.eventbus.EventBus
import java.text.MessageFormat

class LoginMsgActivity : BaseActivity() {

    private var mBinding: ActivityLoginMsgBinding? = null
    /**
     * Display form of the phone number, formatted into the verification tip text.
     */
    private var mobileShow: String? = null
    private var mobilePhone: String? = null
    private var countryCode: String? = null

    /**
     * 加入倒计时
     */
    private var countDownTimer: CountDownTimer? = null

    override fun addContentView() {
        super.addContentView()
        mBinding = ActivityLoginMsgBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun addEvents() {
        mBinding?.ivBack?.setOnClickListener { finish() }
        mBinding?.tvSendAgain?.setOnClickListener {
            // Resend only posts a RefreshEvent with refresh set to true on the default EventBus;
            // the countdown keeps the button disabled while it runs.
            EventBus.getDefault().post(RefreshEvent().apply { setRefresh(true) })
        }
    }

    override fun initViews() {
        mobileShow = intent.getStringExtra("INTENT_CONTENT")
        mobilePhone = intent.getStringExtra("INTENT_PHONE")
        countryCode = intent.getStringExtra("INTENT_ID")
        mBinding?.tvValidation?.text = MessageFormat.format(getString(R.string.login_verification_code_tip), mobileShow)
        mBinding?.icvVerificationCode?.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener{
            override fun inputComplete() {
                val code = mBinding?.icvVerificationCode?.inputContent
                // The code is accepted only when it has more than five characters, so a 6-digit
                // entry passes and 5 digits do not; it goes back under INTENT_CONTENT with
                // RESULT_OK and the screen closes.
                if (!TextUtils.isEmpty(code) && code!!.length > 5) {
                    val intent = Intent()
                    intent.putExtra("INTENT_CONTENT", code)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            override fun deleteContent() {

            }
        })
        // Counts down 60 seconds in 1-second ticks. Each tick disables resend and shows the
        // seconds left, so 42000 ms left shows 42s. On finish, resend is enabled again with the
        // resend label.
        countDownTimer = object : CountDownTimer(60 * 1000, 1 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding?.tvSendAgain?.isEnabled = false
                mBinding?.tvSendAgain?.text = "${millisUntilFinished / 1000}s"
            }
            override fun onFinish() {
                mBinding?.tvSendAgain?.isEnabled = true
                mBinding?.tvSendAgain?.text = getString(R.string.chat_resend)
            }
        }
        countDownTimer?.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        // Cancelling here stops later ticks from updating views after the screen is destroyed.
        cancelTimer()
        super.onDestroy()
    }

    override fun onClick(v: View?) {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }


}
