/*
 * Receives a mutable list of agent or intermediary search results that may be null, or an error
 * message that may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmSearchAgentsIntermediariesListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSearchAgentsIntermediariesView: MvpView {
    fun getSearchDataList(data: MutableList<CrmSearchAgentsIntermediariesListData>?)
    fun error(msg:String?)
}
