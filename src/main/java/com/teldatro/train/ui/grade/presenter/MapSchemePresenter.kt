/*
 * Loads the scheme detail for a job within a sequence and lets the user join a scheme, for a
 * MapSchemeView. Both requests go through LiveApi with LiveParamSet parameters. The detail reply's
 * data field is decoded with Gson into a MapSchemeModel, while the join reply is only checked for
 * its isError flag. Every failure path calls the same view method with false, whether it is an
 * error envelope, a parse exception or a network failure.
 */
package com.teldatro.train.ui.grade.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MapSchemeModel
import com.teldatro.train.ui.grade.view.MapSchemeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class MapSchemePresenter : BaseMvpPresenter<MapSchemeView>() {

    override fun initialize() {
    }

    /**
     * id and sequenceId are both passed to getMapJobWorkParams, and the result goes to
     * showSchemeList.
     */
    fun getMapJobDetailById(httpCycleContext: HttpCycleContext, id: Int, sequenceId: Int) {
        LiveApi.getInstance().getMapJobDetailById(LiveParamSet.getMapJobWorkParams(httpCycleContext, id, sequenceId), object : OnResponseCallback<String>()  {
            override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // Without a view the reply is dropped before any parsing.
                    view?:return
                try {
                    if(!JSONObject(data).optBoolean("isError")) {
                        val achievemetJson = JSONObject(data).optString("data")
                        val achievemetModel = GsonUtils.fromJson<MapSchemeModel>(achievemetJson,object : TypeToken<MapSchemeModel>(){
                        }.type)
                        view.showSchemeList(true, achievemetModel)
                    }else{
                        view.showSchemeList(false, null)
                    }
                }catch (e: Exception){
                    view.showSchemeList(false, null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.showSchemeList(false, null)
            }
        })
    }

    fun joinMapScheme(httpCycleContext: HttpCycleContext,postId:Int){
        LiveApi.getInstance().joinMapScheme(LiveParamSet.joinMapSchemeParams(httpCycleContext, postId),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?:return
                try {
                    // The reply's data is never read, so {"isError":false} alone counts as joined,
                    // and so does a body with no isError field.
                    if(!JSONObject(data).optBoolean("isError")) {
                        view.showJoinSchemeSuccess(true)
                    }else{
                        view.showJoinSchemeSuccess(false)
                    }
                }catch (e: Exception){
                    view.showJoinSchemeSuccess(false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.showJoinSchemeSuccess(false)
            }
        })
    }
}
