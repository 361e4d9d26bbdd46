/*
 * Callbacks for loading assignable consultants and for assigning one. Only the list error carries
 * a message.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.DistributeConsultantModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IDistributePropertyConsultantView : MvpView {
    fun getDistributeConsultantListSuccess(list: List<DistributeConsultantModel>)
    fun getDistributeConsultantListError(msg: String)
    fun distributeConsultantSuccess()
    fun distributeConsultantError()
}
