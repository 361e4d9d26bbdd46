/*
 * Receives ticket data that may be null, dictionary tree beans paired with a Stat from the HTTP
 * library, and unread counts by position.
 */
package com.teldatro.crm.iview

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.model.ungroup.CrmTicketBean
import com.teldatro.model.ungroup.DictTreeListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmMainView: MvpView {
    fun onGetTickts(crmTicketBean: CrmTicketBean?)
    fun onGetDictTreeResults(beans: List<DictTreeListBean>, stat: Stat)

    /**
     * Has an empty default body, so overriding it is optional.
     */
    fun onGetOnreadCount(count: Int, position: Int) {}
}
