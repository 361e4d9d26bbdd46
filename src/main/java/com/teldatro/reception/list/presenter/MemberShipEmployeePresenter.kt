/*
 * Backs an employee view with three member requests: a half-year chart, a travel list and a marks
 * update. Each request builds its parameters through MemberShipParamsSet and sends them with the
 * MemberShipApi singleton. After the base callback handler runs, the result or an error goes to
 * the IMemberShipEmployeeView inside a try block that only prints exceptions. The requests share
 * no state and may be issued in any order.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IMemberShipEmployeeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipEmployeePresenter : BaseMvpPresenter<IMemberShipEmployeeView?>() {
    override fun initialize() {}
    /**
     * integer is passed unchanged to the parameter builder, and this method does not inspect it.
     * Both failure paths report their message through the same getFaceCustomerHalfYearChartError
     * method.
     */
    fun getFaceCustomerHalfYearChart(context: HttpCycleContext, vipId: Int?, integer: Int?) {
        MemberShipApi.getInstance().getFaceCustomerHalfYearChartV2(MemberShipParamsSet.getFaceCustomerHalfYearChart(context, vipId, integer), object : OnResponseCallback2<XYStatisticalChartVo>() {
            override fun onSuccess(xyStatisticalChartVo: XYStatisticalChartVo?) {
                super.onSuccess(xyStatisticalChartVo)
                try {
                    // A null chart payload throws at the !! and is only printed, so the view
                    // receives nothing for that reply.
                    view!!.getFaceCustomerHalfYearChart(xyStatisticalChartVo!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getFaceCustomerHalfYearChartError(errorMessage!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getFaceCustomerHalfYearChartError(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Only depId and vipId come from the caller. The values 12, 5 and 1 are passed to
     * getDepIdTravel the same way on every call.
     */
    fun getDepIdTravel(context: HttpCycleContext, depId: Int?, vipId: Int?) {
        MemberShipApi.getInstance().getDepIdTravel(MemberShipParamsSet.getDepIdTravel(context, depId, 12, vipId, 5, 1), object : OnResponseCallback2<List<TravelModel>>() {
            override fun onSuccess(travelModels: List<TravelModel>?) {
                super.onSuccess(travelModels)
                try {
                    // An empty list still reaches the view; the !! drops only a null list.
                    view!!.getDepIdTravel(travelModels!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // The error text is discarded on both failure paths, so the view gets only
                    // getDepIdTravelError().
                    view!!.getDepIdTravelError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getDepIdTravelError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Builds the same request as the settings presenters' registerOther. On success, however, the
     * view is handed the marks value that was sent rather than any data from the reply.
     */
    fun registerOther(context: HttpCycleContext, vipId: Int?, marks: String?, registerTime: String?) {
        MemberShipApi.getInstance().registerOther(MemberShipParamsSet.registerOther(context, vipId, marks, registerTime), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    // If marks was null, the !! throws after a successful save, so the view is
                    // never told the update happened.
                    view!!.registerOther(marks!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.registerOtherError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.registerOtherError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
