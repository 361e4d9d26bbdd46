/*
 * Loads a material's detail and comment info and submits a rating and like update, reporting the
 * results to an IMaterialDetailView. Both calls parse the response body with org.json and treat a
 * missing or false isError as success. The detail fetch turns an isError flag, a parse exception
 * or a request failure into a null bean. The update turns the same cases into false.
 */
package com.teldatro.train.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MaterialDetailInfo
import com.teldatro.train.iview.IMaterialDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class MaterialDetailPresenter : BaseMvpPresenter<IMaterialDetailView>() {

    override fun initialize() {

    }

    fun getMaterialComment(httpCycleContext: HttpCycleContext, materialId: Int) {
        LiveApi.getInstance().getMaterialDetailInfo(LiveParamSet.getMaterialDetailInfoParam(httpCycleContext, materialId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val jsonObject = JSONObject(data)
                            if (!jsonObject.optBoolean("isError")) {
                                // optString returns the text of the data value whether it is a
                                // JSON string or a nested object, so JSONObject can parse either
                                // form. Example: {"isError":false,"data":{"data":{...}}} yields
                                // the innermost object as detailJson, which Gson reads through the
                                // TypeToken.
                                val dataJson = jsonObject.optString("data")
                                val detailJson = JSONObject(dataJson).optString("data")
                                val bean = GsonUtils.fromJson<MaterialDetailInfo>(detailJson, object : TypeToken<MaterialDetailInfo?>() {}.type)
                                getView()!!.getMaterialCommentSuccess(bean)
                            } else {
                                getView()!!.getMaterialCommentSuccess(null)
                            }

                        } catch (e: Exception) {
                            // Any exception while parsing or converting lands here and also yields
                            // a null bean.
                            getView()!!.getMaterialCommentSuccess(null)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        getView()!!.getMaterialCommentSuccess(null)
                    }
                })
    }

    /**
     * 更新评分和点赞，回调是否成功
     * */
    fun updateMaterialComment(httpCycleContext: HttpCycleContext, id: Int, materialId: Int, stars: Int, isLike: Int) {
        // id, materialId, stars and isLike all go straight into the LiveParamSet params.
        LiveApi.getInstance().updateMaterialDetailInfo(LiveParamSet.updateMaterialDetailInfoParam(httpCycleContext, id, materialId, stars, isLike),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val jsonObject = JSONObject(data)
                            // Only the isError flag is checked; the rest of the response is
                            // ignored.
                            if (!jsonObject.optBoolean("isError")) {
                                getView()!!.updateMaterialComment(true)
                            }else{
                                getView()!!.updateMaterialComment(false)
                            }
                        } catch (e: Exception) {
                            getView()!!.updateMaterialComment(false)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // A request failure reports false, the same as an isError response or a
                        // parse exception.
                        getView()!!.updateMaterialComment(false)
                    }

                })
    }

}
