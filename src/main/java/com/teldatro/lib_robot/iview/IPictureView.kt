/*
 * A single callback delivering a non-null video url to the view.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IPictureView : MvpView {

    fun getVideoUrl(url: String)
}
