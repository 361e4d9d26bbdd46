/*
 * Deletes pictures by id for the picture modify view and reports the result through delectPic or
 * onFailure. It extends PicCenterCommonPresenter, like PicCenterManagePresenter, and its deletePic
 * has the same logic. The difference is that the two error callbacks replace null text with an
 * empty string.
 */
package com.teldatro.lib_picture_center.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.piccenter.PicCenterApi
import com.teldatro.api.piccenter.PicCenterParamsSet
import com.teldatro.ui.base.mvp.view.IPicModifyView

import org.json.JSONObject

class PicModifyPresenter : PicCenterCommonPresenter<IPicModifyView>(){

    /**
     * The body is parsed as JSON. delectPic fires only when isError is false or absent, and
     * onFailure gets the body's message when it is true.
     */
    fun deletePic(httpCycleContext: HttpCycleContext?, picIds: String?) {
        PicCenterApi().deletPic(PicCenterParamsSet.deletePic(httpCycleContext, picIds), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // The parse sits outside any try, so a body that is not JSON throws instead of
                // reaching the view.
                val `object` = JSONObject(s)
                if (!`object`.optBoolean("isError")) {
                    view?.delectPic()
                } else {
                    view?.onFailure(`object`.optString("message"))
                }

            }


            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null errorMessage becomes an empty string, so onFailure gets no null from this
                // path or from the transport failure below.
                view?.onFailure(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg ?: "")
            }
        })
    }
}
