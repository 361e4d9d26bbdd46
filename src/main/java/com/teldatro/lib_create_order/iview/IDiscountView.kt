/*
 * Callbacks DiscountPresenter delivers to the discount screen: discount records, service kinds and
 * the outcome of saving chosen services. Failure calls carry the server or network message, and
 * getAddServiceFailed gets null when the reply only flags isError.
 */
package com.teldatro.lib_create_order.iview

import com.teldatro.model.smartworkshop.DiscountDetailBean
import com.teldatro.model.smartworkshop.ServiceContentDetailBean
import com.teldatro.model.smartworkshop.ServiceKindDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IDiscountView :MvpView{
    fun getDiscountSuccess(list: List<DiscountDetailBean>)
    fun getFailed(msg: String?)
    fun getServerContentSuccess(list: List<ServiceContentDetailBean>)
    fun getServiceKindFailed(msg: String?)
    fun getServiceKindSuccess(list: List<ServiceKindDetailBean>)
    fun getAddServiceSuccess()
    fun getAddServiceFailed(msg: String?)
}
