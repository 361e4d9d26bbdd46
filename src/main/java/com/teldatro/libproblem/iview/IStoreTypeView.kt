/*
 * Callbacks that receive store filter data as a non-null list, or a nullable failure message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.base.mvp.view.MvpView

interface IStoreTypeView : MvpView{

    fun getStoreList(list: List<ProblemFilterData>)
    fun onFailure(msg: String?)
}
