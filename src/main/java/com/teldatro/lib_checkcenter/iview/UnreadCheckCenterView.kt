/*
 * Declares the MVP view callback that receives a list of check-center data entries.
 */
package com.teldatro.lib_checkcenter.iview

import com.teldatro.model.ungroup.CheckingCenterData
import com.teldatro.ui.base.mvp.view.MvpView

interface UnreadCheckCenterView : MvpView {
    fun getUnreadList(checkCenterBeans: List<CheckingCenterData>)
}
