/*
 * Delivers a socket's on/off state and switch command results; both switch messages may be null.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface ISocketView : MvpView {
    fun getStatusByIdSuccess(switchState: Boolean)
    fun getStatusByIdFailed(msg: String)

    fun deviceSwitchSuccess(msg: String?)
    fun deviceSwitchFailed(msg: String?)
}
