/*
 * Fetches the oral task list for a status value and reports the outcome to OralTaskListView
 * through a single callback, getTaskListSuccess, with a success flag and a list. Server errors,
 * parse exceptions and transport failures all lead to a false flag with an empty list rather than
 * null, so the view can always iterate what it receives.
 */
package com.teldatro.train.ui.oral.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.OralTaskBean
import com.teldatro.train.ui.oral.view.OralTaskListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OralTaskListPresenter : BaseMvpPresenter<OralTaskListView>() {

    /**
     * Nothing to set up, because each request builds its own callback and the presenter holds no
     * fields.
     */
    override fun initialize() {

    }

    fun getOralTaskList(httpCycleContext: HttpCycleContext,status:Int){
        LiveApi.getInstance().getOralTaskList(LiveParamSet.oralTaskListParam(httpCycleContext,status),object :OnResponseCallback<String?>(){
            override fun onSuccess(originResponse: String?) {
                super.onSuccess(originResponse)
                try {
                    // optBoolean gives false when "isError" is missing, so a response without that
                    // field counts as a success and its "data" is parsed.
                    if (!JSONObject(originResponse).optBoolean("isError")) {
                        val result = JSONObject(originResponse).optString("data")
                        val oralTaskList: List<OralTaskBean> =
                            GsonUtils.fromJson(result, object : TypeToken<List<OralTaskBean?>?>() {}.type)
                        // The view may be null by the time the asynchronous response arrives; in
                        // that case the result is dropped.
                        if (view!=null)
                        view.getTaskListSuccess(true,oralTaskList)
                    }else{
                        if (view!=null)
                        view.getTaskListSuccess(false, emptyList())
                    }
                }catch (e:Exception){
                    if (view!=null)
                    view.getTaskListSuccess(false, emptyList())
                }
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                if (view!=null)
                view.getTaskListSuccess(false, emptyList())
            }
        })
    }

}
