/*
 * Callbacks for a non-null error toast, a data-free outLineSuccess and a non-null video url.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IDelDeviceView : MvpView {
    fun toastErrorMsg(msg: String)

    fun outLineSuccess()

    fun getVideoUrl(url: String)
}
