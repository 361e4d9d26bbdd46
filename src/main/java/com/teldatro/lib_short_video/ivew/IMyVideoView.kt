/*
 * Same two callbacks as the author page view, driven by MyVideoPresenter's info request.
 */
package com.teldatro.lib_short_video.ivew

import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMyVideoView : MvpView {
    fun getMyInfoSuccess(model: MyInfoModel?)
    fun getMyInfoError()
}
