/*
 * Loads a user's sequence data and a paged list of level maps for a LevelMapListView. Each method
 * passes LiveParamSet parameters and a callback to LiveApi. The callback reads the JSON envelope
 * and deserialises its data field with Gson when isError is false or missing. It then calls one
 * view method with true and the model, or with false on an error envelope, a parse exception or a
 * network failure.
 */
package com.teldatro.train.ui.grade.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LevelMapModel
import com.teldatro.model.train.MapPostModel
import com.teldatro.train.ui.grade.view.LevelMapListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class MapListPresenter : BaseMvpPresenter<LevelMapListView>() {

    override fun initialize() {
    }

    fun getUserSequenceList(httpCycleContext: HttpCycleContext){
        LiveApi.getInstance().getUserSequenceList(LiveParamSet.getUserJobParams(httpCycleContext),object :
                OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Without a view there is nothing to report to, so the reply is dropped before
                // parsing.
                view?:return
                try {
                    // optBoolean treats a missing isError as false, so a reply without the flag
                    // counts as success.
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
     * Paging and filter values go to LiveParamSet unchanged, and the caller keeps track of which
     * page it asked for.
     */
    fun getUserLevelMap(httpCycleContext: HttpCycleContext,pageNumber:Int,pageSize:Int,keywords: String,isComplete:Int){
        LiveApi.getInstance().getLevelUserMap(LiveParamSet.getMapLevelListParams(httpCycleContext,pageNumber,pageSize,keywords, isComplete),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?:return
                try {
                    if(!JSONObject(data).optBoolean("isError")) {
                        val detailJson = JSONObject(data).optString("data")
                        // For {"isError":false,"data":{"content":[{…},{…}]}} the two-element
                        // content array becomes two LevelMapModel. If data is not an object, this
                        // line throws and the catch reports failure.
                        val conJson = JSONObject(detailJson).optString("content")
                        val conDetailModel = GsonUtils.fromJson<List<LevelMapModel>>(conJson,object : TypeToken<List<LevelMapModel>>(){
                            }.type)
                        view.getUserLevelMap(true, conDetailModel)
                    }else{
                        // Failures send an empty list rather than the null that
                        // getUserSequenceList sends.
                        view.getUserLevelMap(false, emptyList())
                    }
                }catch (e: Exception){
                    view.getUserLevelMap(false, emptyList())
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUserLevelMap(false, emptyList())
            }
        })
    }
}
