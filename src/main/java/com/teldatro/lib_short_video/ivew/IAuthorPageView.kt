/*
 * Author page view: receives loaded info, which may be null, or a bare error signal.
 */
package com.teldatro.lib_short_video.ivew

import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IAuthorPageView : MvpView {
    fun getMyInfoSuccess(model: MyInfoModel?)
    fun getMyInfoError()
}
