/*
 * Work screen callbacks covering schedules, follow records in two model types, likes, link men,
 * deletion of clue records, messages, setting the qualified list, and follow type relations.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerFollowRecordData
import com.teldatro.model.crm.CrmCustomerTraceLogFilterTypeModel
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmMessageData
import com.teldatro.model.crm.CrmScheduleData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmWorkView: MvpView {
    fun onGetScheduleList(scheduleData: CrmScheduleData?)
    fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?)
    fun onGetFollowRecordList(followRecordData: CrmCustomerFollowRecordData?, isRefresh: Boolean)
    /**
     * Takes CrmFollowRecordData, while onGetFollowRecordList takes CrmCustomerFollowRecordData, so
     * the two list variants arrive through separate methods and types.
     */
    fun onGetFollowRecordListNew(followRecordData: CrmFollowRecordData?, isRefresh: Boolean)
    /**
     * The link men arrive as a non-null mutable list together with a non-null follow record.
     */
    fun onGetLinkManList(linkManList: MutableList<CrmLinkManInfo>, record: CrmFollowRecordInfo)
    fun onLikeNewSuccess(position: Int, isCancel: Boolean, likeId: Int?)
    fun onDeleteClueRecordSuccess()
    fun onDeleteClueRecordError(msg: String?)
    fun onGetMessageList(messageData: CrmMessageData?)
    fun onSetQualifiedListError(msg: String?)
    fun onSetQualifiedListSuccess()
    fun onGetFollowAndCommTypeRel(records: MutableList<CrmCustomerTraceLogFilterTypeModel>?)
    fun onGetLinkManListError(msg: String?)
}
