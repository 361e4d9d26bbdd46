/*
 * MVP view contract receiving a favor list and a reply list, each nullable and tagged with
 * isRefresh.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.workgroup.TopicFavorBean
import com.teldatro.model.workgroup.TopicReplyBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupTopicFavorView : MvpView {

    fun getFavorListResult(favorBeanList: List<TopicFavorBean>?, isRefresh: Boolean)
    fun getReplyMeListResult(list: List<TopicReplyBean>?, isRefresh: Boolean)
}
