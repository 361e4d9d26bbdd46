/*
 * Fetches three kinds of member data (a half-year chart, the face library list and a movement
 * track) and passes each result or error to the attached view. Each public method builds a params
 * set from the HTTP context and ids, then calls the singleton MemberShipApi with an anonymous
 * callback. Every callback calls its super implementation first and only then reaches the view.
 * The view and payload are force-unwrapped inside try/catch, so a detached view or a null body
 * prints a stack trace and the view hears nothing. No state is kept between calls.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.model.ungroup.FaceDetailList
import com.teldatro.reception.list.icruiseview.IMembershipCustomerView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MembershipCustomerPresenter : BaseMvpPresenter<IMembershipCustomerView>() {
    override fun initialize() {}
    /**
     * 获取图表数据
     */
    fun getFaceCustomerHalfYearChart(context: HttpCycleContext, vipId: Int?, DepId: Int?) {
        // Both ids are passed through as given, so null ids reach the params builder unchanged.
        val paramsSet = MemberShipParamsSet.getFaceCustomerHalfYearChart(context, vipId, DepId)
        MemberShipApi.getInstance().getFaceCustomerHalfYearChartV2(paramsSet, object : OnResponseCallback2<XYStatisticalChartVo>() {
            override fun onSuccess(xyStatisticalChartVo: XYStatisticalChartVo?) {
                super.onSuccess(xyStatisticalChartVo)
                try {
                    // The chart is only delivered when both the view and the response body are
                    // non-null; otherwise the NullPointerException from !! is caught below.
                    view!!.getFaceCustomerHalfYearChart(xyStatisticalChartVo!!)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A server-side error with a null message never reaches the view, because the
                    // !! throws before the call.
                    view!!.getFaceCustomerHalfYearChartError(errorMessage!!)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Transport failures use the same chart error method as server errors, so the
                    // view cannot tell the two apart; only msg is passed and errorCode is dropped.
                    view!!.getFaceCustomerHalfYearChartError(msg!!)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取所有人脸库
     */
    fun getFaceSetDetailList(context: HttpCycleContext?, vipId: Int?) {
        val paramsSet = MemberShipParamsSet.getFacesetDetaliList(context, vipId)
        MemberShipApi.getInstance().getFacesetDetaliList(paramsSet, object : OnResponseCallback2<List<FaceDetailList>>() {
            override fun onSuccess(faceDetailLists: List<FaceDetailList>?) {
                super.onSuccess(faceDetailLists)
                try {
                    // An empty list is still delivered; only a null list is dropped by the !!.
                    view!!.getFaceSetDetailList(faceDetailLists!!)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getFaceSetDetailListError(errorMessage!!)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Unlike the server-error path just above, a transport failure goes to the
                    // view's generic fail method rather than the list-specific error method.
                    view!!.fail(msg!!)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取行动轨迹
     */
    fun getDepIdTravel(context: HttpCycleContext, depId: Int?, vipId: Int?) {
        // The three literal arguments are the same on every call; only depId and vipId vary.
        val paramsSet = MemberShipParamsSet.getDepIdTravel(context, depId, 12, vipId, 5, 1)
        MemberShipApi.getInstance().getDepIdTravel(paramsSet, object : OnResponseCallback2<List<TravelModel>>() {
            override fun onSuccess(travelModels: List<TravelModel>?) {
                super.onSuccess(travelModels)
                try {
                    view!!.getDepIdTravel(travelModels!!)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Both failure paths call the error method with no arguments, so the message
                    // and codes are discarded.
                    view!!.getDepIdTravelError()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getDepIdTravelError()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        })
    }
}
