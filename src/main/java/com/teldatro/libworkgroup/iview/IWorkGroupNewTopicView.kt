/*
 * MVP view contract for topic creation: success, or an error or a failure, each carrying a
 * nullable message.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupNewTopicView : MvpView {
    fun createTopicSuccessResult()
    fun createTopicSuccessError(errorMsg: String?)
    fun createTopicFailure(failureMsg: String?)
}
