/*
 * Fetches the detail of one detective task for an enterprise and shows it in a
 * TaskDetectiveDetailView. getTaskDetail passes the parameters to
 * DetectiveManageApi.detectiveTaskDetail. The callback parses the response envelope for an error
 * flag, then deserializes the data object into a ShopDetectiveTaskDetail. Every outcome, whether a
 * parsed detail, a server error code or a transport failure, ends in getDetectiveTaskDetail or
 * getDetectiveTaskDetailFail, guarded by a null check on view.
 */
package com.teldatro.lib_shop_detective.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.detective.DetectiveManageApi
import com.teldatro.api.detective.DetectiveManageParamsSet
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.view.TaskDetectiveDetailView
import com.teldatro.model.detective.ShopDetectiveResponse
import com.teldatro.model.detective.ShopDetectiveTaskDetail
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class DetectiveTaskDetailPresenter : BaseMvpPresenter<TaskDetectiveDetailView>() {
    fun getTaskDetail(httpCycleContext: HttpCycleContext, enterpriseId: String, detectId: String) {
        DetectiveManageApi.instance.detectiveTaskDetail(
                DetectiveManageParamsSet.detectiveTaskDetailParam(httpCycleContext, enterpriseId, detectId)
                , object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<ShopDetectiveResponse<*>>(t
                            , object : TypeToken<ShopDetectiveResponse<*>>() {

                    }.type)
                    // A null envelope skips this branch, so the raw body is still inspected below.
                    if (null != response && response.isError) {
                        if (null != view)
                            view.getDetectiveTaskDetailFail(response.message)
                    } else {
                        // optString returns an empty string when data is absent, so that case
                        // reports flow_none instead of parsing. A body that is not a JSON object
                        // throws here and is caught below.
                        if (!TextUtils.isEmpty(org.json.JSONObject(t).optString("data"))) {
                            // For {"data":{...}}, the object's text is deserialized directly into
                            // the task detail; the body is parsed a second time by JSONObject
                            // rather than reused.
                            val data = GsonUtils.fromJson<ShopDetectiveTaskDetail>(org.json.JSONObject(t).optString("data"), object : TypeToken<ShopDetectiveTaskDetail>() {}.type)
                            if (null != view)
                                view.getDetectiveTaskDetail(data)
                        } else {
                            if (null != view)
                                view.getDetectiveTaskDetailFail(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: java.lang.Exception) {
                    if (null != view)
                        view.getDetectiveTaskDetailFail(context.getString(R.string.data_error))
                    e.printStackTrace()
                }
            }

            // Reached on a server-reported failure code; resultCode is not forwarded.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (null != view)
                    view.getDetectiveTaskDetailFail(errorMessage)
            }

            // Transport failure: only msg reaches the view, not errorCode.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (null != view)
                    view.getDetectiveTaskDetailFail(msg)
            }
        })
    }

    /**
     * No setup is done here; work begins only when getTaskDetail is called.
     */
    override fun initialize() {
    }
}
