/*
 * Callbacks for the "all" tab: a list of RealPropertyAllCustomerModel on success, or an error
 * message.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 全部首页
 */
interface IRealPropertyAllView : MvpView {

    fun getAllCustomerSuccess(list: List<RealPropertyAllCustomerModel>)

    fun getAllCustomerError(errorMessage: String)

}
