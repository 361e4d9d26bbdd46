/*
 * Sale communication edit callbacks: three lists of trace log type info that may be null, for
 * follow-up types, actions, and actions for editing, plus commit, record update and modify result
 * outcomes.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerTraceLogTypeInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IEditSaleCommunicationView: MvpView {
    fun onFollowUpTypeList(list: MutableList<CrmCustomerTraceLogTypeInfo>?)
    fun onFollowUpActionList(list: MutableList<CrmCustomerTraceLogTypeInfo>?)

    fun onFollowUpActionForEditList(list: MutableList<CrmCustomerTraceLogTypeInfo>?)

    fun onCommitSuccess()
    fun onError(message:String?)

    fun updateRecordSuccess()
    fun updateRecordError(message: String?)

    fun getModifyResult()
}
