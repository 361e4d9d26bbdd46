/*
 * Callbacks reporting a loaded picture list, a failed list load, or the result of deleteVideo,
 * with nullable error text.
 */
package com.teldatro.lib_picture_center.iview

import com.teldatro.model.ungroup.Pictures
import com.teldatro.ui.base.mvp.view.MvpView

interface IPicCenterPictureListView : MvpView {
    fun getPicListSuccess(picturesList: List<Pictures>?)
    fun getPicListError(msg: String?)
    fun deleteVideoError(msg: String?)
    fun deleteVideoSuccess()
}
