/*
 * Callbacks for a remind screen: a BlacklistArriveRemindBean comes through warnByEnterprise load
 * or refresh methods, and the event type and team nature lists each have an error callback with a
 * message. Further methods report a delete privilege and a follow-up identified by process id and
 * index.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.model.membership.BlacklistArriveRemindBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlackListRemindView : MvpView {
    fun warnByEnterpriseLoad(blacklistArriveRemindBean: BlacklistArriveRemindBean)
    fun warnByEnterpriseRefresh(blacklistArriveRemindBean: BlacklistArriveRemindBean)
    fun warnByEnterpriseError(errorMessage: String)
    fun onGetEventTypeList(blackListSelectTypeModels: List<BlackListSelectTypeModel>)
    fun onGetEventTypeListError(errorMessage: String)
    fun onGetTeamNatureList(blackListSelectTypeModels: List<BlackListSelectTypeModel>)
    fun onGetTeamNatureListError(errorMessage: String)
    fun hasPrivilegesDeleteSuccess()
    fun toFellowUp(blacklistProcessId: Int, index: Int)
    fun toFellowUpError()
}
