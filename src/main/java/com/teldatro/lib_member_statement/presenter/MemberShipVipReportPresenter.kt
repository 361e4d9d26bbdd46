/*
 * Fetches one page of VIP report detail rows and hands the outcome to the attached view. getData
 * builds the request from the ReportDetailParamsBean fields plus the paging numbers through
 * MemberShipParamsSet and sends it with MemberShipApi. The anonymous callback passes a non-null
 * result to setList along with its next-page flag. A null result, a server-reported error or a
 * transport failure all end in getListError. Each handler runs the base callback first and
 * swallows any exception, including the one thrown when no view is attached.
 */
package com.teldatro.lib_member_statement.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.lib_member_statement.model.ReportDetailParamsBean
import com.teldatro.lib_member_statement.view.IMemberShipVipReportView
import com.teldatro.model.membership.MemberShipVipReportDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipVipReportPresenter : BaseMvpPresenter<IMemberShipVipReportView>() {
    /**
     * 查询VIP报表明细数据
     */
    fun getData(context: HttpCycleContext, bean: ReportDetailParamsBean, pageNum:Int, pageSize:Int) {
        // depId, tagId, type and gender are force-unwrapped, so a bean with any of them null
        // throws here before a request is sent; deviceMac, the dates, name and isInclude pass
        // through as they are.
        MemberShipApi.getInstance().getCustomerReportDetail(MemberShipParamsSet.getCustomerReportDetail(context, bean.depId!!.toString(),bean.tagId!!,bean.deviceMac,bean.startDate,bean.endDate,bean.name,bean.isInclude,bean.type!!,bean.gender!!,pageNum,pageSize),
                object : OnResponseCallback2<MemberShipVipReportDetailBean>() {
                    override fun onSuccess(memberShipVipReportDetailBeans: MemberShipVipReportDetailBean?) {
                        super.onSuccess(memberShipVipReportDetailBeans)
                        try {
                            // A successful call with an empty body is treated as an error with a
                            // null message.
                            if (memberShipVipReportDetailBeans == null) {
                                view!!.getListError(null)
                            } else {
                                view!!.setList(memberShipVipReportDetailBeans,memberShipVipReportDetailBeans.isHasNextPage)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Only the server's message reaches the view; resultCode is dropped.
                            view!!.getListError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getListError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }
    override fun initialize() {

    }
}
