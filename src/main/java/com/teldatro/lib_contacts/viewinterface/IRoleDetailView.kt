/*
 * View callback that receives a label detail object for the role detail screen.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.label.UserLabelDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface IRoleDetailView:MvpView {

    fun getLabelDetail(userLabel: UserLabelDetail)

}
