/*
 * Receives the video list and the like or comment result; ShortVideoPresenter passes null data
 * whenever the flag is false.
 */
package com.teldatro.lib_short_video.ivew

import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.shortvideo.VideoShortModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShortVideoView : MvpView {
    fun getAllVideoList(data: VideoShortModel?, isSuccess: Boolean)
    fun getThumbOrComment(data: RecordsModel?, isSuccess: Boolean)
}
