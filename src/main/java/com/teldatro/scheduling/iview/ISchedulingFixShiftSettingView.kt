/*
 * Receives the loaded shift details as a nullable list for the view to show.
 */
package com.teldatro.scheduling.iview

import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ISchedulingFixShiftSettingView :MvpView{

    fun getNewTemplateResult(list: List<ShiftDetailBean>?)
}
