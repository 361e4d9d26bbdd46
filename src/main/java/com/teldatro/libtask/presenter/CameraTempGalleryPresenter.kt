/*
 * Presenter that sends one save request through CalendarApi and reports the result to its attached
 * view as either a success or an error call. The response arrives as a raw JSON string and only
 * its isError flag is read. Service-level errors and transport failures end in the same error
 * callback, and the null-safe view access means a detached view receives nothing.
 */
package com.teldatro.libtask.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.libtask.iview.ICameraTempGalleryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CameraTempGalleryPresenter : BaseMvpPresenter<ICameraTempGalleryView>() {

    override fun initialize() {

    }

    /**
     * 保存图片

     */
    fun saveImageToGallery(httpCycleContext: HttpCycleContext, model: String) {
        CalendarApi.getInstance()
                .saveImageToGallery(CalendarParamsSet.saveImageToGalleryParams(httpCycleContext, model), object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // Only isError equal to false counts as success; all other fields of the
                        // body are ignored.
                        if (!JSONObject.parseObject(data).getBoolean("isError")) {
                            view?.saveImageToGallerySuccess()
                        } else {
                            view?.saveImageToGalleryError()
                        }
                    }

                    // The result code and message from the service are discarded; the view learns
                    // only that saving failed.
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
