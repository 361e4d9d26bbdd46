/*
 * Callbacks the album-detail presenter uses to hand back a page of an album's pictures, the result
 * of a delete, or error text.
 */
package com.teldatro.lib_picture_center.iview

import com.teldatro.model.piccenter.AlbumDetialJson
import com.teldatro.ui.base.mvp.view.IPicCenterCommonView

interface IPicCenterAlbumDetialView : IPicCenterCommonView {

    fun getPicByAlbumidSuccess(result: AlbumDetialJson?)
    fun delectPic()
    fun onFailure(msg: String?)
    fun getPicByAlbumError(errorMsg: String?)

}
