/*
 * MVP view contract for five reports, each delivered as a nullable PercentVo list and each paired
 * with a no-argument error callback. Every report has the same payload type, so an implementation
 * can tell them apart only by which method is called.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.PercentVo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskAnalysisView : MvpView {
    fun getDepCustomerRegTypeDistributeReport(percentVos: List<PercentVo>?)
    fun getDepCustomerRegTypeDistributeReportError()
    fun getDepCustomerCountDistributeReport(percentVos: List<PercentVo>?)
    fun getDepCustomerCountDistributeReportError()
    fun getDepCustomerAgeDistributeReport(percentVos: List<PercentVo>?)
    fun getDepCustomerAgeDistributeReportError()
    fun getCustomerGenderReport(percentVos: List<PercentVo>?)
    fun getCustomerGenderReportError()
    fun getPersonTagPercent(percentVos: List<PercentVo>?)
    fun getPersonTagPercentError()
}
