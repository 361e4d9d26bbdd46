/*
 * Delivers a list of DictBean entries or an error message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IOrderDictView : MvpView {

    fun getDict(dictBeans: List<DictBean>)

    fun onError(msg: String)
}
