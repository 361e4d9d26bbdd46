/*
 * Presenter that fetches a paged temporary picture gallery in two shapes, grouped by
 * classification for one task and user, or unclassified, and hands the parsed model to its view.
 * Each response is a JSON string whose payload sits two levels deep: the outer object's data field
 * holds JSON text whose own data field is deserialised with GsonUtils. Both loads send every
 * failure (isError true, a parse exception, a service error or a transport failure) to
 * saveImageToGalleryError, so the view cannot tell the two loads or the kinds of failure apart.
 */
package com.teldatro.libtask.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ITaskTempGalleryView
import com.teldatro.model.calendar.ClassifyWarp
import com.teldatro.model.calendar.NoneClassifyWrap
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class ITaskTempGalleryPresenter : BaseMvpPresenter<ITaskTempGalleryView>() {
    /**
     * 获取分类的任务临时图库
     */
    fun getClassifyTaskTempGallery(httpCycleContext: HttpCycleContext, taskId: Int, taskUserId: Int, pageNumber: Int, pageSize: Int) {
        // The params builder takes pageSize before pageNumber, the reverse of this method's own
        // parameter order.
        CalendarApi.getInstance()
                .getClassifyTaskTempGallery(CalendarParamsSet.getTaskTempGalleryParams(httpCycleContext, taskId, taskUserId, pageSize, pageNumber), object : com.teldatro.api.OnResponseCallback2<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // Malformed JSON or a Gson failure throws inside this block and is caught
                        // below, so it is reported to the view as an error instead of escaping the
                        // callback.
                        try {
                            // optBoolean returns false when isError is absent, so a body without
                            // the flag is treated as success.
                            if (!JSONObject(data).optBoolean("isError")) {
                                // optString gives the nested object back as JSON text; for example
                                // {"data":{"data":{...}}} unwraps here to {"data":{...}} and on
                                // the next line to the inner {...}.
                                val gson = JSONObject(data).optString("data")
                                val muti = JSONObject(gson).optString("data")
                                // The anonymous TypeToken subclass carries the ClassifyWarp type
                                // to GsonUtils for deserialisation.
                                val model = GsonUtils.fromJson<ClassifyWarp>(muti,
                                        object : TypeToken<ClassifyWarp>() {

                                        }.type)
                                view?.getTaskClassifyTempGallerySuccess(model)
                            } else {
                                view?.saveImageToGalleryError()
                            }
                        } catch (e: Exception) {
                            view?.saveImageToGalleryError()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.saveImageToGalleryError()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.saveImageToGalleryError()
                    }
                })
    }

    override fun initialize() {

    }

    /**
     * 获取未分类的任务临时图库
     */
    fun getNoneClassifyTaskTempGallery(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int) {
        // Same unwrap-and-parse flow as the classified load, but without task or user filters;
        // pageSize again comes before pageNumber in the params call.
        CalendarApi.getInstance()
                .getNoneClassifyTaskTempGallery(CalendarParamsSet.getTaskNoneClassifyTempGalleryParams(httpCycleContext, pageSize, pageNumber), object : com.teldatro.api.OnResponseCallback2<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val gson = JSONObject(data).optString("data")
                                val noneClassifyWrap = JSONObject(gson).optString("data")
                                // The inner JSON text is parsed into NoneClassifyWrap through an
                                // anonymous TypeToken that carries the target type.
                                val mModel = GsonUtils.fromJson<NoneClassifyWrap>(noneClassifyWrap,
                                        object : TypeToken<NoneClassifyWrap>() {

                                        }.type)
                                view?.getTaskNoneClassifyTempGallerySuccess(mModel)
                            } else {
                                view?.saveImageToGalleryError()
                            }
                        } catch (e: Exception) {
                            view?.saveImageToGalleryError()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.saveImageToGalleryError()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.saveImageToGalleryError()
                    }
                })
    }
}
