/*
 * Lets the presenter report whether a clue return was submitted or failed, with a message.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IClueReturnView : MvpView {
    fun onSubmitSuccess()
    fun onSubmitFailed(msg: String?)
}
