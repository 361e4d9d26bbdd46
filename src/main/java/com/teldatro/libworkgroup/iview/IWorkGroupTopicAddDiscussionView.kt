/*
 * MVP view contract receiving the added CircleReply on success, or an error signal with no
 * arguments.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.workgroup.CircleReply
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupTopicAddDiscussionView : MvpView {

    fun addTopicDiscussion(circleReply: CircleReply)
    fun addError()
}
