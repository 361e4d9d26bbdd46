/*
 * Runs a screen where the user sets a first password or changes the existing one, then posts the
 * new one to the server. Each of the three password fields trims its text into a field on every
 * edit and re-checks whether the submit button may be enabled. The new-password field also
 * refreshes a strength indicator. A throttled submit click runs checks in a fixed order, and
 * `onSubmit` sends the request only if all of them pass. On a successful reply the screen posts an
 * `ExitEvent` on the EventBus and finishes.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.jakewharton.rxbinding2.view.RxView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityModifyPwdBinding
import com.dallalix.teldatro.ui.activity.pwd.FindPwdActivity
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PatternUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.socks.library.KLog
import com.umeng.analytics.MobclickAgent
import com.lorletia.business.data.modle.ExitEvent
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * @discription 修改密码
 */
class ModifyPwdActivity : ToolbarActivity() {

    /**
     * Stays null until `provideViewBindingView` inflates it; every later access goes through `?.`
     * or `!!` on this field.
     */
    private var mBinding: ActivityModifyPwdBinding? = null
    /**
     * The old, new and repeated password hold the trimmed field text. Each is null until its
     * field's `afterTextChanged` first runs.
     */
    private var mOldPwdStr  : String?=null
    private var mNewPwdStr  : String?=null
    private var mRetryPwdStr: String?=null
    /**
     * Set in `initViews` from the cached user's `hasSetPasswd == 0`. It decides whether the
     * old-password row is shown, sent and required by `checkBtnEnabled`.
     */
    private var isIgnoreOldPwd:Boolean = false//初次设置密码，忽略原密码
    /**
     * This one value drives three things: the minimum length used on submit, which strength rules
     * apply, and the tip text chosen in `initViews`. With the value 2, the minimum is 8 and all
     * three `PatternUtils` checks must pass.
     */
    private var pwdLevel = 2   //密码强度等级, 0: 至少6位; 1: 至少8位且满足中等强度; 2: 至少8位且满足高强度
    override fun provideViewBindingView(): View {
        mBinding = ActivityModifyPwdBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    /**
     * Only views given `this` as their listener reach this method. The three eye icons are always
     * registered, and the forget-password link only when the user has a mobile number.
     */
    override fun onClick(v: View) {
        if (mBinding?.oldPwdEyeImg == v || mBinding?.newPwdEyeImg == v || mBinding?.retryPwdEyeImg == v) {
            pwdVisible(v.id)
        } else if(mBinding?.tvForgetPwd == v){
            //忘记密码
            readyGo(FindPwdActivity::class.java, Bundle())
        }
    }

    override fun addEvents() {
        mBinding?.modifyBtnSubmit?.let {
            // `throttleFirst` lets the first tap through and drops further taps for the next 1100
            // ms, so a fast double tap cannot start two requests.
            RxView.clicks(it).throttleFirst(1100, TimeUnit.MILLISECONDS).subscribe{
                // Hides the keyboard before any toast so the message is not covered.
                if (mBinding?.modifyOldPwd != null)CommonUtils.hideInputMethod(this, mBinding?.modifyOldPwd?.xEditText)

                // The checks run in this order and stop at the first failure, so the user only
                // ever sees one message per tap.
                if (PatternUtils.isContainChinese(mNewPwdStr)) {
                    ToastUtil.showCenterToast(this, getString(R.string.password_can_not_has_chinese))
                    return@subscribe
                }
                // This compares the repeated password with the old one. On the first-password path
                // `mOldPwdStr` stays null, so the check never matches there. Example: an old
                // password of "abc12345" and a repeat of "abc12345" stop here with the
                // same-password message.
                if (mRetryPwdStr.equals(mOldPwdStr)) {
                    ToastUtil.showCenterToast(this, getString(R.string.password_can_not_same))
                    return@subscribe
                }
                // The repeat must equal the new password exactly. Because both were trimmed, a
                // trailing space typed in only one field does not cause a mismatch.
                if (!mRetryPwdStr.equals(mNewPwdStr)) {
                    ToastUtil.showCenterToast(this, getString(R.string.password_not_consistent))
                    return@subscribe
                }

                // The minimum is 6 for level 0 and 8 otherwise. With `pwdLevel` 2, a 7-character
                // password fails here, and the message is formatted with 8 in place of its
                // placeholder.
                val pwdMinLength = if (pwdLevel == 0) 6 else 8
                if (mRetryPwdStr?.length!! < pwdMinLength || mNewPwdStr?.length!! < pwdMinLength ) {
                    val msg: String = String.format(getString(R.string.password_length_of_at_least_8), pwdMinLength)
                    ToastUtil.showCenterToast(this,msg)
                    return@subscribe
                }

                // Only levels 1 and 2 add rules. Level 0 relies on the length check alone.
                when (pwdLevel) {
                    1 -> { //判断密码强度
                        if (!PatternUtils.pwdMidLevel(mNewPwdStr)) {
                            ToastUtil.showCenterToast(this, getString(R.string.modify_pwd_rule_mid))
                            return@subscribe
                        }
                    }
                    // The strong level requires `isLetterDigit` to pass and both the repeating and
                    // the succession checks to fail, each with its own message. These are the same
                    // three tests `showPwdLevel` uses for its top grade.
                    2 ->{//判断密码强度
                        if(!PatternUtils.isLetterDigit(mNewPwdStr)){
                            ToastUtil.showCenterToast(this, getString(R.string.password_invalid))
                            return@subscribe
                        }
                        if(PatternUtils.isRepeatingLetter(mNewPwdStr)){
                            ToastUtil.showCenterToast(this, getString(R.string.password_repeating))
                            return@subscribe
                        }
                        if(PatternUtils.isSuccessionLetter(mNewPwdStr)){
                            ToastUtil.showCenterToast(this, getString(R.string.password_succession))
                            return@subscribe
                        }
                    }
                    else -> {}
                }

                // Reached only when every check passed.
                onSubmit()
            }
        }

        mBinding?.modifyNewPwd?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs after each edit of the new-password field. It stores the trimmed text, updates
            // the strength bars, then re-evaluates the button.
            override fun afterTextChanged(s: Editable) {
                val pattern = s.toString()
                val length = pattern.length
                var startIndex = 0
                var endIndex = length - 1
                var startFound = false

                // 去掉首尾空白字符
                while (startIndex <= endIndex) {
                    val currentChar = if (!startFound) pattern[startIndex] else pattern[endIndex]
                    if (!startFound) {
                        if (currentChar.code <= 32) startIndex++ else startFound = true
                    } else {
                        if (currentChar.code <= 32) endIndex-- else break
                    }
                }
                mNewPwdStr = pattern.substring(startIndex, endIndex + 1)
                mNewPwdStr?.let { showPwdLevel(it) }
                checkBtnEnabled()
            }
        })
        mBinding?.modifyNewRetryPwd?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Same trim as the new-password field. The result feeds only the match check and the
            // button state, not the strength bars.
            override fun afterTextChanged(s: Editable) {
                val pattern = s.toString()
                val length = pattern.length
                var startIndex = 0
                var endIndex = length - 1
                var startFound = false

                // 去掉首尾空白字符
                while (startIndex <= endIndex) {
                    val currentChar = if (!startFound) pattern[startIndex] else pattern[endIndex]
                    if (!startFound) {
                        if (currentChar.code <= 32) startIndex++ else startFound = true
                    } else {
                        if (currentChar.code <= 32) endIndex-- else break
                    }
                }
                mRetryPwdStr = pattern.substring(startIndex, endIndex + 1)
                checkBtnEnabled()
            }
        })
        mBinding?.modifyOldPwd?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Same trim again, applied to the old password.
            override fun afterTextChanged(s: Editable) {
                val pattern = s.toString()
                val length = pattern.length
                var startIndex = 0
                var endIndex = length - 1
                var startFound = false

                // 去掉首尾空白字符
                while (startIndex <= endIndex) {
                    val currentChar = if (!startFound) pattern[startIndex] else pattern[endIndex]
                    if (!startFound) {
                        if (currentChar.code <= 32) startIndex++ else startFound = true
                    } else {
                        if (currentChar.code <= 32) endIndex-- else break
                    }
                }
                mOldPwdStr = pattern.substring(startIndex, endIndex + 1)
                checkBtnEnabled()
            }
        })
    }

    /**
     * Grades are tested from strongest to weakest and the first match wins. The top grade has no
     * length test of its own, the middle one needs at least 8 characters plus `pwdMidLevel`, and
     * the weak one needs at least 6. Each branch sets all three bars and the label, so no colour
     * is left over from the previous grade. Example: a 4-character input that fails the top-grade
     * checks falls through to the last branch, which resets every bar and shows the neutral title.
     */
    private fun showPwdLevel(mPwdStr: String) {
        if (
            PatternUtils.isLetterDigit(mPwdStr) &&
            !PatternUtils.isRepeatingLetter(mPwdStr) &&
            !PatternUtils.isSuccessionLetter(mPwdStr)
        ) {
            mBinding?.ivLevelHigh?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF1111))
            mBinding?.ivLevelMid?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF9900))
            mBinding?.ivLevelWeak?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            mBinding?.tvLevel?.text = getString(R.string.pwd_level_strong)
            mBinding?.tvLevel?.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
        } else if (mPwdStr.length >= 8 && PatternUtils.pwdMidLevel(mPwdStr)) {
            mBinding?.ivLevelHigh?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelMid?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF9900))
            mBinding?.ivLevelWeak?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            mBinding?.tvLevel?.text = getString(R.string.pwd_level_stronger)
            mBinding?.tvLevel?.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
        } else if (mPwdStr.length >= 6) {
            mBinding?.ivLevelHigh?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelMid?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelWeak?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            mBinding?.tvLevel?.text = getString(R.string.pwd_level_weak)
            mBinding?.tvLevel?.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }else{
            mBinding?.ivLevelHigh?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelMid?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.ivLevelWeak?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
            mBinding?.tvLevel?.text = getString(R.string.pwd_level_title)
            mBinding?.tvLevel?.setTextColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
        }

    }

    /**
     * Builds the account line from the cached user's name. It then chooses between set-password
     * mode and change-password mode, and fills the rule tip from `pwdLevel`.
     */
    override fun initViews() {
        val accountInfo = String.format("%s%s", getString(R.string.user_account), getCachedUser().userName)
        mBinding?.tvAccount?.text = accountInfo
        isIgnoreOldPwd = getCachedUser().hasSetPasswd == 0

        // In set-password mode the old-password row and the forget link are hidden, so neither
        // `mOldPwdStr` nor the link is used.
        if (isIgnoreOldPwd) {
            mBinding?.llOldPwd?.visibility = View.GONE
            mBinding?.tvForgetPwd?.visibility = View.GONE
            setTitle(R.string.set_pwd)
        } else {
            setTitle(R.string.title_modify_pwd)
        }

        when (pwdLevel) {
            0 -> mBinding?.tvTip?.text = getString(R.string.modify_pwd_rule_low)
            1 -> mBinding?.tvTip?.text = getString(R.string.modify_pwd_rule_mid)
            2 -> mBinding?.tvTip?.text = getString(R.string.modify_pwd_rule)
            else -> {}
        }

        // Without a mobile number, the link is greyed and its text replaced, and no click listener
        // is attached. Tapping it therefore never reaches `onClick`.
        if (StringUtils.isBlank(getCachedUser().mobilePhone)) {
            mBinding?.tvForgetPwd?.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            mBinding?.tvForgetPwd?.text = getString(R.string.forget_password_tip)
        } else {
            mBinding?.tvForgetPwd?.setOnClickListener(this)
        }

        mBinding?.oldPwdEyeImg?.setOnClickListener(this)
        mBinding?.newPwdEyeImg?.setOnClickListener(this)
        mBinding?.retryPwdEyeImg?.setOnClickListener(this)
        // The button starts disabled. Only `checkBtnEnabled` turns it on, after the required
        // fields hold non-empty text.
        mBinding?.modifyBtnSubmit?.isEnabled = false

    }

    /**
     * Starts page tracking for analytics. In change-password mode it also focuses the old-password
     * field and opens the keyboard 200 ms later through `mHandler`.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
        if (!isIgnoreOldPwd) {
            mBinding?.modifyOldPwd?.xEditText?.requestFocus()
            mHandler.postDelayed({
                CommonUtils.showInputMethod(this, mBinding?.modifyOldPwd?.xEditText)
            }, 200)
        }
    }

    /**
     * Ends page tracking and hides the keyboard from the old-password field whenever that field's
     * view exists.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
        if (mBinding?.modifyOldPwd != null)CommonUtils.hideInputMethod(this,mBinding?.modifyOldPwd?.xEditText)

    }

    /**
     * Each eye icon's `isSelected` flag records whether its field currently shows plain text. A
     * tap flips the flag, swaps the icon and toggles the field's visibility. It then sets the
     * selection to the length of the trimmed stored value, but only when that value is non-null.
     */
    private fun pwdVisible(id: Int) {
        when (id) {
            R.id.new_pwd_eye_img -> {
                if (mBinding?.newPwdEyeImg?.isSelected == true){
                    mBinding?.newPwdEyeImg?.isSelected = false
                    mBinding?.newPwdEyeImg?.setImageDrawable(resources.getDrawable(R.drawable.ico_eye_close))
                    mBinding?.modifyNewPwd?.setXEditPwdIsVisible(false)
                }else{
                    mBinding?.newPwdEyeImg?.isSelected = true
                    mBinding?.newPwdEyeImg?.setImageDrawable(resources.getDrawable(R.drawable.ico_eye_open))
                    mBinding?.modifyNewPwd?.setXEditPwdIsVisible(true)
                }
                mNewPwdStr?.let { mBinding?.modifyNewPwd?.setXEditTextSelection(it.length) }

            }

            R.id.old_pwd_eye_img -> {
                if (mBinding?.oldPwdEyeImg?.isSelected == true){
                    mBinding?.oldPwdEyeImg?.isSelected = false
                    mBinding?.oldPwdEyeImg?.setImageDrawable(resources.getDrawable(R.drawable.ico_eye_close))
                    mBinding?.modifyOldPwd?.setXEditPwdIsVisible(false)
                }else{
                    mBinding?.oldPwdEyeImg?.isSelected = true
                    mBinding?.oldPwdEyeImg?.setImageDrawable(resources.getDrawable(R.drawable.ico_eye_open))
                    mBinding?.modifyOldPwd?.setXEditPwdIsVisible(true)
                }
                mOldPwdStr?.let { mBinding?.modifyOldPwd?.setXEditTextSelection(it.length) }
            }

            R.id.retry_pwd_eye_img -> {
                if (mBinding?.retryPwdEyeImg?.isSelected == true){
                    mBinding?.retryPwdEyeImg?.isSelected = false
                    mBinding?.retryPwdEyeImg?.setImageDrawable(resources.getDrawable(R.drawable.ico_eye_close))
                    mBinding?.modifyNewRetryPwd?.setXEditPwdIsVisible(false)
                }else{
                    mBinding?.retryPwdEyeImg?.isSelected = true
                    mBinding?.retryPwdEyeImg?.setImageDrawable(resources.getDrawable(R.drawable.ico_eye_open))
                    mBinding?.modifyNewRetryPwd?.setXEditPwdIsVisible(true)
                }
                mRetryPwdStr?.let { mBinding?.modifyNewRetryPwd?.setXEditTextSelection(it.length) }
            }
        }
    }

    /**
     * Emptiness is tested on the trimmed values, so whitespace-only input keeps the button
     * disabled. The old password is required only when it is shown. The background drawable is
     * swapped together with `isEnabled` so the look matches the state.
     */
    private fun checkBtnEnabled() {

        if (isIgnoreOldPwd) {
            if (!TextUtils.isEmpty(mNewPwdStr) && !TextUtils.isEmpty(mRetryPwdStr)) {
                mBinding?.modifyBtnSubmit?.isEnabled = true
                mBinding?.modifyBtnSubmit?.background = (ContextCompat.getDrawable(this,R.drawable.common_yellow_btn_change))
            } else {
                mBinding?.modifyBtnSubmit?.isEnabled = false
                mBinding?.modifyBtnSubmit?.background = (ContextCompat.getDrawable(this,R.drawable.common_yellow_btn_selector_light))
            }
        } else {
            if (!TextUtils.isEmpty(mNewPwdStr) && !TextUtils.isEmpty(mRetryPwdStr) && !TextUtils.isEmpty(mOldPwdStr)) {
                mBinding?.modifyBtnSubmit?.isEnabled = true
                mBinding?.modifyBtnSubmit?.background = (ContextCompat.getDrawable(this,R.drawable.common_yellow_btn_change))
            } else {
                mBinding?.modifyBtnSubmit?.isEnabled = false
                mBinding?.modifyBtnSubmit?.background = (ContextCompat.getDrawable(this,R.drawable.common_yellow_btn_selector_light))
            }
        }
    }

    /**
     * In change-password mode, `passwd` carries the old password. `newPasswd` is taken from the
     * repeated field, which the submit checks have already matched to the new one.
     */
    private fun onSubmit() {
        val params = OkHttpRequestParams(this)
        if (!isIgnoreOldPwd) {
            params.addBodyParameter("passwd", mOldPwdStr)
        }
        params.addBodyParameter("newPasswd", mRetryPwdStr)
        OkHttpRequest.post("teldatro-organize/userManagement/setPasswd", params, object : StringHttpRequestCallback() {
            // Shows a wait dialog, which both `onSuccess` and `onFailure` close first.
            override fun onStart() {
                startDialog(getString(R.string.dialog_wait_message))
            }

            override fun onSuccess(result: String?) {
                closeDialog()
                // The reply counts as success when its `isError` flag is false or missing, since
                // `optBoolean` defaults to false.
                if (!JSONObject(result).optBoolean("isError")) {
                    ToastUtil.showCenterToast(this@ModifyPwdActivity, getString(R.string.modify_success_re_login))
                    // The `BDMessage` is flagged to clear the password and wrapped in an
                    // `ExitEvent` whose `errorFrom` reads "ModifyPwdActivity,set pwd". That event
                    // goes out on the default EventBus before this screen finishes.
                    val message = BDMessage()
                    message.setClearPwd(true)
                    KLog.i(TAG,"send ExitEvent!")
                    val event = ExitEvent(message)
                    event.errorFrom = TAG+","+"set pwd"
                    EventBus.getDefault().post(event)

                    finish()

                } else {

                    // Message priority on error replies: a non-blank `errorDescription` inside
                    // `data` comes first, then the known codes, then the raw `message`. Any
                    // exception while parsing falls back to a generic error string.
                    try {
                        val errorCode: String = JSONObject(result).optString("code")
                        val message: String = JSONObject(result).optString("message")
                        val data: String = JSONObject(result).optString("data")
                        // `data` is parsed only when, after leading whitespace, it starts with
                        // "{". Example: `{"errorDescription":"x"}` yields "x", while a plain
                        // string such as "null" yields "".
                        val errorDescription: String = if (data.trimStart().startsWith("{")) JSONObject(data).optString("errorDescription") else ""

                        if(!StringUtils.isBlank(errorDescription)){
                            ToastUtil.showCenterToast(this@ModifyPwdActivity,errorDescription)
                        }else{
                            // `INVALID_TOKEN` is matched against either `code` or `message`,
                            // ignoring case. `PASSWD_ERROR` is matched only against `message`.
                            if (errorCode.equals("INVALID_TOKEN", ignoreCase = true) || message.equals("INVALID_TOKEN", ignoreCase = true)) {
                                ToastUtil.showCenterToast(this@ModifyPwdActivity, getString(R.string.request_fail))
                            } else if (message.equals("PASSWD_ERROR", ignoreCase = true)) {
                                ToastUtil.showCenterToast(this@ModifyPwdActivity, getString(R.string.original_password_error))
                            } else {
                                ToastUtil.showCenterToast(this@ModifyPwdActivity, message)
                            }
                        }
                    } catch (e: Exception) {
                        ToastUtil.showCenterToast(this@ModifyPwdActivity, getString(R.string.error_str_null))
                    }

                }
            }

            // Transport-level failures show whatever text the callback supplies.
            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
                ToastUtil.showCenterToast(this@ModifyPwdActivity, msg)
            }
        })
    }

    /**
     * The network-state and local-message hooks are left empty, so this screen does not react to
     * connectivity changes.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    companion object {
        /**
         * Used as the analytics page name, the log tag and the prefix of the event's `errorFrom`.
         */
        val TAG: String = "ModifyPwdActivity"
    }
}
