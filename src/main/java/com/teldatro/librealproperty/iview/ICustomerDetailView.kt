/*
 * Customer detail callbacks in three success/error pairs: basic info, purchase intention, and the
 * combined return-visit and reception records.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.model.realproperty.ReturnVisitAndReceptionRecordModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICustomerDetailView : MvpView {

    /**
     * Basic info and purchase intention both arrive as lists of dictionary models.
     */
    fun getCustomerInfoDetailSuccess(list: List<RealPropertyDictionaryModel>)

    fun getCustomerInfoDetailError()

    fun getPurchaseIntentionSuccess(list: List<RealPropertyDictionaryModel>)

    fun getPurchaseIntentionError()

    fun getReturnVisitAndReceptionRecordSuccess(list: List<ReturnVisitAndReceptionRecordModel>)

    fun getReturnVisitAndReceptionRecordError()
}
