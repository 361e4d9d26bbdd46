/*
 * Callbacks for an application detail screen: loading the full apply record, then the result of
 * examining it. The action string is passed back on both success and failure.
 */
package com.teldatro.lib_sign.view

import com.teldatro.model.ungroup.UserApplyMoreEntity
import com.teldatro.ui.base.mvp.view.MvpView

interface IApplicationDetailView : MvpView {
    fun doShowUserApplyMoreRequestSuccess(entity: UserApplyMoreEntity)

    fun doShowUserApplyMoreRequestFailed(msg: String?)

    fun doExamineApplyRequestSuccess(action: String?)

    fun doExamineApplyRequestFailed(action: String?, msg: String?)

}
