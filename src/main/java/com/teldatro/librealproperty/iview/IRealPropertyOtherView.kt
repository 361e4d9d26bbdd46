/*
 * Callbacks for other-channel reports, using the same list model and method names as
 * IRealPropertyAllView.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 其他渠道报备
 */
interface IRealPropertyOtherView : MvpView {

    fun getAllCustomerSuccess(list: List<RealPropertyAllCustomerModel>)

    fun getAllCustomerError(errorMessage: String)

}
