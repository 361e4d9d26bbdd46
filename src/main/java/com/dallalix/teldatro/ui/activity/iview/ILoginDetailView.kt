/*
 * Reports whether an authorized-login application succeeded or failed with a message.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ILoginDetailView : MvpView {

    fun authorizeLoginApplyError(errorMsg: String)

    fun authorizeLoginApplySuccess()
}
