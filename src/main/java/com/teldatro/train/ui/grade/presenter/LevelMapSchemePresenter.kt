/*
 * Serves a level map scheme screen with two requests. getLevelMapStage loads stage data for an id
 * and returns it through showSchemeList as a LevelSchemeModel. joinLevelMapScheme submits user ids
 * for a post and a level and reports only whether that worked, through showJoinSchemeSuccess. Both
 * requests read the isError flag of the JSON body and treat an error flag, a parse exception or a
 * transport failure as failure.
 */
package com.teldatro.train.ui.grade.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LevelSchemeModel
import com.teldatro.train.ui.grade.view.LevelMapSchemeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class LevelMapSchemePresenter : BaseMvpPresenter<LevelMapSchemeView>() {

    fun getLevelMapStage(httpCycleContext: HttpCycleContext, id: Int) {
        LiveApi.getInstance().getLevelMapStage(LiveParamSet.getMapLevelDetailParams(httpCycleContext, id),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // An absent isError key reads as false, so such a body counts as
                            // success and its data field is passed to Gson.
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson = JSONObject(data).optString("data")
                                val model = GsonUtils.fromJson<LevelSchemeModel>(dataJson,
                                        object : TypeToken<LevelSchemeModel>() {}.type)

                                view?.showSchemeList(true, model)

                            } else {
                                // On a server-reported error, the view gets false together with a
                                // null model, never a partial one.
                                view?.showSchemeList(false, null)

                            }
                        } catch (e: Exception) {
                            view?.showSchemeList(false, null)

                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.showSchemeList(false, null)

                    }
                })
    }


    /**
     * The data field of this response is never read, and only the isError flag decides the boolean
     * given to the view. userIdList is passed straight to the parameter builder.
     */
    fun joinLevelMapScheme(httpCycleContext: HttpCycleContext, postId: Int, levelId: Int, userIdList: MutableList<Int>) {
        LiveApi.getInstance().addLevelUser(LiveParamSet.addMapLevelStudentParams(httpCycleContext, postId, levelId, userIdList),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.showJoinSchemeSuccess(true)
                            } else {
                                view?.showJoinSchemeSuccess(false)

                            }
                        } catch (e: Exception) {
                            // Reached when the body is not valid JSON. The view then hears false,
                            // exactly as it does for a server-side error.
                            view?.showJoinSchemeSuccess(false)

                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // With no attached view, the safe call drops this outcome like the others.
                        view?.showJoinSchemeSuccess(false)

                    }
                })
    }


    override fun initialize() {

    }
}
