/*
 * Handles the server reply to an enterprise switch started from HomeNewFragment. On a reply
 * without isError, it reads the new token from data. It then writes the chosen group id and name
 * into the token and the cached user, closes the fragment's dialog, posts a RefreshToken event and
 * clears the stored favourite shops. Otherwise, and on server or network errors, it shows the
 * message as a toast.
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

class SwitchEnterpriseCallback(
    private val id: String?,
    private val groupName: String?,
    private val fragment: HomeNewFragment,
    context: Context
) :
    OnResponseCallback<String>(context) {
    /**
     * The application context is used for the database call, so that call does not depend on the
     * activity passed in.
     */
    private val appContext: Context = context.applicationContext

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        if (!JSONObject(result).optBoolean("isError")){
            val token =
                GsonUtils.fromJson( JSONObject(result).optString("data"), UserToken::class.java)
            // A null id leaves groupId null; an id that is not a number makes toInt throw.
            token.groupId = id?.toInt()
            val cloudUser = LoginUtils.getCachedUser()
            // The cached user keeps the id as a string; with no cached user these assignments are
            // skipped.
            cloudUser?.groupId = id
            cloudUser?.groupName = groupName
            LoginUtils.saveCacheUser(cloudUser)
            fragment.alertDialog?.dismiss()
            EventBus.getDefault().post(RefreshToken(token))
            DbService.getInstance(appContext).deleteFavorShop()
        }else{

            CommonUtils.showToast(fragment.mActivity, JSONObject(result).optString("message"))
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
