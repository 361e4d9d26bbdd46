/*
 * MVP view contract for three operations, each with a success callback and a no-argument error
 * callback. They return a nullable CustomerInfoAndTagBean list, a dataless add-or-update
 * confirmation, and a nullable MemberReceptionUpdateRecord list.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.MemberReceptionUpdateRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskDetailsInfoEditView : MvpView {
    fun getDictionaryListWeb(cusetomerCustomInfos: List<CustomerInfoAndTagBean>?)
    fun getDictionaryListWebError()
    fun addOrUpdateCustomer()
    fun addOrUpdateCustomerError()
    fun getUpdateRecord(memberReceptionUpdateRecords: List<MemberReceptionUpdateRecord>?)
    fun getUpdateRecordError()
}
