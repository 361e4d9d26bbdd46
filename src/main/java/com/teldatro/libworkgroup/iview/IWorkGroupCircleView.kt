/*
 * MVP view contract for the circle feed; its article list may be null and may also hold null
 * entries, so both levels need checks, and errors arrive as nullable messages.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleArticleBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupCircleView : MvpView {

    fun getWorkWorldCircleArticlePageListResult(list: List<CircleArticleBean?>?, isRefresh: Boolean)

    fun getUserList(userList: MutableList<UserBo>?, isRefresh: Boolean)

    fun deleteCircleComment(id: Int, circleReply: CircleReply)
    fun connectError(errorMsg: String?)
    fun like(type: String, id: String)

}
