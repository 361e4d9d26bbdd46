package com.dallalix.teldatro.ui

import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.dallalix.teldatro.widgets.MultipleCheckView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.api.login.LoginApi
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.ValidateCodeCheck
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OkHttpApiUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    /**
     * 调用接口参数相关
     */
    private var mCountryCode: String? = null
    private var phoneNum: String? = null
    var userId: Int? = null

    private var mMultipleCheck = false
    private var checkCode: String? = null
    var mMultipleView: MultipleCheckView? = null

    private var mPasswdStr = ""

    /**
     * 刷新用户信息并进入首页
     */
    private fun refreshUserInfoAndGoToHomePage(token: String) {
        KLog.i("LoginActivity", "refreshUserInfo()")
        mBinding?.loginLoading?.visibility = View.VISIBLE
        mBinding?.flEmpty?.visibility = View.VISIBLE
        if (cachedUser == null) {
            return
        }
        val params = OkHttpRequestParams()
        val authorization = OkHttpManager.getInstance()?.configration?.commonHeaders?.get("Ovo-Authorization")
        // 公共请求头中没有授权信息时手动添加
        if (StringUtils.isBlank(authorization)) {
            params.addHeader("Ovo-Authorization", token + NetHeaderHelper.getRegisterInfo())
        }
        CommonApi.getInstance().getMyInfo(params, object : OnResponseCallback<MyInfoData>() {
            override fun onSuccess(myInfoData: MyInfoData) {
                super.onSuccess(myInfoData)
                try {
                    val data = myInfoData.data
                    data.isSuper = myInfoData.isSuper
                    data.refreshTokenInfo(cachedUser.tokenInfo)
                    KLog.i("LoginActivity", "saveCacheUser user :isSuper:" + data.isSuper)
                    LoginUtils.saveCacheUser(data)
                    EasyDataStore.putData(this@LoginActivity, "LOGIN_TYPE_PHONE", isPhoneLogin)
                    loginReset(false)
                    EasyDataStore.putData(this@LoginActivity, "IS_NO_GROUP_ID", data.groupId.isNullOrEmpty())
                    CompanyConfigUtils.setMyInfoPreloaded(true)
                    CompanyConfigUtils.setPreloadedMyInfoData(myInfoData)
                    if (EasyDataStore.getData(this@LoginActivity, "KEY_IS_NEW_HOME", false)) {
                        readyGoThenKill(HomeActivity::class.java)
                    } else {
                        readyGoThenKill(HomeOldActivity::class.java)
                    }
                } catch (e: Exception) {
                    loginReset(true)
                    ToastUtil.showToast(this@LoginActivity, e.message)
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                loginReset(true)
                ToastUtil.showToast(this@LoginActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                loginReset(true)
                ToastUtil.showToast(this@LoginActivity, msg)
            }
        })
    }

    /**
     * 点击返回按钮
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
            val isShownMultipleView = mBinding?.flMultiple?.isShown == true
            if (isShownMultipleView) {
                mMultipleCheck = false
                mBinding?.flMultiple?.visibility = View.GONE
                errorInformation()
            } else {
                CommonUtils.showToast(applicationContext, resources.getString(R.string.double_click_exit))
                DOUBLE_CLICK_TIME = System.currentTimeMillis()
            }
        } else {
            BaseApplication.getInstance().exitApp()
        }
    }

    /**
     * 网络检测
     */
    private fun checkNetwork(): Boolean {
        if (!NetUtils.isNetworkAvailable(this)) {
            ToastUtil.showToast(mContext, R.string.water_start_net_problem)
            return true
        }
        return false
    }

    /**
     * 登录请求邮箱或者手机号
     */
    private fun onPhoneLogin(msgCode: String?) {
        if (!mMultipleCheck) {
            //正常的登录重置
            if (TextUtils.isEmpty("" + mBinding?.loginEmail?.xEditTextContent)) {
                loginReset(true)
                CommonUtils.showToast(this, getString(R.string.str_register_name_and_password_no_null))
                return
            }
            var userPasswd = msgCode
            if (StringUtils.isBlank(userPasswd)) {
                if (StringUtils.isBlank(mBinding?.loginPassword?.xEditTextContent)) {
                    loginReset(true)
                    ToastUtil.showToast(this, R.string.str_register_name_and_password_no_null)
                    return
                }
                userPasswd = mBinding?.loginPassword?.xEditTextContent
            }
            checkCode = userPasswd
            loginText()
            // 隐藏键盘
            CommonUtils.hideInputMethod(this, mBinding?.loginEmail?.xEditText)
            phoneNum = mBinding?.loginEmail?.xEditTextContent!!
        }

        val language = LanguageUtils.getSysLanguage(this)
        var languageDisplay = LanguageUtils.local2Display(this, language)
        languageDisplay = when (languageDisplay) {
            "English" -> {
                "1"
            }

            "\u7b80\u4f53\u4e2d\u6587" -> {
                "0"
            }

            "\u7e41\u9ad4\u4e2d\u6587" -> {
                "2"
            }

            else -> "0"
        }
        LoginApi.getInstance().onPhoneLogin(
            applicationContext, mCountryCode, phoneNum, mPasswdStr, languageDisplay.toInt(), mMultipleCheck, checkCode,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    loginReset(false)
                    try {
                        val responseData: ResponseData<User> =
                            DataProvider.fasetjsonProviderUserDataNew(this@LoginActivity, data)
                        user = responseData.responseEntity.successEntity as User?
                        if (!StringUtils.isEmpty(user?.accountToken)) {
                            KeyboardUtils.hideSoftKeyBoard(this@LoginActivity, mBinding?.loginEmail)
                            WebViewIntentUtils.startNewWebView(
                                114,
                                "",
                                user?.accountToken,
                                "",
                                ""
                            )
                        } else {
                            when (responseData.statusCode) {
                                // 登录成功，保存用户信息
                                24577 -> {
                                    user = responseData.responseEntity.successEntity as User?
                                    KeyboardUtils.hideSoftKeyBoard(this@LoginActivity, mBinding?.loginEmail)
                                    if (user != null) {
                                        KLog.i("LoginActivity", "saveUserInfo isSuper:" + user?.isSuper.toString())
                                        saveUserInfo(user!!)
                                    }
                                    KLog.i("LoginActivity", "saveUserInfo isSuper:" + user?.isSuper.toString())

                                    saveUserInfo(mEmailStr, mPasswdStr)
                                    val customer = responseData.responseEntity.successEntity as User
                                    customer.loginValidateTime?.apply {
                                        EasyDataStore.putData(this@LoginActivity, "LOGIN_VALIDATE_TIME", this)
                                    } ?: let {
                                        EasyDataStore.putData(this@LoginActivity, "LOGIN_VALIDATE_TIME", "")

                                    }
                                    customer.authorizeUserId?.apply {
                                        EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_ID", this)
                                    } ?: let {
                                        EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_ID", "")
                                    }

                                    customer.authorizeTime?.apply {
                                        EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_TIME", this)
                                    } ?: let {
                                        EasyDataStore.putData(this@LoginActivity, "AUTHORIZE_USER_TIME", "")
                                    }
                                }

                                // 交给 mHandler 处理
                                24582 -> {
                                    val msg = Message.obtain()
                                    msg.what = responseData.statusCode
                                    msg.obj = responseData.responseEntity.failureMsg
                                    mHandler.sendMessage(msg)
                                }

                                // 记录用户 id 后交给 mHandler 处理
                                24583 -> {
                                    val msg = Message.obtain()
                                    msg.what = responseData.statusCode
                                    msg.obj = responseData.responseEntity.failureMsg
                                    userId = (responseData.responseEntity.successEntity as User).id
                                    mHandler.sendMessage(msg)
                                }

                                24585 -> {
                                    //需要选择登录账号
                                    val checkUserName = JSON.parseObject(data, ValidateCodeCheck::class.java)
                                    mEmailStr = checkUserName.data.userName
                                    mMultipleView?.updateView(mContext, "CHECK_PWD", mEmailStr)
                                    mBinding?.flMultiple?.visibility = View.VISIBLE
                                }

                                else -> {
                                    val msg = Message.obtain()
                                    msg.what = 144
                                    msg.obj = responseData.responseEntity.failureMsg
                                    mHandler.sendMessage(msg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loginReset(true)
                        ToastUtil.showToast(this@LoginActivity, e.message)
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    loginReset(true)
                    ToastUtil.showToast(this@LoginActivity, resultCode + errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    loginReset(true)
                    if (StringUtils.isBlank(msg)) {
                        ToastUtil.showShortToast(this@LoginActivity, errorCode.toString())
                    } else {
                        ToastUtil.showToast(this@LoginActivity, msg)
                    }
                }
            })
    }

    /**
     * flutter 缓存信息
     */
    private fun saveInfo(user: User?) {
        KLog.i("LoginActivity", "saveInfo(User user)token：${user?.token}")
        lifecycleScope.launch {
            saveInfoTask()
        }

        EasyDataStore.putData(this, "PUSH_INFO_UPLOAD", false)
        KLog.i("LoginActivity", "saveCacheUser user :isSuper:" + user?.isSuper.toString())

        LoginUtils.saveCacheUser(user)
        EasyDataStore.putData(this, "USER_NAME", mEmailStr)
        EasyDataStore.putData(this, "USER_PASSWORD", mPasswdStr)

        OkHttpApiUtils.setOkHttpHeader(user)
        if (isFlutterInitialized()) {
            val map = mutableMapOf<String, Any?>()
            map["token"] = user?.token
            map["baseUrl"] = WebViewIntentUtils.getBaseHttpsUrl()
            val onLine = LanguageUtils.local2Code(this, LanguageUtils.getSysLanguage(this))
            map["UUID"] = DeviceUtils.getDeviceIdNew()
            map["language"] = onLine
            FlutterBoost.instance().sendEventToFlutter("token", map)
        }
    }

    // 检查 Flutter 引擎是否已初始化
    private fun isFlutterInitialized(): Boolean {
        val engine = FlutterBoost.instance().engine
        val isInit = engine != null && engine.dartExecutor != null
        KLog.d("LoginActivity", "Flutter初始化状态: $isInit")
        return isInit
    }

    var mEmailStr = ""
    var user: User? = null

    companion object {

        private var DOUBLE_CLICK_TIME: Long = 0
    }

    var isPhoneLogin = false
    var mBinding: ActivityLoginNewBinding? = null
}
