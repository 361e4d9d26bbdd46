/*
 * Receives the current user's apply list on success, where the list may be null, or a failure call
 * that carries no message.
 */
package com.teldatro.lib_sign.view

import com.teldatro.model.ungroup.UserApplyList
import com.teldatro.ui.base.mvp.view.MvpView

interface IMyApplicationsView : MvpView {
    fun doShowUserApplyRequestSuccess(listEntity: UserApplyList?)
    fun doShowUserApplyRequestFailed()
}
