package com.dallalix.teldatro.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.dallalix.teldatro.widgets.UserSpinnerPopWindow
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.UserPassWordCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Country
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class LoginActivity @SuppressLint("LongLogTag", "ClickableViewAccessibility")
constructor() : BaseActivity() {
    private var mEmailStr = ""
    private var mPasswdStr = ""
    private var isPhoneLogin = false
    private var phoneNum: String? = null
    private val userMap = LinkedHashMap<String, String>()
    private var mBinding: ActivityLoginNewBinding? = null
    private var mCountryPosition: Int? = null
    private var mCountryCode: String? = null
    private var mCountrySort: String? = null
    private var mPosition = 0
    private var popWindow: UserSpinnerPopWindow? = null

    private var mDataList: MutableList<UserPassWordCache>? = ArrayList()


    /**
     * 保存用户输入信息
     *
     * @param phone    手机号码
     * @param password 密码
     */
    @SuppressLint("CheckResult")
    private fun saveUserInfo(phone: String, password: String) {
        if (StringUtils.isBlank(phone))
            return
        val observable = Flowable.just(if (ListUtils.isEmpty(mDataList)) ArrayList() else mDataList!!)
        observable.map { it ->
            for (cache in it) {
                if (phone == cache.user) {
                    if (!isPhoneLogin) {
                        cache.passWord = password
                    }
                    DbService.getInstance(this).insertOrUpdateUserPassWordCache(cache, true)
                    return@map false
                }
            }
            return@map true
        }.subscribeOn(Schedulers.io()).subscribe {
            if (it!!) {
                val userPassWordCache = UserPassWordCache()
                userPassWordCache.user = phone
                if (!isPhoneLogin) {
                    userPassWordCache.passWord = password
                }
                DbService.getInstance(this).insertOrUpdateUserPassWordCache(userPassWordCache, false)
            }
        }


    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == 1) {
            val bundles = data?.extras
            mCountrySort = bundles?.getString("COUNTRY_SORT")
            mCountryPosition = bundles?.getInt("COUNTRY_POSITION")
            // 获取国家和号码
            val info = bundles?.getSerializable("COUNTRY_INFO") as Country?
            mCountryCode = info?.nationalCode
            mBinding?.tvChangeCountry?.text = "+$mCountryCode"
        } else if (requestCode == 100 && resultCode == 200) {
            getSeverAddress()
        } else if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            val code = data?.getStringExtra("INTENT_CONTENT")
            onPhoneLogin(code)
        }

    }

    private fun deleteUserInfo() {
        var userName: String? = null
        userName = mDataList?.get(mPosition)?.user
        if (null != userName && userName == mEmailStr) {
            mEmailStr = ""
            mBinding?.loginEmail?.xEditTextContent = mEmailStr
            mPasswdStr = ""
            mBinding?.loginPassword?.xEditTextContent = mPasswdStr
            mBinding?.loginEmail?.xEditText?.requestFocus()
        }
        try {
            DbService.getInstance(this).deleteUserPassWordCache(mDataList?.get(mPosition))
        } catch (e: Exception) {
            e.printStackTrace()

        }

        mDataList?.removeAt(mPosition)
        userMap.remove(userName)
        popWindow?.refresh(mDataList)
    }

    internal fun changeLoginType() {
        if (isPhoneLogin) {
            mBinding?.tvNewUserTips?.setVisibility(View.GONE)
            mBinding?.loginUserNameImg?.setVisibility(View.VISIBLE)
            mBinding?.llChangeCountry?.setVisibility(View.GONE)
            mBinding?.loginUserPwdImg?.setImageDrawable(ResourcesCompat.getDrawable(resources,
                R.drawable.ico_password, null))
            mBinding?.loginEyeImg?.setVisibility(View.VISIBLE)
            isPhoneLogin = false
            mBinding?.loginEmailHistory?.setVisibility(View.VISIBLE)
            mBinding?.loginEmail?.setXEditTextContent("")
            mBinding?.loginPassword?.setXEditTextContent("")
            mBinding?.loginEmail?.setXEditTextHit(getString(R.string.hint_email_edt))
            mBinding?.tvLoginChange?.text = getString(R.string.str_mobile_register_login)
            mBinding?.btnLoginChange?.setImageResource(R.drawable.ico_login_code)
            mBinding?.loginTvSendmsg?.setVisibility(View.GONE)
            mBinding?.loginPwdLayout?.setVisibility(View.VISIBLE)
            mBinding?.tvOneLogin?.setVisibility(View.GONE)
            mBinding?.loginBtnLogin?.text = getString(R.string.btn_login)
            mBinding?.loginEmail?.setXEditTextInputType(InputType.TYPE_CLASS_TEXT)
            if (!ListUtils.isEmpty(mDataList)) {
                setUserSelection(0)
            }
        } else {
            mBinding?.tvNewUserTips?.setVisibility(View.VISIBLE)
            mBinding?.loginLoading?.setVisibility(View.GONE)
            mBinding?.loginUserNameImg?.setVisibility(View.GONE)
            mBinding?.llChangeCountry?.setVisibility(View.VISIBLE)
            mBinding?.loginUserPwdImg?.setImageResource(R.drawable.ico_login_code)
            mBinding?.loginEyeImg?.setVisibility(View.GONE)
            isPhoneLogin = true
            mBinding?.loginEmailHistory?.setVisibility(View.INVISIBLE)
            mBinding?.loginEmail?.setXEditTextContent("")
            mBinding?.loginPassword?.setXEditTextContent("")
            mBinding?.loginEmail?.setXEditTextHit(getString(R.string.login_hint_input_phonenum))
            mBinding?.tvLoginChange?.text = getString(R.string.login_type_account)
            mBinding?.btnLoginChange?.setImageResource(R.drawable.ico_password)
            mBinding?.loginTvSendmsg?.setVisibility(View.VISIBLE)
            mBinding?.loginPwdLayout?.setVisibility(View.GONE)
            mBinding?.tvOneLogin?.setVisibility(View.VISIBLE)
            mBinding?.loginBtnLogin?.text = getString(R.string.get_verification_code)
            mBinding?.loginEmail?.setXEditTextInputType(InputType.TYPE_CLASS_NUMBER)
        }
    }

    fun sendPhoneMsg() {
        phoneNum = mBinding?.loginEmail?.xEditTextContent!!
        AccountCheckUtil.isMobileNumNew(mCountryCode,
            mBinding?.loginEmail?.xEditTextContent,
            object : AccountCheckUtil.ICheckMobilePhoneCallback {
                override fun isMobileNum(isLegal: Boolean) {
                    if (isLegal) {
                        mBinding?.flMultiple?.setVisibility(View.GONE)
                        initGT3()
                    } else {
                        ToastUtil.showToast(this@LoginActivity, getString(R.string.enter_correct_phone_number))
                        mBinding?.flEmpty?.setVisibility(View.GONE)
                    }
                }

            })
    }

    companion object
}
