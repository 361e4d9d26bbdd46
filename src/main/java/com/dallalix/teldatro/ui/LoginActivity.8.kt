package com.dallalix.teldatro.ui

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.teldatro.api.data.DataManager
import com.teldatro.api.data.DataProvider
import com.teldatro.api.login.LoginApi
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.LoginInfoCache
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.ungroup.ServerUrlModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssCreateManager
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.HashMap

class LoginActivity : BaseActivity() {

    private var mRequestSender: RequestSender? = null
    var mBinding: ActivityLoginNewBinding? = null
    private var mPasswdStr = ""
    var mEmailStr = ""
    var user: User? = null
    private var checkCode: String? = null
    var isPhoneLogin = false
    private var mMultipleCheck = false
    var userId: Int? = null
    private var phoneNum: String? = null
    private var mobilePhone: String? = null
    private var mCountryCode: String? = null

    companion object {
        private const val TAG = "LoginActivity"
    }

    /**
     * With multipleCheck true the input fields are not re-read, so the verification step resends
     * the account and password captured on the first attempt.
     */
    private fun onLogin(multipleCheck: Boolean) {

        if (!multipleCheck) {
            loginText()
            // Empty account or password sends no request; the overlay is hidden so the screen is
            // not left blocked.
            if (TextUtils.isEmpty(mEmailStr) || TextUtils.isEmpty(mPasswdStr)) {
                mBinding?.flEmpty?.visibility = View.GONE
                return
            }
        }

        CommonUtils.hideInputMethod(this, mBinding?.loginEmail?.xEditText)

        var language = 0
        val showLan = LanguageUtils.local2Display(this, LanguageUtils.getSysLanguage(this))

        // Any display name not listed keeps language at 0.
        when (showLan) {
            "简体中文" -> language = 0
            "English" -> language = 1
            "繁體中文" -> language = 2
        }

        LoginApi.getInstance()
            .onLogin(
                applicationContext,
                mEmailStr,
                mPasswdStr,
                language,
                multipleCheck,
                checkCode,
                phoneNum,
                object : StringHttpRequestCallback() {

                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        KLog.i(TAG, "onSuccess: $data")

                        try {
                            // Every parsed response first re-enables the button and hides the
                            // loading views, so each branch starts from a usable screen.
                            loginReset(false)
                            val responseData = DataProvider.fasetjsonProviderUserDataNew(this@LoginActivity, data)
                            when (responseData.statusCode) {
                                24582 -> {
                                    val message = Message.obtain()
                                    message.what = responseData.statusCode
                                    message.obj = responseData.responseEntity.failureMsg
                                    mHandler.sendMessage(message)
                                }
                                24583 -> {
                                    val message = Message.obtain()
                                    message.what = responseData.statusCode
                                    message.obj = responseData.responseEntity.failureMsg

                                    // This status code also keeps the user id before the message
                                    // is posted, so mHandler can read it.
                                    userId = (responseData.responseEntity.successEntity as User).id
                                    mHandler.sendMessage(message)
                                }
                                24585 -> {
                                    // Set before the bound-phone check, so the flag stays true
                                    // even when the login stops for lack of a phone.
                                    mMultipleCheck = true
                                    mobilePhone = (responseData.responseEntity.successEntity as User).mobilePhone
                                    // Verification needs a bound mobile number; without one the
                                    // login is reset as an error and stops here.
                                    if (StringUtils.isBlank(mobilePhone)) {
                                        CommonUtils.showLongToast(mContext, getString(R.string.mobile_not_bound))
                                        loginReset(true)
                                        return
                                    }
                                    mCountryCode = (responseData.responseEntity.successEntity as User).nationalCode
                                    phoneNum = (responseData.responseEntity.successEntity as User).phone
                                    initGT3()
                                }
                                24577 -> {
                                    // The cast throws if successEntity is not a User; the catch
                                    // below then resets the screen and reports the exception.
                                    user = responseData.responseEntity.successEntity as User
                                    KeyboardUtils.hideSoftKeyBoard(this@LoginActivity, mBinding?.loginEmail)

                                    if (null != user) {
                                        KLog.i(TAG, "onLogin: isSuper:" + user?.isSuper)
                                        saveUserInfo(user!!)
                                    }
                                    KLog.i(TAG, "onLogin: isSuper:" + user?.isSuper)

                                    saveUserInfo(mEmailStr , mPasswdStr)

                                    (responseData.responseEntity.successEntity as User).run {
                                        // Missing values are stored as an empty string so nothing
                                        // left over from a previous account survives.
                                        loginValidateTime?.let {
                                            EasyDataStore.putData(this@LoginActivity, "LOGIN_VALIDATE_TIME", it)
                                        } ?: let {
                                            EasyDataStore.putData(this@LoginActivity, "LOGIN_VALIDATE_TIME", "")
                                        }
                                        authorizeUserId?.let {
                                            EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_ID", it)
                                        } ?: let {
                                            EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_ID", "")
                                        }
                                        authorizeTime?.let {
                                            EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_TIME", it)
                                        } ?: let {
                                            EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_TIME", "")
                                        }
                                    }
                                }
                                else -> {
                                    val message = Message.obtain()
                                    // All other status codes reach mHandler under the single what
                                    // value 144, not their own code.
                                    message.what = 144
                                    message.obj = responseData.responseEntity.failureMsg
                                    mHandler.sendMessage(message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(this@LoginActivity, e.message)
                            loginReset(true)
                            ReportErrorUtils.postCatchedException(e)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        loginReset(true)
                        ToastUtil.showToast(this@LoginActivity, "$resultCode$errorMessage")
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        KLog.e(TAG, "onFailure: errorCode:$errorCode ,msg:$msg")
                        loginReset(true)
                        // A blank message falls back to showing the numeric error code.
                        if (StringUtils.isBlank(msg)) {
                            ToastUtil.showShortToast(this@LoginActivity, errorCode.toString())
                        } else {
                            ToastUtil.showToast(this@LoginActivity, msg?.trim())
                        }
                    }
                })
    }

    private fun loginReset(isError: Boolean) {
        mBinding?.flEmpty?.visibility = View.GONE
        mBinding?.loginBtnLogin?.isEnabled = true
        mBinding?.loginLoading?.visibility = View.GONE
        // During phone login the button keeps whatever text it already shows.
        if (!isPhoneLogin)
            mBinding?.loginBtnLogin?.text = resources.getString(R.string.btn_login)

        if (isError) {
            errorInformation()
        }
    }

    /**
     * 增加错误日志
     * @param errInfo
     */
     private fun addLoginFailedLog(errInfo: String?) {
        // Database work runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val loginLogByUser = DbService.getInstance(this@LoginActivity).getLoginLogByUser(mEmailStr)
            //最多显示10条
            if (!ListUtils.isEmpty(loginLogByUser)) {
                // Trims to at most 9 stored entries before the insert below, so one account keeps
                // no more than 10. The last entries of the returned list go first, and each
                // removal from the list keeps its size in step with the database.
                while (loginLogByUser!!.size >= 10) {
                    DbService.getInstance(this@LoginActivity).delLoginLog(loginLogByUser[loginLogByUser.size - 1])
                    loginLogByUser.removeAt(loginLogByUser.size - 1)
                }
            }

            val loginInfo = LoginInfoCache()
            loginInfo.isLoginSuccess = false
            loginInfo.loginDate = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            loginInfo.userCode = mEmailStr
            loginInfo.logType = getString(R.string.log_type_login)
            // Without a network the stored reason is the placeholder string instead of errInfo.
            if (!NetUtils.isNetworkAvailable(mContext)) {
                loginInfo.errorInfo = getString(R.string.progressActivityErrorTitlePlaceholder)
            } else {
                loginInfo.errorInfo = errInfo
            }
            DbService.getInstance(this@LoginActivity).insertLoginLog(loginInfo)
        }
    }

    /**
     * Replaces the cached identity with the new user before the database is cleared, so a switched
     * account starts with no old data.
     */
    internal fun saveUserInfo(user: User) {
        saveInfo(user)
        LoginUtils.setImLoginState(mContext, false)
        MySelfInfo.getInstance().clearCache(applicationContext)
        MySelfInfo.getInstance().id = user.userName
        MySelfInfo.getInstance().nickName = user.showName
        MySelfInfo.getInstance().token = user.token
        MySelfInfo.getInstance().avatar = user.thumbUrl
        MySelfInfo.getInstance().writeToCache(applicationContext)
        DbService.getInstance(baseApplicationContext).clearDB() // 切换账号前先清除数据库。
        val ovoAuthorization = OkHttpManager.getInstance()?.commonHeaders?.get("Ovo-Authorization")
        // Without an Ovo-Authorization common header the app is relaunched, not sent to the home
        // page.
        if (ovoAuthorization == null) {
            reStartApp()
        } else {
            refreshUserInfoAndGoToHomePage(user.token)
        }
    }

    private fun reStartApp() {
        LoginUtils.clearCacheUser()
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // CLEAR_TOP and NEW_TASK, together with finishAffinity, make the launch activity start on
        // a fresh task.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)// 清空任务栈
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finishAffinity()
        startActivity(intent)
    }

    private fun getSeverAddress() {
        // The overlay stays up until either callback hides it.
        mBinding?.flEmpty?.visibility = View.VISIBLE
        val map = VideoParamsUtils().build() as HashMap<String, String>

        mRequestSender?.sendGetRequest(RequestSender.RequestData("/teldatro-privilege/common/getServerMap",
            map,
            { result ->
                mBinding?.flEmpty?.visibility = View.GONE
                try {
                    KLog.i(TAG, "getSeverAddress result :$result")
                    val serverUrlModel = ServerUrlModel.ParseData(result.optJSONObject("data"))
                    serverUrlModel?.let {
                        KLog.i(TAG, "set dev supportt server: ${it.supportServerUrl}")
                        // The whole model is stored as one JSON string, and OSS is set up only
                        // after the new addresses are saved.
                        EasyDataStore.putData(
                            applicationContext,
                            "SERVER_NEW_ADDR_KEY",
                            JSONObject.toJSONString(serverUrlModel)
                        )
                        OssCreateManager.getInstance().initOss(mContext)
                        EventBus.getDefault().post(ChangeBottomBarEvent(0))
                    } ?: let {
                         ToastUtil.showToast(this@LoginActivity , R.string.login_failed_re_login)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            },
            { error ->
                mBinding?.flEmpty?.visibility = View.GONE
                // The error toast appears only when isFormServer is true.
                if (DataManager.getInstance()?.isFormServer == true) {
                    if (StringUtils.isBlank(error.message)) {
                        ToastUtil.showToast(this@LoginActivity, resources.getString(R.string.connect_unknown_failed))
                    } else {
                        ToastUtil.showToast(this@LoginActivity, error.message)
                    }
                }

                // A 404 in the error message clears the stored address, so stale server addresses
                // are not reused.
                if (error.message?.contains("404") == true) {
                    EasyDataStore.putData(
                        applicationContext,
                        "SERVER_NEW_ADDR_KEY",
                        ""
                    )
                }
            }))
    }

}
