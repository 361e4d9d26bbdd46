/*
 * Callbacks for marking a new customer and for loading that customer's face record. Neither
 * failure callback carries a message.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.VipBo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipNewCustomerView : MvpView {
    fun registerOther()
    fun registerOtherError()
    fun getFaceRecord(vipBo: VipBo)
    fun getFaceRecordError()
}
