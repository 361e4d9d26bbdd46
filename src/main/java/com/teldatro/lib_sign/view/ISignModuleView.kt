/*
 * Receives the sign rule text from SignModulePresenter, or a failure string that may be a message,
 * a result code or null.
 */
package com.teldatro.lib_sign.view

import com.teldatro.ui.base.mvp.view.MvpView

interface ISignModuleView : MvpView {
    fun doGetSignRuleSuccess(signRule: String)
    fun doGetSignRuleFailed(result: String?)
}
