/*
 * Handles the server reply to switching the user's enterprise. On success, it updates the new
 * token's groupId and the cached user's group id and name, closes the dialog, posts a RefreshToken
 * event and deletes saved favourite shops. An error reply, an error result or a failure only shows
 * a toast.
 */
package com.dallalix.teldatro.ui.fragment

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.dblib.DbService
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.lorletia.business.data.modle.RefreshToken
import com.lorletia.business.data.modle.UserToken
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MinimalistDataFragmentSwitchEnterprise(
    var id: String?,
    private val groupName: String?,
    private var fragment: MinimalistDataFragment,
    context: Context?
) :
    OnResponseCallback<String>(
        context
    ) {
    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        // The body is a JSON object whose isError flag picks the branch; a missing flag reads as
        // false, so the success path runs.
        if (!JSONObject(result).optBoolean("isError")) {
            val userToken = GsonUtils
                .fromJson(
                    JSONObject(result).optString("data"),
                    UserToken::class.java
                )
            // A null id leaves groupId null, and an id that is not a whole number makes toInt
            // throw.
            userToken.groupId = id?.toInt()
            val cacheUser = LoginUtils.getCachedUser()
            if (cacheUser != null) {
                cacheUser.groupId = id
            }
            cacheUser?.groupName = groupName
            LoginUtils.saveCacheUser(cacheUser)
            //关闭对话框
            val alertDialog = fragment.alertDialog
            alertDialog?.dismiss()
            //发送刷新Token消息
            EventBus.getDefault().post(RefreshToken(userToken))
            DbService.getInstance(fragment.requireContext()).deleteFavorShop()
        } else {
            val string = JSONObject(result).optString("message")
            CommonUtils.showToast(fragment.mActivity, string)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        CommonUtils.showToast(fragment.mActivity, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        CommonUtils.showToast(fragment.mActivity, msg)
    }

}
