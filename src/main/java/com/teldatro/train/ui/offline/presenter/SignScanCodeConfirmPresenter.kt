/*
 * Prepares an attendance check-in for a schedule and submits a scanned code, reporting each
 * outcome to the attached IScanConfirmView. preAttend unwraps a nested data object into PreAttend.
 * Unlike the other calls, it passes a server-reported error on through preErr with its result
 * code, while parse errors and transport failures use preAttend(null, false). signWithCode reads
 * only isError and reports a single boolean, ignoring any data in the reply.
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.PreAttend
import com.teldatro.train.ui.offline.view.IScanConfirmView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SignScanCodeConfirmPresenter : BaseMvpPresenter<IScanConfirmView>() {
    override fun initialize() {

    }

    /**
     * 预生成
     *
     */
    fun preAttend(httpCycleContext: HttpCycleContext,scheduleId:Int, attendType:Int) {
        LiveApi.getInstance().preAttend(LiveParamSet.preAttend(httpCycleContext,scheduleId,attendType),object:OnResponseCallback<String>(){
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try{
                    val serverError = JSONObject(response).optBoolean("isError")
                    // The result field is read before the branch so that the error branch can
                    // forward it to preErr.
                    val errCode = JSONObject(response).optString("result")
                    if (!serverError) {
                        val dataStr=JSONObject(response).optString("data")
                        val data=JSONObject(dataStr).optString("data")
                        val type = object : com.google.gson.reflect.TypeToken<PreAttend>() {}.type
                        val info: PreAttend = GsonUtils.fromJson(data, type)
                        getView()?.preAttend(info,true)
                    } else {
                        getView()?.preErr(errCode)
                    }
                }
                catch (e:Exception){
                    getView()?.preAttend(null,false)
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.preAttend(null,false)
            }
        })
    }

    /**
     * 扫码提交
     *
     */
    fun signWithCode(httpCycleContext: HttpCycleContext,codeStr:String) {
        LiveApi.getInstance().signWithCode(LiveParamSet.scanCodeCommitParam(httpCycleContext,codeStr),object:OnResponseCallback<String>(){
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try{
                    // Success here means only that isError is false or absent; nothing else in the
                    // response body is inspected.
                    val serverError = JSONObject(response).optBoolean("isError")
                    if (!serverError) {
                        getView()?.scanCodeCommitResult(true)
                    } else {
                        getView()?.scanCodeCommitResult(false)
                    }
                }
                catch (e:Exception){
                    getView()?.scanCodeCommitResult(false)
                }
            }
            // Transport failures and server errors both give scanCodeCommitResult(false), so the
            // view cannot tell them apart.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.scanCodeCommitResult(false)
            }
        })
    }
}
