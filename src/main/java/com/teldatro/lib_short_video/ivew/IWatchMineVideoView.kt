/*
 * Receives delete outcomes tagged with an Int video id, and like or comment results with their
 * model.
 */
package com.teldatro.lib_short_video.ivew

import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IWatchMineVideoView : MvpView {
    fun deleteSuccess(isSuccess: Boolean, id: Int)
    fun getThumbOrComment(model: RecordsModel?, isSuccess: Boolean)
}
