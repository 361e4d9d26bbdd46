/*
 * Presenter for a single live-check item screen, with two network paths that report back to the
 * attached ICruiseCheckItemView. postDetailListByOk fetches a task's detail with a raw OkHttp GET,
 * using the client held by CruiseShopPresenter. It unwraps a JSON envelope with an isError flag
 * and a data field, then parses the data with Gson. saveLiveCheckPoints wraps one item and its
 * pictures into a CruiseLiveCheckItemInput and posts it as JSON through CruiseShopApi. The only
 * state is a counter that callers read and write through its getter and setter.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruiseCheckItemView
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.retrofits.RsGenerator
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.socks.library.KLog

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class CruiseCheckItemPresenter : BaseMvpPresenter<ICruiseCheckItemView>() {

    /**
     * Only the getter and setter below touch this counter; nothing else in this class changes it.
     */
    private var checkPointsSuccessNum = 0

    /**
     * Appends "+" when isTemplate is 0 and "-" for any other value, so parentId "12" with 0 gives
     * "12+" and with 1 gives "12-"; a null parentId becomes "null+" or "null-" through string
     * concatenation.
     */
    fun getIsTemplate(parentId: String?, isTemplate: Int): String {

        return if (isTemplate == 0) {
            parentId + "+"
        } else {
            parentId + "-"
        }

    }

    fun postDetailListByOk(taskId: String?) {
        var detailUrl = taskId
        // The id is appended to the query string as is, so a null taskId produces "id=null".
        detailUrl = RsGenerator.getInstance().baseUrl().toString()+"shopweb-check/live-check-task-model/getCheckTaskDetail?id=" + detailUrl
        KLog.i("CruiseShopPresenter", "postDetailListByOk url :" + detailUrl)

        // The auth header joins the cached user token and the register info into a single value.
        val request = Request.Builder().url(detailUrl).addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
            .get().build()
        // If this shared client is null, the call chain stops here and the view receives neither
        // callback.
        val okHttpClient = CruiseShopPresenter.okHttpClient

        // OkHttp runs enqueue callbacks on its own worker thread, so the view methods below are
        // called from that thread.
        okHttpClient?.newCall(request)?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    KLog.i("CruiseShopPresenter", "postDetailListError url :" + taskId)
                    if(getView()!=null) {
                        view?.postDetailListError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Every HTTP status arrives here. A null or non-JSON body throws; the exception is
            // printed and the view gets the error callback.
            override fun onResponse(call: Call, response: Response) {
                try {
                    val result = response.body?.string()

                    KLog.i("CruiseShopPresenter", "get detail success onResponse:$result")

                    val obj = JSONObject(result!!)
                    var bean: CruiseShopObj? = null
                    // optBoolean returns false when isError is missing, so only an explicit true
                    // skips parsing; a missing data field gives "", which Gson turns into null, so
                    // the view gets the error callback.
                    if (!obj.optBoolean("isError")) {
                        bean = Gson().fromJson(obj.optString("data"), CruiseShopObj::class.java)
                    }
                    if (bean != null) {
                        if(getView()!=null){
                            view?.postDetailListSuccess(bean)
                        }
                    } else {
                        if(getView()!=null){
                            view?.postDetailListError()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // This path calls the view without the getView check, and the inner try
                    // swallows anything that throws.
                    try {
                        view?.postDetailListError()
                    } catch (ee: Exception) {
                        ee.printStackTrace()
                    }
                }
            }
        })
    }

    override fun initialize() {

    }


    fun getCheckPointsSuccessNum(): Int {
        return checkPointsSuccessNum
    }

    fun setCheckPointsSuccessNum(checkPointsSuccessNum: Int) {
        this.checkPointsSuccessNum = checkPointsSuccessNum
    }


    /**
     * Sends exactly one CruiseItemBean inside multiCmd, with review set to false; message goes to
     * inspectorRemark or description depending on isFromIntrospection, and viewStatus becomes its
     * status.
     */
    fun saveLiveCheckPoints(
        activity: Activity?,
        message: String?,
        taskId: String?,
        evaluationId: String?,
        list: List<CruiseShopParentListPic>,
        viewStatus: Int,
        isFromIntrospection: Boolean = false//是否从自检中跳转到此处,自检跳转到此处时 message 为 inspectorRemark , 默认为 description
    ) {

        try {

            val liveCheckItemInput = CruiseLiveCheckItemInput()
            liveCheckItemInput.id = taskId
            liveCheckItemInput.review = false
            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.inspectionItemId = evaluationId
            if (isFromIntrospection) {
                cruiseItemBean.inspectorRemark = message
            } else {
                cruiseItemBean.description = message
            }
            cruiseItemBean.status = viewStatus

            val attaches: MutableList<AttachBean> = mutableListOf()
            // Each picture becomes one AttachBean, in list order; an empty list sends an empty
            // attaches list.
            for (pic in list) {
                val attachBean = AttachBean().apply {
                    attachType = pic?.attachType
                    name = pic?.tag
                    url = pic?.url
                    thumbUrl = pic?.thumbUrl
                    deviceId = pic?.deviceId
                    videoTime = pic?.videoTime
                    size= pic?.size
                    deptId= pic.deptId
                }
                attaches.add(attachBean)
            }
            cruiseItemBean.attaches = attaches
            liveCheckItemInput.multiCmd = mutableListOf(cruiseItemBean)

            val json = Gson().toJson(liveCheckItemInput)
            val params = OkHttpRequestParams()
            params.applicationStringJson(json)

            // A server-side error and a transport failure both reach the view as
            // saveLiveCheckPointsError, with the server or failure message.
            CruiseShopApi.getInstance().saveLiveCheckAll(params, object : OnResponseCallback<LiveCheckResult>(activity, false) {
                override fun onSuccess(t: LiveCheckResult?) {
                    super.onSuccess(t)
                    try {
                        view?.saveLiveCheckPointsSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.saveLiveCheckPointsError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, message: String?) {
                    super.onFailure(errorCode, message)
                    try {
                        view?.saveLiveCheckPointsError(message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
            // This falls back to a localized failure text; if activity is null, the !! throws
            // inside this try and the view is not told, but the exception is still reported below.
            try {
                view?.saveLiveCheckPointsError(activity!!.getString(R.string.handover_submit_fail)) //#巡店 提交失败
            } catch (eee: Exception) {
                eee.printStackTrace()
            }
            ReportErrorUtils.postCatchedException(e)
        }

    }


}
