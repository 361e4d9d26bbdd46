/*
 * Handles the server reply to accepting a cruise task. When the reply's isError flag is false, it
 * builds a Bundle with the task id and a type derived from checkType, then routes to one of two
 * patrol-shop screens chosen by company config. Otherwise it shows the server message as a toast
 * and logs it.
 */
package com.dallalix.teldatro.push

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog

import org.json.JSONObject

class AcceptCoordinatorResultCallback(val taskId: Int, val checkType: Int, val context: Context) : OnResponseCallback<String?>() {
    override fun onStart() {
    }

    override fun onSuccess(data: String?) {
        Log.d(JPushClickHelp.TAG, "onSuccess:===>" + data)
        // optBoolean yields false when isError is absent, so a reply without that field is treated
        // as success.
        var jsonObject = JSONObject(data);
        var isError = jsonObject.optBoolean("isError");
        var message = jsonObject.optString("message");

        if (!isError) {
            val bundles = Bundle()
            bundles.putString("id", taskId.toString())
            bundles.putBoolean("boolean", true)

            // Check types 12 and 17 map to type 2; any other value, e.g. checkType 5, gives type
            // 0.
            if (checkType == 12 || checkType == 17) {
                bundles.putInt("type", 2)
            } else {
                bundles.putInt("type", 0)
            }

            bundles.putBoolean("datatype", false)

            if (CompanyConfigUtils.isNewCruiseUI(context)) {
                OvoRouter.build("/lib_patrol_shop/CruiseShopChangeActivity").with(bundles).navigation()
            } else {
                OvoRouter.build("/lib_patrol_shop/CruiseShopUnionActivity").with(bundles).navigation()
            }
        } else {
            // The same message is passed as both arguments to convertSuccessError.
            ToastUtil.showToast(context, "" + CruiseShopUtils.convertSuccessError(message, message, context.resources));
            KLog.e(JPushClickHelp.TAG, message.toString())
        }
    }

    /**
     * Runs the base handler first, then only logs the result code and message.
     */
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.i("ShopChooseActivity", "getInviteList#onSuccessError $resultCode , $errorMessage");
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        KLog.i("ShopChooseActivity", "getInviteList#onFailure $errorCode , $msg");
    }
}
