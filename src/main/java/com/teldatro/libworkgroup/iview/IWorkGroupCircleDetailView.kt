/*
 * MVP view contract for circle detail: article and user lists arrive nullable with an isRefresh
 * flag, plus join, quit, comment-delete and like callbacks keyed by ids.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleArticleBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupCircleDetailView : MvpView {
    fun getCircleArticleResult(list: List<CircleArticleBean>?, isRefresh: Boolean)
    fun getUserList(userList: MutableList<UserBo>?, isRefresh: Boolean)

    fun joinWorkGroupCircle(circleId:Int)
    fun quitWorkGroupCircle(id:Int)
    fun deleteCircleComment(id: Int, circleReply: CircleReply)
    fun like(type: String, id: String)
}
