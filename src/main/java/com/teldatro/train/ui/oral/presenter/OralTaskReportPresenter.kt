/*
 * Fetches the report for one user record and hands it to OralTaskReportView. The request is keyed
 * by userRecordId. On success the response "data" is parsed into an OralTaskReport; a server
 * error, a parse exception or a transport failure each produce false with a null report.
 */
package com.teldatro.train.ui.oral.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.OralTaskReport
import com.teldatro.train.ui.oral.view.OralTaskReportView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OralTaskReportPresenter : BaseMvpPresenter<OralTaskReportView>(){

    override fun initialize() {
    }

    fun getUserRecordReport(httpCycleContext: HttpCycleContext,userRecordId : Int){
        // The parameters are built by oralSaveRecordParam, the helper that also builds the
        // save-record request, using the same userRecordId argument.
        LiveApi.getInstance().getUserRecordReport(LiveParamSet.oralSaveRecordParam(httpCycleContext,userRecordId),object : OnResponseCallback<String?>(){
            override fun onSuccess(originResponse: String?) {
                super.onSuccess(originResponse)
                try {
                    if (!JSONObject(originResponse).optBoolean("isError")) {
                        val result = JSONObject(originResponse).optString("data")
                        val data : OralTaskReport = GsonUtils.fromJson(result,object : TypeToken<OralTaskReport?>() {}.type)
                        if (view != null){
                            // The view method is named getProjectRecord, but it receives the
                            // OralTaskReport parsed just above.
                            view.getProjectRecord(true,data)
                        }
                    }else{
                        if (view != null){
                            view.getProjectRecord(false,null)
                        }
                    }
                }catch (e : Exception){
                    // JSON and Gson errors are caught here too, so an unparsable body reaches the
                    // view as an ordinary failure.
                    if (view != null){
                        view.getProjectRecord(false,null)
                    }
                }
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                if (view != null){
                    view.getProjectRecord(false,null)
                }
            }
        })
    }


}
