/*
 * Receives the consultant list, using the same model and method pair as
 * IDistributePropertyConsultantView.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.DistributeConsultantModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMyColleagueWorkStatusManagerView : MvpView {
    fun getDistributeConsultantListSuccess(list: List<DistributeConsultantModel>)
    fun getDistributeConsultantListError(msg: String)
}
