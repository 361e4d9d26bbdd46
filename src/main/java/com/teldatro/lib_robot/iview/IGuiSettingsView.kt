/*
 * Reports whether setting the GUI animation succeeded, with nullable data or message.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IGuiSettingsView : MvpView {
    fun setGuiAnimationSuccess(data: String?)

    fun setGuiAnimationError(errorMessage: String?)

}
