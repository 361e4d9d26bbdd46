/*
 * Callbacks for the inner tab, using the same list model and method names as IRealPropertyAllView.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 内部首页
 */
interface IRealPropertyInnerView : MvpView {

    fun getAllCustomerSuccess(list: List<RealPropertyAllCustomerModel>)

    fun getAllCustomerError(errorMessage: String)

}
