/*
 * MVP view contract for topic listing: topic and joined-user lists arrive nullable with an
 * isRefresh flag, and topic entries themselves may be null.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupTopicAllView : MvpView {

    fun getTopicPageList(topicBeanList: List<TopicBean?>?, isRefresh: Boolean)

    fun getJoinUserListResult(list: List<UserBo>?, isRefresh: Boolean)
    fun connectFailure()
    fun like(type: String, id: String)

}
