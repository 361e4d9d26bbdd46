/*
 * Declares inspection-plan list results: a non-null record list or a nullable failure message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.InspectionPlanRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface IInspectionPlanView : MvpView {
    fun getFailure(msg: String?)
    fun getInspectionPlanList(list: List<InspectionPlanRecord>)
}
