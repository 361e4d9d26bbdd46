/*
 * View contract that reports whether saving an image to the gallery succeeded or failed; neither
 * callback carries any detail.
 */
package com.teldatro.libtask.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICameraTempGalleryView : MvpView {

    fun saveImageToGallerySuccess()

    fun saveImageToGalleryError()
}
