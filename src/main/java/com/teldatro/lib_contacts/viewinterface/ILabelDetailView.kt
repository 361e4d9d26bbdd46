/*
 * View callbacks that deliver one label's detail, or an optional failure message when loading it
 * fails.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.label.UserLabelDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface ILabelDetailView : MvpView {

    fun getLabelDetail(bean: UserLabelDetail)

    fun getMsgFailure(msg: String?)
}
