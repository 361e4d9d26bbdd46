/*
 * Callbacks for the my-customer list, plus a success/error pair for finishing progress. Only the
 * list error carries a message.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyMyCustomerModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 我的客户
 */
interface IMyCustomerView : MvpView {

    fun getMyCustomerSuccess(realPropertyMyCustomerModel: List<RealPropertyMyCustomerModel>)

    fun getMyCustomerError(errorMessage: String)

    fun finishProgressSuccess()

    fun finishProgressError()
}
