/*
 * Result callbacks a presenter can invoke on the photo viewer screen.
 */
package com.dallalix.teldatro.module.watercamera

import com.teldatro.ui.base.mvp.view.MvpView

interface IShowPhotoView : MvpView {

    fun onSuccess()

    fun onError()

    fun onFail()

}
