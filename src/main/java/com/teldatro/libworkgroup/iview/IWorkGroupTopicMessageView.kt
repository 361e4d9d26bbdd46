/*
 * MVP view contract receiving a nullable IndexCountBean; implementations must handle a null
 * result.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.workgroup.IndexCountBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * @Title: IWorkGroupTopicMessageView
 * @Package com.teldatro.libworkgroup.iview
 */
interface IWorkGroupTopicMessageView : MvpView {

    fun getIndexCountResult(bean: IndexCountBean?)
}
