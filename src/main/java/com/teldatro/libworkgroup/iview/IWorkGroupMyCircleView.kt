/*
 * MVP view contract taking a non-null circle list and join or quit notifications keyed by circle
 * id.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.workgroup.CircleDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupMyCircleView : MvpView {

    fun getCircleList(list: List<CircleDetailBean>)
    fun joinWorkGroupCircle(circleId: Int)
    fun quitWorkGroupCircle(circleId: Int)
}
