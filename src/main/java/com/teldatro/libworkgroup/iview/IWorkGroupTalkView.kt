/*
 * MVP view contract receiving a nullable IndexCountBean.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.workgroup.IndexCountBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupTalkView : MvpView {

    fun getIndexCount(bean: IndexCountBean?)
}
