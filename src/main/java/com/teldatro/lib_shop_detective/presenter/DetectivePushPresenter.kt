/*
 * Fetches one page of unread detective tasks for an enterprise and user and reports the result to
 * a PushDetectiveTaskView. getPushList builds the request parameters and passes them to
 * DetectiveManageApi. The anonymous callback then turns each outcome (a parsed list, a server
 * error code or a transport failure) into a getPushListSuccess or getPushListFail call. Each view
 * call is skipped while view is null.
 */
package com.teldatro.lib_shop_detective.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.detective.DetectiveManageApi
import com.teldatro.api.detective.DetectiveManageParamsSet
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.view.PushDetectiveTaskView
import com.teldatro.model.detective.ShopDetectiveResponse
import com.teldatro.model.detective.UnReadDetectiveTask
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class DetectivePushPresenter : BaseMvpPresenter<PushDetectiveTaskView>() {

    /**
     * pageSize and pageNumber go straight into the parameter set, and a null userId is sent as an
     * empty string.
     */
    fun getPushList(httpCycleContext: HttpCycleContext, enterpriseId: String, userId: String?, pageSize: Int, pageNumber: Int) {
        DetectiveManageApi.instance.getUnreadDetectiveTaskList(
                DetectiveManageParamsSet.detectiveTaskUnReadMessageListParam(httpCycleContext, enterpriseId, userId ?: "", pageSize, pageNumber)
                , object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // The envelope is read only to check isError; a null envelope does not count
                    // as an error and falls through to the raw JSON path below.
                    val response = GsonUtils.fromJson<ShopDetectiveResponse<*>>(t
                            , object : TypeToken<ShopDetectiveResponse<*>>() {

                    }.type)
                    if (null != response && response.isError) {
                        if (null != view)
                            view.getPushListFail(response.message)
                    } else {
                        // optString returns an empty string for a missing key, so a body without
                        // an outer data field reports flow_none. A body that is not a JSON object
                        // makes JSONObject throw and ends in the catch.
                        if (!TextUtils.isEmpty(org.json.JSONObject(t).optString("data"))) {
                            // the list sits in a second "data" level inside the outer "data"
                            val data=org.json.JSONObject(t).optString("data")
                            // For a body like {"data":{"data":[{...},{...}]}}, data holds the
                            // outer object's text and the inner array becomes a two-item list; the
                            // body is parsed again at each step.
                            val source = GsonUtils.fromJson<MutableList<UnReadDetectiveTask>>(org.json.JSONObject(data).optString("data"), object : TypeToken<MutableList<UnReadDetectiveTask>>() {}.type)
                            if (null != view)
                                view.getPushListSuccess(source)
                        } else {
                            if (null != view)
                                view.getPushListFail(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: Exception) {
                    // Any Gson or JSON parsing failure reaches the view as the generic data_error
                    // text.
                    if (null != view)
                        view.getPushListFail(context.getString(R.string.data_error))
                    e.printStackTrace()
                }
            }

            // Only errorMessage reaches the view; resultCode is dropped.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (null != view)
                    view.getPushListFail(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (null != view)
                    view.getPushListFail(msg)
            }
        })
    }

    override fun initialize() {

    }
}
