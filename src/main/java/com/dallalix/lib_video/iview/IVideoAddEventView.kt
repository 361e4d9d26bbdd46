/*
 * Reports add or update success for an event, or a nullable failure message.
 */
package com.dallalix.lib_video.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IVideoAddEventView : MvpView {
    fun addSuccess()
    fun updateEventSuccess()
    fun onFailure(msg: String?)
}
