/*
 * Lets a presenter deliver the main plan task list together with whether the request succeeded.
 */
package com.teldatro.train.ui.mine.view

import com.teldatro.model.train.MainPlanNewTask
import com.teldatro.ui.base.mvp.view.MvpView

interface NewPlanTeachTaskView : MvpView{

    fun getPlanMainList(isSuccess: Boolean,mainList: MutableList<MainPlanNewTask>)
}
