/*
 * Fetches the detail of one level map by id and reports the outcome to the attached view through
 * getMapDetailInfo. The response body is parsed as JSON. When its isError flag is false, the data
 * field is turned by Gson into a LevelMapInfoDetail and passed with true. An error flag, a parse
 * exception or a transport failure each end in a call with false and null.
 */
package com.teldatro.train.ui.grade.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LevelMapInfoDetail
import com.teldatro.train.ui.grade.view.LevelMapDetailInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class LevelMapDetailInfoPresenter : BaseMvpPresenter<LevelMapDetailInfoView>() {

    fun getMapDetailInfoModel(httpCycleContext: HttpCycleContext, id: Int){
        LiveApi.getInstance().getLevelMapDetail(LiveParamSet.getMapLevelDetailInfoParams(httpCycleContext, id),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // optBoolean returns false when the key is absent, so a body that has
                            // no isError field counts as success.
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson = JSONObject(data).optString("data")
                                val model = GsonUtils.fromJson<LevelMapInfoDetail>(dataJson,
                                        object : TypeToken<LevelMapInfoDetail>() {}.type)

                                // The safe call drops the result silently when no view is
                                // attached.
                                view?.getMapDetailInfo(true, model)

                            } else {
                                view?.getMapDetailInfo(false, null)

                            }
                        } catch (e: Exception) {
                            // Malformed JSON or a Gson failure lands here, and the view sees it
                            // the same way as a server-reported error.
                            view?.getMapDetailInfo(false, null)

                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getMapDetailInfo(false, null)

                    }
                })

    }

    override fun initialize() {

    }
}
