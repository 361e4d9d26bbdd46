/*
 * Callbacks that receive a nullable list of plan names, or a nullable failure message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IPlanTaskNameView : MvpView {
    fun getPlanList(list: List<PlanNameBean>?)
    fun onFailure(msg: String?)
}
