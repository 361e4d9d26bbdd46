/*
 * Lets a user choose a new password after an earlier screen has passed in the user name, phone,
 * country code and message code as intent extras, which initViews reads and displays. Two
 * text-change streams keep the trimmed password and confirmation in fields, enable the submit
 * button while both are non-blank, and redraw a three-bar strength meter from the first field.
 * Submit runs checkUserOrPhone, which applies the length and pattern rules picked by mPwdLevel,
 * requires both entries to match, then posts the values and shows either the result panel or the
 * server's message. Close calls BaseAppManager.clearToBottom and then readyGoThenKill with
 * LoginActivity.
 */
package com.dallalix.teldatro.ui.activity.pwd

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityResetpwdBinding
import com.dallalix.teldatro.ui.LoginActivity
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.manager.BaseAppManager
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PatternUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer

import org.json.JSONObject

class ResetPwdActivity : ToolbarActivity() {
    /**
     * The request values are filled from intent extras in initViews; the "86" default is
     * overwritten there by whatever INTENT_TAG_TYPE holds, and getStringExtra gives null when the
     * extra is absent.
     */
    private var mEmailStr: String? = null
    private var mPhoneStr: String? = null
    private var mCountryCode: String? = "86"
    private var mMsgCodeStr: String? = null
    /**
     * Trimmed text written by the text-change subscribers; RxTextView.textChanges emits the
     * current text on subscribe, so both are set once addEvents has run, before checkUserOrPhone
     * dereferences them with !!.
     */
    private var mPwdConfirmStr: String? = null
    private var mPwdStr: String? = null

    // 密码强度 0-6 1-8 2-强规则
    private var mPwdLevel: Int? = 2
    /**
     * Assigned in provideViewBindingView; every view access below goes through it with safe calls.
     */
    private var mBinding: ActivityResetpwdBinding? = null

