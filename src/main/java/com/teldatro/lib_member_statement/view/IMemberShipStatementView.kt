/*
 * Callbacks through which a member statement screen receives each report it shows: the saved shop,
 * VIP counts by department, the customer type, age, time and gender breakdowns, department
 * conversion, batch flow records, devices and shop flow tags. Percentage breakdowns arrive as
 * PercentVo lists and charted series as XY4StatisticalChartVo. Every report except shop flow tags
 * has a matching error method, and only getSaveShopError carries a message.
 */
package com.teldatro.lib_member_statement.view

import com.teldatro.model.membership.MemberBatchFlowModel
import com.teldatro.model.membership.MemberShipFormDepConversionModel
import com.teldatro.model.membership.PercentVo
import com.teldatro.model.membership.XY4StatisticalChartVo
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipStatementView : MvpView {
    fun getSaveShop(obj: ShopListObj)
    fun getSaveShopError(string: String)
    fun getDepVipNumReport(bean: XY4StatisticalChartVo)
    fun getDepVipNumReportError()
    fun getCustomerTypeReport(list: List<PercentVo>)
    fun getCustomerTypeReportError()
    fun getCustomerAgeDistributeReport(list: List<PercentVo>)
    fun getCustomerAgeDistributeReportError()
    fun getCustomerTimeReport(bean: XY4StatisticalChartVo)
    fun getCustomerTimeReportError()
    fun getCustomerGenderReport(list: List<PercentVo>)
    fun getCustomerGenderReportError()
    fun getDepConversion(bean: MemberShipFormDepConversionModel)
    fun getDepConversionError()
    /**
     * This and the two list callbacks below accept null, unlike the chart and percentage callbacks
     * above.
     */
    fun getBatchFlowRecord(data: List<MemberBatchFlowModel>?)
    fun getBatchFlowRecordError()
    fun getDevice(memberShipSelectData: List<MemberShipSelectData>?)
    fun getDeviceError()
    fun getShopFlowTags(memberShipSelectData: List<MemberShipSelectData>?)
}
