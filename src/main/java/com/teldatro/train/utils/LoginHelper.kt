/*
 * Keeps one shared LoginHelper and one OkHttpClient with 5-second connect, read and write
 * timeouts, both created together by the first getInstance call. getRequestUrl builds request
 * addresses from the backend-mapped domain plus the current user's name and token. onDestroy
 * cancels queued and running calls and drops the instance, so the next getInstance builds a new
 * helper and a new client.
 */
package com.teldatro.train.utils

import android.content.Context
import com.teldatro.api.data.DataManager
import com.teldatro.model.conversation.MySelfInfo
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient

class LoginHelper : Presenter() {
    private val domain =
        "http://live-room.example:8088/roomservice/weapp/live_room"

    private val MEDIA_JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()


    /**
     * 取消所有请求 活动关闭时 调用
     */
    fun cancelAll() {
        // client!! throws if no client has been built yet, which is why onDestroy checks for null
        // before calling this.
        for (call in client!!.dispatcher.queuedCalls()) {
            call.cancel()
        }
        for (call in client!!.dispatcher.runningCalls()) {
            call.cancel()
        }
    }

    private fun getRequestUrl(cgi: String): String {
        // For example, cgi "login" gives toBackend(domain) followed by "login?userID=<tls
        // name>&token=<IM token>"; the values are inserted without URL encoding.
        return DataManager.toBackend(domain) + String.format(
            "%s?userID=%s&token=%s",
            cgi,
            MySelfInfo.getInstance().getTlsName(),
            MySelfInfo.getInstance().getImToken()
        )
    }


    override fun onDestroy() {
        mContext = null
        if (client != null) {
            //取消所有异步请求
            cancelAll()
        }
        if (mLoginHelper != null) {
            mLoginHelper = null
        }
    }

    companion object {
        private const val TAG = "LoginHelper"
        private var mContext: Context? = null
        private var client: OkHttpClient? = null
        private var mLoginHelper: LoginHelper? = null

        fun getInstance(context: Context?): LoginHelper? {
            // mContext is replaced on every call, even when an instance already exists.
            mContext = context
            synchronized(LoginHelper::class.java) {
                if (mLoginHelper == null) {
                    mLoginHelper = LoginHelper()
                    client = OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(5, TimeUnit.SECONDS)//设置写的超时时间
                        .build()
                }
            }
            return mLoginHelper
        }
    }


    //回调
    interface IMLoginCallBack {
        fun loginSuccess()
        fun loginFailed()
    }
}
