/*
 * Declares mutual-inspection detail results, with separate failure methods for loading the detail
 * and for proposing.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.MutualProposeDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMutualInspectionDetailView : MvpView {

    /*
     * 互查详情
     */
    fun mutualProposeDetail(bean: MutualProposeDetailBean)

    fun mutualProposeSuccess()

    fun mutualProposeFailure(msg: String?)

    fun getFailure(msg: String?)

}
