package com.dallalix.teldatro.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.socks.library.KLog
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.utils.LoginUtils

/**
 * Sets and clears the device's push alias with JPush, and registers the alias with the server
 * (teldatro-organize/push/registerPushInfo) so that its pushes reach this device.
 */
class TagAliasOperatorHelper private constructor() {

    /** One alias operation: [action] is ACTION_SET (2) or ACTION_DELETE (3). */
    class TagAliasBean(var action: Int, var alias: String?, var isAliasAction: Boolean)

    private var alias: String? = null
    private var apiKey: String? = null
    private var pushType: String? = null

    /** Keeps the alias, the push SDK's key and its type ("jpush" or "getui") for the server. */
    fun setAlias(alias: String?, apiKey: String?, pushType: String?) {
        this.alias = alias
        this.apiKey = apiKey
        this.pushType = pushType
    }

    /** Sets or deletes the alias with JPush; [sequence] tells the operations apart. */
    fun handleAction(context: Context, sequence: Int, tagAliasBean: TagAliasBean) {
        if (!tagAliasBean.isAliasAction) {
            return
        }
        when (tagAliasBean.action) {
            ACTION_SET -> JPushInterface.setAlias(context, sequence, tagAliasBean.alias)
            ACTION_DELETE -> JPushInterface.deleteAlias(context, sequence)
        }
    }

    /** Registers the kept alias with the server, tagged with the user's enterprise. */
    fun setAliasTagToServer() {
        val tag = LoginUtils.getCachedUser()?.groupId ?: ""
        CommonApi.getInstance().registerPushInfo(
            CommonParamsSet.getRegisterPushInfo(null, alias, apiKey, pushType, tag),
            object : StringHttpRequestCallback() {
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.w(TAG, "registerPushInfo failed: $msg")
                }
            })
    }

    companion object {
        private const val TAG = "TagAliasOperatorHelper"
        const val ACTION_SET = 2
        const val ACTION_DELETE = 3

        private val instance = TagAliasOperatorHelper()

        @JvmStatic
        fun getInstance(): TagAliasOperatorHelper = instance
    }
}
