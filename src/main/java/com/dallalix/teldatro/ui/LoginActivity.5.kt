package com.dallalix.teldatro.ui

import android.text.Editable
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxbinding2.view.RxView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.teldatro.dblib.database.model.UserPassWordCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.CustomWaringToast
import com.teldatro.widget.XEditText
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity() {

    companion object

    var isPhoneLogin = false

    var mBinding: ActivityLoginNewBinding? = null

    private var mDataList: MutableList<UserPassWordCache> = ArrayList()

    private val userMap: MutableMap<String, String> = LinkedHashMap()

    var mEmailStr = ""

    private var mPasswdStr = ""

    private val EDIT_OK = 0

    override fun addEvents() {
        mBinding?.llLoginChange?.setOnClickListener(this)
        mBinding?.llMobileLogin?.setOnClickListener(this)
        mBinding?.loginTvSendmsg?.setOnClickListener(this)
        mBinding?.loginChangeServer?.setOnClickListener(this)
        mBinding?.nvrDebugIv?.setOnClickListener(this)
        mBinding?.loginBtnRegister?.setOnClickListener(this)
        mBinding?.loginForgetpwd?.setOnClickListener(this)
        mBinding?.llChangeCountry?.setOnClickListener(this)
        mBinding?.loginEyeImg?.setOnClickListener(this)
        mBinding?.ivPrivateCheck?.setOnClickListener(this)
        mBinding?.tvOneLogin?.setOnClickListener(this)
        mBinding?.tvJumpMiniProgram?.setOnClickListener(this)
        //登录点击事件
        RxView.clicks(mBinding?.loginBtnLogin!!).throttleFirst(1100, TimeUnit.MILLISECONDS).subscribe {
            // Taps within 1100 ms of an accepted tap never reach here. The privacy check applies
            // only to the listed variants; other variants log in without it.
            if (!isPrivacyAgreementAccepted() && (VersionUtil.getInstance(mContext)?.isTeldaTro == true || VersionUtil.getInstance(mContext)?.isStoreManage == true || VersionUtil.getInstance(mContext)?.isZHLS == true || VersionUtil.getInstance(mContext)?.isYqb == true || VersionUtil.getInstance(mContext)?.isOpretail == true)) {
                CustomWaringToast().showMessage(this@LoginActivity, getString(R.string.check_first))
                return@subscribe
            }
            mBinding?.flEmpty?.visibility = View.VISIBLE
            mBinding?.loginEmail?.hideXButton(true)
            mBinding?.loginPassword?.hideXButton(true)
            // Login goes ahead only when checkNetwork() returns false; a true result just hides
            // the overlay again.
            val temp = checkNetwork()
            if (!temp) {
                mBinding?.loginBtnLogin?.alpha = 0.8f
                mBinding?.loginBtnLogin?.isEnabled = false
                //切换登录背景
                changeBackground()
                // Phone mode only sends the message and restores the button at once. Password mode
                // leaves it disabled for onLogin.
                if (isPhoneLogin) {
                    sendPhoneMsg()
                    mBinding?.flEmpty?.visibility = View.VISIBLE
                    mBinding?.loginBtnLogin?.isEnabled = true
                    mBinding?.loginBtnLogin?.alpha = 1f

                } else {
                    onLogin(false)
                }
            } else {
                mBinding?.flEmpty?.visibility = View.GONE
            }
        }

        mBinding?.loginEmail?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val emailSize = s
                if (StringUtils.isEmpty(emailSize)) {
                    mBinding?.loginBtnLogin?.alpha = 0.8f
                    mBinding?.loginBtnLogin?.isEnabled = false
                } else {
                    // Filling the email alone enables login only while the password row is hidden.
                    // Otherwise the password listener decides.
                    if (mBinding?.loginPwdLayout?.visibility == View.GONE) {
                        mBinding?.loginBtnLogin?.alpha = 1f
                        mBinding?.loginBtnLogin?.isEnabled = true
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!isPhoneLogin) {
                    mEmailStr = s.toString().trim()
                    // The trimmed email is the cache key. A hit fills the saved password, and any
                    // other edit clears whatever password was typed.
                    if (!ListUtils.isEmpty(mDataList) && !StringUtils.isEmpty(userMap[mEmailStr])) {
                        mPasswdStr = userMap[mEmailStr]!!
                        mBinding?.loginPassword?.xEditTextContent = mPasswdStr
                    } else {
                        mBinding?.loginPassword?.xEditText?.setText("")
                        mPasswdStr = ""
                    }
                }
            }

        })

        // Deleting the email also drops its password, so a cached password never stays under
        // another account.
        mBinding?.loginEmail?.setOnXEditTextDeleteListener {
            mBinding?.loginBtnLogin?.alpha = 0.8f
            mBinding?.loginPassword?.xEditText?.setText("")
            mPasswdStr = ""
        }

        mBinding?.loginPassword?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding?.loginEmailLayout?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_rect, null)
                mBinding?.loginPwdLayout?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_rect, null)
                if (!StringUtils.isEmpty(s)) {
                    if (!StringUtils.isBlank(mBinding?.loginEmail?.xEditTextContent)) {
                        mBinding?.loginBtnLogin?.alpha = 1f
                        mBinding?.loginBtnLogin?.isEnabled = true
                    } else {
                        mBinding?.loginBtnLogin?.alpha = 0.8f
                        mBinding?.loginBtnLogin?.isEnabled = false
                    }
                } else {
                    // An empty password disables login only when the password row is visible, so
                    // email-only mode is unaffected.
                    if (mBinding?.loginPwdLayout?.visibility == View.VISIBLE) {
                        mBinding?.loginBtnLogin?.alpha = 0.8f
                        mBinding?.loginBtnLogin?.isEnabled = false
                    }
                }
                // The first password edit sets FLAG_SECURE on the window, which blocks screenshots
                // and screen recording; nothing here clears it again.
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                // Debounce: removing the pending EDIT_OK first restarts the timer, so the message
                // fires only 1000 ms after the last keystroke.
                mHandler.removeMessages(EDIT_OK)
                mHandler.sendEmptyMessageDelayed(EDIT_OK, 1000)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            /** 编辑框的内容发生改变后回调*/
            override fun afterTextChanged(s: Editable) {
                // Trimmed, so leading and trailing spaces are never part of the stored password.
                mPasswdStr = s.toString().trim()
            }

        })

        mBinding?.loginInputLayout?.setOnSizeChangedListenner { isShow, w, h ->
            if (isShow) {
                mBinding?.loginVersionNameLayout?.visibility = View.GONE
            } else {
                mBinding?.loginVersionNameLayout?.visibility = View.VISIBLE
            }
        }

        mBinding?.loginEmailHistory?.setOnClickListener { v ->
            if (!ListUtils.isEmpty(mDataList)) {
                var needHideInput = false
                // The input method is hidden only when the logo is not shown. The 200 ms delay
                // before the popup applies either way.
                if (mBinding?.loginLogo != null && mBinding?.loginLogo!!.isShown) {
                    needHideInput = false
                } else {
                    needHideInput = true
                }
                if (needHideInput) {
                    CommonUtils.hideInputMethod(this, mBinding?.loginEmail?.xEditText)
                }
                mHandler.postDelayed(Runnable {
                    initPopWindow(true, mBinding?.loginEmailLayout)
                }, 200)
            }
        }

        mBinding?.tvExperienceEntry?.setOnClickListener { v: View? ->
            var tokenSecond = EasyDataStore.getData(mContext, "GUIDANCE_TOOKEN_EX", 0L) as Long
            // The stored value is compared as milliseconds against the clock. With the default 0,
            // now - 0 > 0, so GuidanceLoginActivity opens. Only a stored time still in the future
            // opens GuidanceMainActivity.
            if (System.currentTimeMillis() - tokenSecond > 0L) {
                OvoRouter.build("/lib_video_guidance/GuidanceLoginActivity").navigation()
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            } else {
                OvoRouter.build("/lib_video_guidance/GuidanceMainActivity").navigation()
                overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
            }

        }
    }
}
