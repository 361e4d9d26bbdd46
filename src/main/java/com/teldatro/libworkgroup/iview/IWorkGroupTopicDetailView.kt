/*
 * MVP view contract for topic detail: replies arrive nullable with isRefresh and a total count,
 * joined users likewise, plus signals with no arguments for like, delete, close and reply set-top
 * outcomes.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.ReplyBodyBean
import com.teldatro.model.workgroup.TopicDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupTopicDetailView : MvpView {

    fun getTopicDetailResult(replyBodyList: List<ReplyBodyBean>?, isRefresh: Boolean, total: Int)

    fun getTopicDetail(bean: TopicDetailBean)

    fun getJoinUserListResult(list: List<UserBo>?, isRefresh: Boolean)
    fun deleteCircleComment(id:Int,circleReply: CircleReply)
    fun like()
    fun deleteSuccess()
    fun closeSuccess()
    /**
     * Unlike the other views here, this failure message is non-null.
     */
    fun connectFailure(msg:String)
    fun replaySetTopSuccess()
}
