/*
 * Fetches one page of the video square and reports it to IVideoSquareView. getVideoSquareList
 * passes pageNum and pageSize, in that order, to ShortVideoParamSet and sends the request through
 * ShortVideoApi. The callback forwards the model on success and signals an error on either failure
 * path.
 */
package com.teldatro.lib_short_video.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.shortvideo.ShortVideoApi
import com.teldatro.api.shortvideo.ShortVideoParamSet
import com.teldatro.lib_short_video.ivew.IVideoSquareView
import com.teldatro.model.shortvideo.VideoSquareModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IVideoSquarePresenter : BaseMvpPresenter<IVideoSquareView>() {
    override fun initialize() {}

    fun getVideoSquareList(context: HttpCycleContext, pageNum: Int, pageSize: Int) {
        ShortVideoApi.getInstance().getVideoSquareList(
            ShortVideoParamSet.getVideoSquareList(context, pageNum, pageSize),
            object : OnResponseCallback<VideoSquareModel>() {
                override fun onSuccess(t: VideoSquareModel?) {
                    super.onSuccess(t)
                    view?.getVideoSquareListSuccess(t)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getVideoSquareListError()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Only this path guards the view call. An exception thrown by the view here is
                    // discarded without logging, while in the other two handlers it propagates
                    // into the callback.
                    try {
                        view?.getVideoSquareListError()
                    } catch (e: Exception) {
                    }
                }
            })
    }
}
