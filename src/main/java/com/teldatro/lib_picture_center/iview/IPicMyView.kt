/*
 * Receives a nullable list of PicMyBean items or a failure message.
 */
package com.teldatro.lib_picture_center.iview

import com.teldatro.model.piccenter.PicMyBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IPicMyView : MvpView {
    fun getMyAlbumList(data: List<PicMyBean>?)
    fun onFailure(msg: String?)
}
