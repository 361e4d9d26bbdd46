/*
 * Callbacks for a delay application: a success with no payload, or a nullable failure message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemDelayApplyView : MvpView {
    fun createExtendSuccess()
    fun onFailure(msg: String?)
}
