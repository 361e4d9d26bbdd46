/*
 * MVP view contract for lookups that deliver TravelModel, tag, reception-record, Customer and
 * dictionary results as nullable values. Most lookups have a no-argument error callback, but
 * getPersonTag and getInfoList have none. deleteRecord reports success by position only.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerCustomInfo
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.ReceptionDeskRecordBean
import com.teldatro.model.membership.TravelModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskDetailsView : MvpView {
    fun getDepIdTravel(travelModels: List<TravelModel>?)
    fun getDepIdTravelError()
    fun getPersonTag(customerInfoAndTagBeans: List<CustomerInfoAndTagBean>?)
    fun getReceptionRecord(receptionDeskRecordBeans: List<ReceptionDeskRecordBean>?)
    fun getReceptionRecordError()
    /**
     * Success carries only the position of the removed record.
     */
    fun deleteRecord(position: Int)
    fun deleteRecordError()
    fun getPersonDetail(customer: Customer?)
    fun getPersonDetailError()
    fun getInfoList(customerInfoAndTagBeans: List<CustomerInfoAndTagBean>?)
    /**
     * This takes CustomerCustomInfo items, while the method of the same name on
     * IMemberReceptionDeskDetailsInfoEditView takes CustomerInfoAndTagBean items.
     */
    fun getDictionaryListWeb(cusetomerCustomInfos: List<CustomerCustomInfo>?)
    fun getDictionaryListWebError()
    fun getReceivebookPersonTag(customerTagBeans: List<CustomerInfoAndTagBean>?)
    fun getReceivebookPersonTagError()
}
