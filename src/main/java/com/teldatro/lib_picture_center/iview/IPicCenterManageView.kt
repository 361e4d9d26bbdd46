/*
 * Callbacks for adding pictures to an album, a finished delete, and a nullable failure message.
 */
package com.teldatro.lib_picture_center.iview

import com.teldatro.ui.base.mvp.view.IPicCenterCommonView

interface IPicCenterManageView:IPicCenterCommonView {
    fun addPics2AlbumSuccess()
    fun addPic2AlbumError(errorMsg: String?)
    fun delectPic()
    fun onFailure(msg: String?)
}
