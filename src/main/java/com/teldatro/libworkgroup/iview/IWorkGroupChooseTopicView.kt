/*
 * MVP view contract receiving a nullable TopicBean list, or a connection-failure signal with no
 * arguments.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.workgroup.TopicBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupChooseTopicView : MvpView {

    fun getSimpleListResult(list: List<TopicBean>?)
    fun connectFailure()

}
