/*
 * Customer-list view contract in which the Load callback carries an enableLoad flag that the
 * Refresh callback lacks. Both share one error callback, and batchUpdateRegTypeByPersonId reports
 * success without data.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskAnalysisDetailsView : MvpView {
    fun getReportPercentDetailLoad(list: List<Customer>?, enableLoad: Boolean)
    fun getReportPercentDetailRefresh(list: List<Customer>?)
    fun getReportPercentDetailError()
    fun batchUpdateRegTypeByPersonId()
    fun batchUpdateRegTypeByPersonIdError()
}
