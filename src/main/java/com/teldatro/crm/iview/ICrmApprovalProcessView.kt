/*
 * Result callbacks for an approval process screen: contact data, contract detail with its Stat,
 * the Stat of an approval action, and the list of approval info.
 */
package com.teldatro.crm.iview

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.model.crm.CrmApproveInfoBean
import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmApprovalProcessView : MvpView {
    fun getCrmContactResult(data: CrmContactsBean?)

    fun getContractDetailResults(beans: CrmContractDetailBean?, stat: Stat?)

    fun contractApproveResults(stat: Stat?)

    fun getApproveInfoResult(tempList: List<CrmApproveInfoBean>?)
}
