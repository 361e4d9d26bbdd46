/*
 * MVP view contract that pairs each of six success callbacks with an error callback taking no
 * arguments. Most results arrive as nullable lists or a nullable MemberArrivalLeaveTimeModel.
 * addAccompanyPerson signals success with no data at all, and addOrUpdateRecord passes back only a
 * single non-null Int.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerCustomInfo
import com.teldatro.model.membership.MemberArrivalLeaveTimeModel
import com.teldatro.model.membership.MemberReceptionUpdateRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskAddRecordView : MvpView {
    fun addAccompanyPerson()
    fun addAccompanyPersonError()
    fun getAccompanyPerson(customers: List<Customer>?)
    fun getAccompanyPersonError()
    fun addOrUpdateRecord(data: Int)
    fun addOrUpdateRecordError()
    fun getUpdateRecord(memberReceptionUpdateRecords: List<MemberReceptionUpdateRecord>?)
    fun getUpdateRecordError()
    fun getDictionaryInWeb(list: List<CustomerCustomInfo>?)
    fun getDictionaryInWebError()
    fun getArrivalTimeAndLeaveTime(memberArrivalLeaveTimeModel: MemberArrivalLeaveTimeModel?)
    fun getArrivalTimeAndLeaveTimeError()
}
