/*
 * Result callbacks for a contract screen: the same contact, detail and approval-status results as
 * the approval process view, plus an approval list and an export result with an Int type.
 */
package com.teldatro.crm.iview

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.model.crm.CrmApproveInfoBean
import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractView : MvpView {
    fun getCrmContactResult(data: CrmContactsBean?)
    fun getContractDetailResults(beans: CrmContractDetailBean?, stat: Stat?)
    fun contractApproveResults(stat: Stat?)
    fun setApproveList(list: List<CrmApproveInfoBean>?)
    fun getCrmExportRead(string: String?, type: Int)
}
