/*
 * Loads the sign records and sign counts for a detail screen and reports them to a
 * SignDetailListener. Both methods post form parameters with OkHttpRequest and get back raw
 * strings. getSignList digs the record list out of nested JSON with org.json and fastjson.
 * getSignTimes parses its response through DataProviderOld and checks a status code before
 * notifying the view.
 */
package com.teldatro.lib_sign.presenter

import android.content.Context

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.data.DataProviderOld
import com.teldatro.lib_sign.view.SignDetailListener
import com.teldatro.model.sign.SignInfor
import com.teldatro.model.sign.SignTimes
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonUtils

import org.json.JSONObject

class SignDetailPresenter : BaseMvpPresenter<SignDetailListener>() {

    /**
     * Every list request asks for 50 records per page; pageNumber comes from the caller.
     */
    private val pageSize = 50

    /**
     * 获取签到列表
     */
    fun getSignList(httpCycleContext: HttpCycleContext?, cachedUser: User?, pageNumber: Int, mStartTime: String?, mEndTime: String?, context: Context) {
        val signApi = OkHttpRequestParams(httpCycleContext)
        if (cachedUser != null) {
            signApi.addBodyParameter("userName", cachedUser.showName)
        }
        signApi.addBodyParameter("startTime", mStartTime)
        signApi.addBodyParameter("endTime", mEndTime)
        signApi.addBodyParameter("pageNumber", pageNumber)
        signApi.addBodyParameter("pageSize", pageSize)

        OkHttpRequest.post("/teldatro/attendance/sign/getSigns", signApi, object : StringHttpRequestCallback() {

            // Notifies the view before the request runs so it can show a loading state.
            override fun onStart() {
                super.onStart()
                try {
                    getView()?.onRequestStart()
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccess(result: String?) {
                try {
                    // The records sit at data.data.content, e.g.
                    // {"data":{"data":{"content":[...]}}}. A missing level gives "", which makes
                    // JSONObject throw. A null list from parseArray makes !! throw. Both cases end
                    // in signListFailed.
                    val jsonObject = JSONObject(result).optString("data")
                    val array = JSONObject(jsonObject).optString("data")
                    val list = JSON.parseArray(JSONObject(array).optString("content"), SignInfor::class.java)
                   getView()?.signListSuccess(list!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    getView()?.signListFailed()
                }

            }

            // A transport failure shows the load_failed text through errorTip instead of calling
            // signListFailed.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    getView()?.errorTip(context.getString(R.string.load_failed))
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取签到次数
     */
    fun getSignTimes(httpCycleContext: HttpCycleContext?, cachedUser: User?, mStartDate: String?, mEndDate: String?, context: Context) {
        val mParams = OkHttpRequestParams(httpCycleContext)
        // Without a cached user id, no request is sent and the view is not notified.
        if (cachedUser?.id == null){
            return
        }
        mParams.addBodyParameter("userId", cachedUser.id!!.toInt())
        mParams.addBodyParameter("startDate", mStartDate)
        mParams.addBodyParameter("endDate", mEndDate)

        OkHttpRequest.post("/teldatro/attendance/sign/getSignNum", mParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                try {
                    val signTimesResponseData = DataProviderOld.providerSignTimesData(context, data)
                    // Only statusCode 24577 counts as success. Any other code shows the failure
                    // message as a toast, and the view is not called.
                    if (signTimesResponseData.statusCode == 24577) {
                        // A failed cast here is caught below and reported as load_failed.
                        val signTimesInforSuccess = signTimesResponseData.responseEntity.successEntity as SignTimes
                       getView()?.signTimeSuccess(signTimesInforSuccess)
                    } else {
                        CommonUtils.showToast(context, signTimesResponseData.responseEntity.failureMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    getView()?.errorTip(context.getString(R.string.load_failed))
                }

            }

            override fun onFailure(failureCode: Int, msg: String?) {
                try {
                    getView()?.errorTip(context.getString(R.string.load_failed))
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {}

}
