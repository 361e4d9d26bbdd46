/*
 * Lets a presenter hand the view dictionary tree results along with a request status.
 */
package com.teldatro.crm.iview

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.base.mvp.view.MvpView

interface IClueIndustryView : MvpView {
    fun getDictTreeResults(beans: List<ProblemFilterData?>?, stat: Stat?)
}
