/*
 * Receives a nullable list of shift details together with the isRefresh flag of the request that
 * loaded it.
 */
package com.teldatro.scheduling.iview

import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IShchedulingSelectShiftView :MvpView {
    fun getNewTemplateResult(list: List<ShiftDetailBean>?, isRefresh: Boolean)
}
