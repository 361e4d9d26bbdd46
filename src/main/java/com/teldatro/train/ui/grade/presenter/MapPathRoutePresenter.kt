/*
 * Loads the user's sequence list and the route for a given sequence id, for a MapPathRouteView.
 * Both methods send LiveParamSet parameters through LiveApi and decode the data field of the JSON
 * reply with Gson into a MapPostModel or a MapNewRouteModel. Each outcome reaches the view through
 * a true/false flag. The model is null on an error envelope, a parse exception or a network
 * failure.
 */
package com.teldatro.train.ui.grade.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MapNewRouteModel
import com.teldatro.model.train.MapPostModel
import com.teldatro.train.ui.grade.view.MapPathRouteView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class MapPathRoutePresenter : BaseMvpPresenter<MapPathRouteView>() {

    override fun initialize() {
    }

    fun getUserSequenceList(httpCycleContext: HttpCycleContext){
        LiveApi.getInstance().getUserSequenceList(LiveParamSet.getUserJobParams(httpCycleContext),object :
                OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // With no view the reply is ignored, and past this line view is known to be
                // non-null.
                view?:return
                try {
                    // A missing isError reads as false, so only an explicit true takes the failure
                    // branch.
                    if(!JSONObject(data).optBoolean("isError")) {
                        val detailJson = JSONObject(data).optString("data")
                        val detailModel = GsonUtils.fromJson<MapPostModel>(detailJson,object : TypeToken<MapPostModel>(){
                        }.type)
                        view.getUserSequenceList(true, detailModel)
                    }else{
                        view.getUserSequenceList(false, null)
                    }
                }catch (e: Exception){
                    view.getUserSequenceList(false, null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUserSequenceList(false, null)
            }

        })
    }

    /**
     * sequenceId goes to getUserMapSequenceParams unchanged, and the reply reaches the view
     * through getUserPostSequence.
     */
    fun getUserPostSequence(httpCycleContext: HttpCycleContext,sequenceId:Int){
        LiveApi.getInstance().getUserJobPath(LiveParamSet.getUserMapSequenceParams(httpCycleContext, sequenceId),object :
            OnResponseCallback<String?>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?:return
                try {
                    if(!JSONObject(data).optBoolean("isError")) {
                        val detailJson = JSONObject(data).optString("data")
                        val detailMapSequenceModel = GsonUtils.fromJson<MapNewRouteModel>(detailJson, object : TypeToken<MapNewRouteModel>() {
                        }.type)
                        view.getUserPostSequence(true, detailMapSequenceModel)
                    }else{
                        view.getUserPostSequence(false, null)
                    }
                }catch (e: Exception){
                    view.getUserPostSequence(false, null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUserPostSequence(false, null)
            }
        })
    }

}
