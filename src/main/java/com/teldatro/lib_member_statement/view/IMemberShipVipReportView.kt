/*
 * Callbacks for the VIP report detail list: a page of results with its has-next-page flag, or an
 * error whose message may be null.
 */
package com.teldatro.lib_member_statement.view

import com.teldatro.model.membership.MemberShipVipReportDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipVipReportView : MvpView {
    fun setList(memberShipVipReportDetailBean: MemberShipVipReportDetailBean?, isHasNextPage: Boolean)
    fun getListError(msg: String?)
}
