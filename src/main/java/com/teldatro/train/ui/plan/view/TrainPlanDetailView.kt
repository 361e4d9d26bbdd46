/*
 * Receives a plan's detail and a training power result from a presenter, each with a success flag.
 */
package com.teldatro.train.ui.plan.view

import com.teldatro.model.train.PlanDetailBean
import com.teldatro.model.train.TrainPowerBean
import com.teldatro.ui.base.mvp.view.MvpView

interface TrainPlanDetailView : MvpView {

    fun getDetailInfo(bean: PlanDetailBean?, isSuccess: Boolean)

    fun selectTrainPower(model: TrainPowerBean?, isSuccess: Boolean)
}
