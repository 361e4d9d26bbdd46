/*
 * Loads a project's history records for OralTaskRecordView2 and reports them through
 * getProjectRecord with a success flag. The "data" array of a successful response becomes a list
 * of OralTaskRecordBean2. A reported error, a parse exception or a transport failure each produce
 * false with a null list.
 */
package com.teldatro.train.ui.oral.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.OralTaskRecordBean2
import com.teldatro.train.ui.oral.view.OralTaskRecordView2
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OralTaskRecordPresenter2 : BaseMvpPresenter<OralTaskRecordView2>(){

    override fun initialize() {

    }

    fun getHistoryRecords2(httpCycleContext : HttpCycleContext, projectId : Int){
        // The parameters come from oralTaskDetailParam, the same builder the detail request uses,
        // keyed by projectId.
        LiveApi.getInstance().getHistoryRecord2(LiveParamSet.oralTaskDetailParam(httpCycleContext,projectId),object : OnResponseCallback<String>(){
            override fun onSuccess(originResponse: String?) {
                super.onSuccess(originResponse)
                try {
                    // A missing "isError" reads as false, so such a response is treated as a
                    // success.
                    if (!JSONObject(originResponse).optBoolean("isError")) {
                        val result = JSONObject(originResponse).optString("data")
                        val data: List<OralTaskRecordBean2> = GsonUtils.fromJson(result,object : TypeToken<List<OralTaskRecordBean2?>?>() {}.type)
                        if (view!=null)
                        view.getProjectRecord(true,data)
                    }else{
                        if (view!=null)
                        // Unlike the task list presenter, this one passes null instead of an empty
                        // list on failure, so the view has to handle null.
                        view.getProjectRecord(false,null)
                    }
                }catch (e : Exception){
                    if (view!=null)
                    view.getProjectRecord(false, null)
                }
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                if (view!=null)
                view.getProjectRecord(false, null)
            }
        })
    }

}
