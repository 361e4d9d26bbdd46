/*
 * Receives a video square page, possibly null, or an error signal from IVideoSquarePresenter.
 */
package com.teldatro.lib_short_video.ivew

import com.teldatro.model.shortvideo.VideoSquareModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IVideoSquareView : MvpView {
    fun getVideoSquareListSuccess(model: VideoSquareModel?)
    fun getVideoSquareListError()
}
