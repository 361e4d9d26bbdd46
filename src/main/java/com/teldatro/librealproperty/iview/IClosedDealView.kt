/*
 * Success and error callbacks for loading the list of closed deals.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyClosedDealListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IClosedDealView : MvpView {
    fun getClosedDealListSuccess(list:List<RealPropertyClosedDealListModel>)
    fun getClosedDealListError()

}