    override fun provideViewBindingView(): View? {
        mBinding = ActivityResetpwdBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onClick(view: View) {
        if (view == mBinding?.btnSubmit) {
            // A click that CommonUtils.isFastRepeatClick(600) reports as a repeat is dropped, so a
            // quick double tap does not post the request twice.
            if (CommonUtils.isFastRepeatClick(600)) {
                return
            }
            CommonUtils.hideInputMethod(this, mBinding?.etInputPwd)
            checkUserOrPhone()
        } else if (view == mBinding?.tvClose) {
            BaseAppManager.getInstance()?.clearToBottom()
            readyGoThenKill(LoginActivity::class.java)
        }
    }

    /**
     * Only blankness is tested here; length and pattern rules wait for submit, so a 3-character
     * password enables the button and is then rejected by checkUserOrPhone.
     */
    private val isSubmitAble: Boolean
        get() = !StringUtils.isBlank(mPwdStr) && !StringUtils.isBlank(mPwdConfirmStr)

    public override fun addEvents() {
        mBinding?.btnSubmit?.setOnClickListener(this)
        mBinding?.tvClose?.setOnClickListener(this)
        // Each check box toggles its own field between plain text and masked characters,
        // independently of the other.
        mBinding?.cbResetPwd?.setOnCheckedChangeListener { compoundButton, isSelected ->
            if (isSelected) {
                mBinding?.etInputPwd?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding?.etInputPwd?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        mBinding?.cbConfirmPwd?.setOnCheckedChangeListener { compoundButton, isSelected ->
            if (isSelected) {
                mBinding?.etConfirmPwd?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding?.etConfirmPwd?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        mBinding?.etInputPwd?.let {
            // Fires once with the current text and then on every edit; each update recomputes the
            // submit state and redraws the strength meter.
            RxTextView.textChanges(it).subscribe(object : Consumer<CharSequence?> {
                override fun accept(charSequence: CharSequence?) {
                    if (charSequence != null) {
                        mPwdStr = charSequence.toString().trim()
                        mBinding?.btnSubmit?.isEnabled = isSubmitAble
                        mPwdStr?.let { showPwdLevel(it) }
                    }
                }
            })
        }
        mBinding?.etConfirmPwd?.let {
            RxTextView.textChanges(it).subscribe(object : Consumer<CharSequence?> {
                override fun accept(charSequence: CharSequence?) {
                    if (charSequence != null) {
                        mPwdConfirmStr = charSequence.toString().trim()
                        mBinding?.btnSubmit?.isEnabled = isSubmitAble
                    }
                }
            })
        }
    }

    /**
     * Maps the current entry onto three bars plus a label; for example "abc12" (5 characters)
     * reaches the last branch and greys every bar, while "abc123" (6) lights only the weak bar.
     */
    private fun showPwdLevel(pwd: String) {
        // The first matching tier wins. This one also needs at least 8 characters, so a short
        // password that passes the three pattern checks does not show as strong.
        if (pwd.length >= 8 && PatternUtils.isLetterDigit(pwd) && !PatternUtils.isRepeatingLetter(pwd) && !PatternUtils.isSuccessionLetter(pwd)) {
            mBinding?.ivLevelHigh?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF1111))
            mBinding?.ivLevelMid?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF9900))
            mBinding?.ivLevelWeak?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            mBinding?.tvLevel?.text = getString(R.string.pwd_level_strong)
            mBinding?.tvLevel?.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
        } else if (pwd.length >= 8 && PatternUtils.pwdMidLevel(pwd)) {
            mBinding?.ivLevelHigh?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelMid?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF9900))
            mBinding?.ivLevelWeak?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            mBinding?.tvLevel?.text = getString(R.string.pwd_level_stronger)
            mBinding?.tvLevel?.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
        } else if (pwd.length >= 6) {
            mBinding?.ivLevelHigh?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelMid?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelWeak?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            mBinding?.tvLevel?.text = getString(R.string.pwd_level_weak)
            mBinding?.tvLevel?.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        } else {
            mBinding?.ivLevelHigh?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelMid?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelWeak?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.tvLevel?.text = getString(R.string.pwd_level_title)
            mBinding?.tvLevel?.setTextColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    public override fun initViews() {
        // A single space keeps the toolbar title visually empty.
        title = " "
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white, 0.2f)
                .navigationBarDarkIcon(true)
                .init()
        mEmailStr = intent.getStringExtra("INTENT_USER_NAME")
        mPhoneStr = intent.getStringExtra("INTENT_PHONE")
        mCountryCode = intent.getStringExtra("INTENT_TAG_TYPE")
        mMsgCodeStr = intent.getStringExtra("INTENT_VALUE")
        mBinding?.tvUserCode?.text = mEmailStr
        // With country code "86" and phone "5550100" this shows "+86 5550100".
        mBinding?.tvPhone?.text = "+" + mCountryCode + " " + mPhoneStr
        // mPwdLevel is declared as 2 and not reassigned here, so the strong-rule tip is the one
        // shown.
        when (mPwdLevel) {
            0 -> {
                mBinding?.tvTip?.text = getString(R.string.modify_pwd_rule_low)
            }
            1 -> {
                mBinding?.tvTip?.text = getString(R.string.modify_pwd_rule_mid)
            }
            2 -> {
                mBinding?.tvTip?.text = getString(R.string.modify_pwd_rule)
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause so the analytics page time covers only the visible
        // period.
        MobclickAgent.onPageStart(TAG)
        try {
            mBinding?.etInputPwd?.requestFocus()
            // The 200 ms delay gives the field time to take focus before the keyboard is shown;
            // mHandler comes from the base activity.
            mHandler.postDelayed({
                if (mBinding?.etInputPwd != null)
                    CommonUtils.showInputMethod(this@ResetPwdActivity, mBinding?.etInputPwd)
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
        try {
            CommonUtils.hideInputMethod(this, mBinding?.etInputPwd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkUserOrPhone() {
        // Level 0 needs 6 characters and any other level 8; at level 2 a 7-character entry in
        // either field fails here and the toast string is formatted with 8.
        val pwdLen = if (mPwdLevel != null && mPwdLevel == 0) 6 else 8
        if (mPwdStr!!.length < pwdLen || mPwdConfirmStr!!.length < pwdLen) {
            ToastUtil.showTopToast(this, String.format(getString(R.string.password_length_of_at_least_8), pwdLen))
            return
        }
        // Level 1 adds the pwdMidLevel pattern on the first field only; the confirmation is
        // covered later by the equality check.
        if (mPwdLevel != null && mPwdLevel == 1 && !PatternUtils.pwdMidLevel(mPwdStr)) {
            ToastUtil.showTopToast(this, getString(R.string.modify_pwd_rule_mid))
            return
        }
        // At level 2 the checks run in order letter-digit, repeating, succession, so only the
        // first failing rule's message is shown.
        if (mPwdLevel != null && mPwdLevel == 2) {
            if (!PatternUtils.isLetterDigit(mPwdStr)) {
                ToastUtil.showTopToast(this, getString(R.string.password_invalid))
                return
            } else if (PatternUtils.isRepeatingLetter(mPwdStr)) {
                ToastUtil.showTopToast(this, getString(R.string.password_repeating))
                return
            } else if (PatternUtils.isSuccessionLetter(mPwdStr)) {
                ToastUtil.showTopToast(this, getString(R.string.password_succession))
                return
            }
        }
        // Runs after the rule checks, so when the first field breaks a rule that message appears
        // even if the two entries also differ.
        if (mPwdStr != mPwdConfirmStr) {
            ToastUtil.showTopToast(this, getString(R.string.password_not_consistent))
            return
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("userName", mEmailStr)
        params.addBodyParameter("phone", mPhoneStr)
        params.addBodyParameter("valCode", mMsgCodeStr)
        // The length, rule and match checks above ran on the trimmed mPwdStr, and this sends that
        // same trimmed value.
        params.addBodyParameter("newPwd", mPwdStr)
        // The body carries user name, phone, message code and the new password; on success the
        // response JSON's isError flag decides the outcome, and optBoolean reads a missing flag as
        // false, which counts as success.
        OkHttpRequest.post("teldatro-privilege/user/updatePassword", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val mainData = data
                if (!JSONObject(mainData).optBoolean("isError")) {
                    // The result panel is made visible in place; the screen stays open until the
                    // user taps close.
                    mBinding?.llResetResult?.visibility = View.VISIBLE
                } else {
                    // On failure the server's message text is shown as a top toast and the user
                    // stays on the form to retry.
                    val msg = JSONObject(mainData).optString("message")
                    ToastUtil.showTopToast(this@ResetPwdActivity, msg)
                }
            }
        })
    }

    companion object {
        /**
         * Used as the analytics page name in onResume and onPause.
         */
        @JvmField
        val TAG: String = "ResetPwdActivity"
    }
}
