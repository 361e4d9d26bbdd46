/*
 * Callbacks through which the album presenter delivers grouped month results or an error code.
 */
package com.dallalix.teldatro.module.album.iview

import com.teldatro.model.album.MonthAlbumModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IAlbumView : MvpView {
    fun onGetAlbumPhotos(albumModelList: List<MonthAlbumModel>, isDown: Boolean)

    fun onGetError(resultCode: String?)
}
