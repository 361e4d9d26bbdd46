/*
 * Binds the picture center home view to a presenter whose initialize does nothing.
 */
package com.teldatro.lib_picture_center.presenter

import com.teldatro.lib_picture_center.iview.IPictureCenterHomeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class PicCenterHomePresenter : BaseMvpPresenter<IPictureCenterHomeView>() {


    override fun initialize() {

    }
}
