/*
 * Callbacks for third-party reports, using the same list model and method names as
 * IRealPropertyAllView.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 第三方报备
 */
interface IRealPropertyThirdPartView : MvpView {

    fun getAllCustomerSuccess(list: List<RealPropertyAllCustomerModel>)

    fun getAllCustomerError(errorMessage: String)

}
