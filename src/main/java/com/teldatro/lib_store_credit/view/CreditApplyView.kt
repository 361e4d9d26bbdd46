/*
 * Callbacks for a credit application result and a credit status query, giving an integer status or
 * a failure message.
 */
package com.teldatro.lib_store_credit.view

import com.teldatro.ui.base.mvp.view.MvpView

interface CreditApplyView : MvpView {

    fun creditApplySuccess()

    fun creditApplyFail(msg: String)

    fun creditStatusSuccess(status: Int)

    fun creditStatusFail(msg: String)
}
