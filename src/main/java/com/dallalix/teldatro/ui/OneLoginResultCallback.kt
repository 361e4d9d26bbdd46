/*
 * Handles the server reply to a one-tap login request made from LoginActivity and writes the
 * results straight into that activity's fields. If the returned user has an account token, the
 * auth screen is closed and a web view is opened with that token. Otherwise the status code picks
 * the path: saving the user and authorization data, showing the multiple-account check view, or
 * queuing a Message on the activity's handler. On request failure the loading indicator and auth
 * screen are closed and the error is shown as a toast.
 */
package com.dallalix.teldatro.ui

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.geetest.onelogin.OneLoginHelper
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.ValidateCodeCheck
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import android.os.Message
import androidx.core.view.isVisible

class OneLoginResultCallback(private val activity: LoginActivity) : StringHttpRequestCallback() {
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        OneLoginHelper.with().stopLoading()
        val commonEntity: ResponseData<User> = DataProvider.fasetjsonProviderUserDataNew(activity, data)
        activity.user = commonEntity.responseEntity.successEntity
        // A non-empty accountToken takes precedence over the status code. The login type is
        // switched only when the activity is not already in phone login.
        if (!StringUtils.isEmpty(activity.user?.accountToken)) {
            KeyboardUtils.hideSoftKeyBoard(activity, activity.mBinding?.loginEmail)
            OneLoginHelper.with().dismissAuthActivity()
            if (!activity.isPhoneLogin) {
                activity.changeLoginType()
            }
            WebViewIntentUtils.startNewWebView(114, "", activity.user?.accountToken, "", "")

        } else {
            when(commonEntity.statusCode) {
                24577 ->{//登录成功，保存用户信息
                    activity.isPhoneLogin = true
                    activity.user = commonEntity.responseEntity.successEntity
                    activity.user?.let {
                        KLog.i("LoginActivity", "saveUserInfo:${it.id},isSuper:${it.isSuper}")
                        activity.saveUserInfo(it)
                        // The SDK is cancelled only when a user was returned, inside the let
                        // block.
                        OneLoginHelper.with().cancel()
                    }
                    // Each of the three authorization values is stored, or an empty string when it
                    // is null, so values left from an earlier login are always overwritten.
                    commonEntity.responseEntity.successEntity.loginValidateTime?.let {
                        EasyDataStore.putData(activity, "LOGIN_VALIDATE_TIME", it)
                    } ?: let { EasyDataStore.putData(activity, "LOGIN_VALIDATE_TIME", "") }
                    commonEntity.responseEntity.successEntity.authorizeUserId?.let {
                        EasyDataStore.putData(activity, "AUTHORIZE_USER_ID", it)
                    } ?: let { EasyDataStore.putData(activity, "AUTHORIZE_USER_ID", "") }
                    commonEntity.responseEntity.successEntity.authorizeTime?.let {
                        EasyDataStore.putData(activity, "AUTHORIZE_USER_TIME", it)
                    } ?: let { EasyDataStore.putData(activity, "AUTHORIZE_USER_TIME", "") }
                }
                24585 ->{//多条账号处理，显示账号校验视图
                    // The raw reply is parsed again as ValidateCodeCheck to get the user name
                    // shown in the CHECK_PWD view.
                    val msg = JSON.parseObject(data, ValidateCodeCheck::class.java)
                    activity.mEmailStr = msg.data.userName
                    activity.mMultipleView?.updateView(activity.mContext, "CHECK_PWD", activity.mEmailStr)
                    activity.mBinding?.flMultiple?.isVisible = true
                }
                24583 ->{//记录用户id后交由handler处理
                    val message = Message.obtain()
                    message.what = commonEntity.statusCode
                    message.obj = commonEntity.responseEntity.failureMsg
                    // userId is set before the message is queued, so the value is already in place
                    // when the handler runs later on its looper.
                    activity.userId = commonEntity.responseEntity.successEntity.id
                    activity.mHandler.sendMessage(message)
                }
                24582 ->{
                    val message: Message = Message.obtain()
                    message.what = commonEntity.statusCode
                    message.obj = commonEntity.responseEntity.failureMsg
                    activity.mHandler.sendMessage(message)
                }
                else ->{
                    val messageHandler: Message = Message.obtain()
                    // Any other status is sent as what 144 instead of its own code, carrying the
                    // failure message.
                    messageHandler.what = 144
                    messageHandler.obj =  commonEntity.responseEntity.failureMsg
                    activity.mHandler.sendMessage(messageHandler)
                }
            }
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        OneLoginHelper.with().stopLoading()
        OneLoginHelper.with().dismissAuthActivity()
        if (StringUtils.isBlank(msg)) {
            // A blank message falls back to the numeric error code, so errorCode 500 shows "500".
            ToastUtil.showShortToast(activity, errorCode.toString())
        } else {
            ToastUtil.showToast(activity, msg)
        }
    }
}
