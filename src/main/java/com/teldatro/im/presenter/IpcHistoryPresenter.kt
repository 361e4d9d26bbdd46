/*
 * Fetches one page of meeting history from the server and reports the outcome to an IpcHistoryView
 * through integer statuses. Status 0 means the request started, 1 comes with an
 * IpcHistoryListEntity on success, and 2 comes with null for any failure. doGetIpcMeetingsRequest
 * builds the paged POST, and its onSuccess passes the raw body to providerIpcHistoryData, which
 * maps the JSON result code to status 24577 or 24578. Only 24577 with a non-null payload counts as
 * success. Each entry then gets display-ready time strings before the view is called, and each
 * view call catches and prints exceptions.
 */
package com.teldatro.im.presenter

import android.content.Context
import android.text.TextUtils

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.ResponseData
import com.teldatro.api.data.ResponseEntity
import com.teldatro.api.gson.BaseNetData
import com.teldatro.api.gson.BaseNetEntityData
import com.teldatro.im.R
import com.teldatro.im.iview.IpcHistoryView
import com.teldatro.model.conversation.IpcHistoryListEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

class IpcHistoryPresenter : BaseMvpPresenter<IpcHistoryView?>() {
    override fun initialize() {}
    fun doGetIpcMeetingsRequest(cycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int, searchKey: String?) {
        val params = OkHttpRequestParams(cycleContext)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        // The name filter is sent only when StringUtils.isBlank rejects searchKey; otherwise the
        // page is queried unfiltered.
        if (!StringUtils.isBlank(searchKey)) {
            params.addBodyParameter("name", searchKey)
        }
        OkHttpRequest.post("service/queryMeetingsByUserIdByPage.action", params, object : StringHttpRequestCallback() {
            override fun onStart() {
                try {
                    getView()?.doGetIpcMeetingsResult(0, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccess(result: String?) {
                // flag and data carry the parse outcome into the second try, so a parse exception
                // leaves flag false and yields status 2.
                var flag = false
                var data: IpcHistoryListEntity? = null
                try {
                    val responseData = providerIpcHistoryData(context, result)
                    // 24577: request succeeded
                    if (responseData.statusCode == 24577) {
                        val responseEntity: ResponseEntity<*> = responseData.responseEntity
                        val successEntity =
                            responseEntity.successEntity as IpcHistoryListEntity?
                        if (successEntity != null) {
                            data = successEntity
                            flag = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (flag) {
                        // flag becomes true only together with a non-null data, which this
                        // assertion relies on.
                        for (ipc in data!!.content) {
                            // Every "T" in createTime becomes a space, so a separator such as
                            // "dateTtime" reads "date time". playTimeNeedShow is the distance
                            // between the same converted createTime and updateTime.
                            ipc.createTimeNeedShow = ipc.createTime.replace("T", " ")
                            ipc.playTimeNeedShow = DateChangeUtils.getDistanceTime(
                                context,
                                ipc.createTime.replace("T", " "),
                                ipc.updateTime.replace("T", " ")
                            )
                        }
                        getView()?.doGetIpcMeetingsResult(1, data)
                    } else {
                        getView()?.doGetIpcMeetingsResult(2, null)
                    }
                } catch (e: Exception) {
                    // A failure while formatting or inside the view still falls back to status 2,
                    // and that call is guarded again in case the view throws.
                    e.printStackTrace()
                    try {
                        getView()?.doGetIpcMeetingsResult(2, null)
                    } catch (es: Exception) {
                        es.printStackTrace()
                    }
                }
            }

            override fun onFailure(errorNo: Int, strMsg: String?) {
                try {
                    getView()?.doGetIpcMeetingsResult(2, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * onSuccess reads only statusCode and successEntity from this result, so the failureMsg chosen
     * here never reaches the view.
     */
    fun providerIpcHistoryData(
        context: Context,
        result: String?
    ): ResponseData<IpcHistoryListEntity> {
        val responseData = ResponseData<IpcHistoryListEntity>()
        val responseEntity = ResponseEntity<IpcHistoryListEntity>()
        // A null body or invalid JSON throws here, and onSuccess catches that with flag still
        // false.
        val baseNetData: BaseNetData<BaseNetEntityData<IpcHistoryListEntity>> = Gson().fromJson(
            result,
            object : TypeToken<BaseNetData<BaseNetEntityData<IpcHistoryListEntity?>?>?>() {}.type
        )
        val resultCode = baseNetData.result
        // 24577: success, 24578: failure
        if (resultCode != null && !TextUtils.isEmpty(resultCode)) {
            if (resultCode.equals("ok", ignoreCase = true)) {
                responseData.statusCode = 24577
                // On ok, the payload is the nested data.data and may be null, which onSuccess
                // treats as failure.
                val successEntity = baseNetData.data.data
                responseEntity.successEntity = successEntity
                responseData.responseEntity = responseEntity
            } else if (!resultCode.equals("NO_DATA")) {
                responseData.statusCode = 24578
                responseEntity.failureMsg = context.getString(R.string.error_please_again)
                responseData.responseEntity = responseEntity
            } else {
                responseData.statusCode = 24578
                responseEntity.failureMsg = context.getString(R.string.no_data)
                responseData.responseEntity = responseEntity
            }
        } else {
            responseData.statusCode = 24578
            responseEntity.failureMsg = context.getString(R.string.get_data_exception)
            responseData.responseEntity = responseEntity
        }
        return responseData
    }
}
