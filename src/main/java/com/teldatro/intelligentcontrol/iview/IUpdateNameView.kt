/*
 * Reports the outcome of a rename, with error text on failure.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IUpdateNameView : MvpView {
    fun renameSuccess()
    fun renameFailure(error: String)
}
