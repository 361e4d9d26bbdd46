/*
 * Loads, for one schedule, the scan-code data and the attendance record summary, handing each to
 * the attached IScanCodeView. Both requests build their parameters from the HttpCycleContext and
 * scheduleId and unwrap the reply the same way. They check isError, read data twice and map the
 * innermost object with Gson to ScanModeBean or SignRecordInfo. On success the view receives the
 * object with true. A server error, an exception while parsing or a transport failure gives it
 * null with false. The two requests do not depend on each other.
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ScanModeBean
import com.teldatro.model.train.SignRecordInfo
import com.teldatro.train.ui.offline.view.IScanCodeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SignScanCodePresenter : BaseMvpPresenter<IScanCodeView>() {
    /**
     * Empty; the class declares no fields, so each request depends only on its arguments.
     */
    override fun initialize() {

    }

    /**
     * 获取二维码内容
     *
     */
    fun getScanCodeBean(httpCycleContext: HttpCycleContext, scheduleId:Int) {
        LiveApi.getInstance().getScanCodeBean(LiveParamSet.getScanModeInfo(httpCycleContext,scheduleId),object:OnResponseCallback<String>(){
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try{
                    val serverError = JSONObject(response).optBoolean("isError")
                    if (!serverError) {
                        val dataStr=JSONObject(response).optString("data")
                        // For a reply like {"isError":false,"data":{"data":{...}}}, optString on
                        // an object value returns its JSON text. The second JSONObject parse
                        // therefore works whether the outer data holds an object or a JSON-encoded
                        // string.
                        val data=JSONObject(dataStr).optString("data")
                        val type = object : com.google.gson.reflect.TypeToken<ScanModeBean>() {}.type
                        val info: ScanModeBean = GsonUtils.fromJson(data, type)
                        getView()?.getScanCodeInfo(info,true)
                    } else {
                        getView()?.getScanCodeInfo(null,false)
                    }
                }
                catch (e:Exception){
                    getView()?.getScanCodeInfo(null,false)
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getScanCodeInfo(null,false)
            }
        })
    }


    /**
     * 获取签到记录
     *
     */
    fun getAttendRecordListInfo(httpCycleContext: HttpCycleContext, scheduleId:Int) {
        LiveApi.getInstance().getAttendRecordListInfo(LiveParamSet.signInstanceInfoParam(httpCycleContext,scheduleId),object:OnResponseCallback<String>(){
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try{
                    // A reply without isError counts as success, because optBoolean defaults to
                    // false.
                    val serverError = JSONObject(response).optBoolean("isError")
                    if (!serverError) {
                        val dataStr=JSONObject(response).optString("data")
                        val data=JSONObject(dataStr).optString("data")
                        val type = object : com.google.gson.reflect.TypeToken<SignRecordInfo>() {}.type
                        val info: SignRecordInfo = GsonUtils.fromJson(data, type)
                        getView()?.getRecordInfo(info,true)
                    } else {
                        getView()?.getRecordInfo(null,false)
                    }
                }
                catch (e:Exception){
                    getView()?.getRecordInfo(null,false)
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getRecordInfo(null,false)
            }
        })
    }
}
