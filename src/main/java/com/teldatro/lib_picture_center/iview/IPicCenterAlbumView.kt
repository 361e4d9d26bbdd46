/*
 * Results of album list, add and delete requests: PicCenterAlbumPresenter calls one success or one
 * error method per reply, and the error methods get a nullable message.
 */
package com.teldatro.lib_picture_center.iview

import com.teldatro.model.piccenter.AlbumJson
import com.teldatro.ui.base.mvp.view.MvpView

interface IPicCenterAlbumView:MvpView {
    fun getAllAlbumError(errorMsg: String?)
    fun getAllAlbumSuccess(albumJson: AlbumJson?)
    fun addAlbumError(errorMsg: String?)
    fun addAlbumSuccess()
    fun deleteAlbumError(errorMsg: String?)
    fun deleteAlbumSuccess()
}
