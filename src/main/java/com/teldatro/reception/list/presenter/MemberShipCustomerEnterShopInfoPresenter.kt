/*
 * Issues six independent requests keyed on a member's vipId and hands each response to a matching
 * success or error method on IMemberShipCustomerEnterShopInfoView. Each method pairs a
 * MemberShipParamsSet builder with the MemberShipApi call of the same purpose and an anonymous
 * OnResponseCallback2. Every callback branch calls super first and then makes one view call inside
 * a try block. The view and most payloads are read with !!, so a detached view or a null body
 * throws, is printed, and produces no view call. getAttendHistory is the exception: it passes a
 * null body on as null. No state is shared between the requests.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.MemberAttendBean
import com.teldatro.model.membership.MemberDetailsLikeModel
import com.teldatro.model.membership.MemberShipEnterShopRecordModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.WeatherModel
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.reception.list.icruiseview.IMemberShipCustomerEnterShopInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @Description: 进店信息
 */
class MemberShipCustomerEnterShopInfoPresenter : BaseMvpPresenter<IMemberShipCustomerEnterShopInfoView>() {
    override fun initialize() {

    }

    /**
     * vipId may be null and deptId may not. Both go to the parameter builder unchecked.
     */
    fun getDepIdinformation(context: HttpCycleContext, vipId: Int?, deptId: Int) {
        MemberShipApi.getInstance().getDepIdinformation(
                MemberShipParamsSet.getDepIdinformation(context, vipId, deptId),
                object : OnResponseCallback2<MemberShipEnterShopRecordModel>() {
                    override fun onSuccess(memberShipEnterShopRecordModel: MemberShipEnterShopRecordModel?) {
                        super.onSuccess(memberShipEnterShopRecordModel)
                        try {
                            // A null record throws at !! and the catch prints it, so the view gets
                            // neither the success call nor an error call.
                            view!!.getDepIdInformation(memberShipEnterShopRecordModel!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Both error branches forward the text unchanged. A null errorMessage
                            // or msg throws at !!, and the view then hears nothing.
                            view!!.getDepIdInformationError(errorMessage!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getDepIdInformationError(msg!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * recentTime is forwarded as is, and the result reaches the view through getLikeShop rather
     * than a method named after this request.
     */
    fun getDepIdByVipId(context: HttpCycleContext, vipId: Int?, recentTime: Int?) {
        MemberShipApi.getInstance().getDepIdByVipId(
                MemberShipParamsSet.getDepIdByVipId(context, vipId, recentTime),
                object : OnResponseCallback2<List<MemberDetailsLikeModel>>() {
                    override fun onSuccess(memberDetailsLikeModels: List<MemberDetailsLikeModel>?) {
                        super.onSuccess(memberDetailsLikeModels)
                        try {
                            // The list is passed whole with no cap, unlike getAttendHistory. A
                            // null list throws at !!, so the view gets no call.
                            view!!.getLikeShop(memberDetailsLikeModels!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getLikeShopError(errorMessage!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getLikeShopError(msg!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    //顾客半年的人流统计
    fun getFaceCustomerHalfYearChart(context: HttpCycleContext, vipid: Int?, integer: Int?) {
        // vipid and integer go to the builder unchanged, and the chart object reaches the view
        // without any reshaping.
        MemberShipApi.getInstance().getFaceCustomerHalfYearChart(MemberShipParamsSet.getFaceCustomerHalfYearChart(context, vipid, integer), object : OnResponseCallback2<XYStatisticalChartVo>() {

            override fun onSuccess(xyStatisticalChartVo: XYStatisticalChartVo?) {
                super.onSuccess(xyStatisticalChartVo)
                try {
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

    //获取最近的记录
    fun getAttendHistory(context: HttpCycleContext, vipId: Int?) {
        // Params come from getAttendHistory but the request goes to getFaceCustomerByVipId2. The
        // literal 1 is passed to the builder as it stands.
        MemberShipApi.getInstance().getFaceCustomerByVipId2(MemberShipParamsSet.getAttendHistory(context, 1, vipId), object : OnResponseCallback2<MemberAttendBean>() {
            override fun onSuccess(bean: MemberAttendBean?) {
                super.onSuccess(bean)
                try {

                    if (bean != null) {
                        // At most four entries reach the view. A list of 7 is cut to items 0 to 3,
                        // and a list of 4 or fewer passes unchanged. A null body is sent on as
                        // null, so this view method takes a nullable argument, unlike the other
                        // success methods here.
                        if (bean.list.size > 4) {
                            view!!.getAttendHistory(bean.list.subList(0, 4))
                        } else {
                            view!!.getAttendHistory(bean.list)
                        }
                    } else {
                        view!!.getAttendHistory(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            // Like the other error branches in this presenter, this forwards the server text as
            // is. A null errorMessage throws at !!, so the view gets no error call.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getAttendHistoryError(errorMessage!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getAttendHistoryError(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        })
    }


    fun getDepIdTravel(context: HttpCycleContext, depId: Int?, vipId: Int?) {
        // The literals 12, 5 and 1 are fixed arguments of the travel request, and only depId and
        // vipId come from the caller.
        MemberShipApi.getInstance().getDepIdTravel(
                MemberShipParamsSet.getDepIdTravel(context, depId, 12, vipId, 5, 1),
                object : OnResponseCallback2<List<TravelModel>>() {
                    override fun onSuccess(travelModels: List<TravelModel>?) {
                        super.onSuccess(travelModels)
                        try {
                            // A null list throws at !! so the view gets no call. The two failure
                            // branches below still reach getDepIdTravelError.
                            view!!.getDepIdTravel(travelModels!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Both error branches call getDepIdTravelError with no arguments.
                            // resultCode, errorMessage and msg are therefore dropped, and the
                            // error call is made even when the message is null.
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

    fun getWeatherDep(context: HttpCycleContext, vipId: Int?, integer: Int?, depid: Int?) {
        // vipId, integer and depid go to the builder in this method's parameter order, unchanged.
        MemberShipApi.getInstance().getWeatherDep(MemberShipParamsSet.getWeatherDep(context, vipId, integer, depid), object : OnResponseCallback2<List<WeatherModel>>() {
            override fun onSuccess(weatherModels: List<WeatherModel>?) {
                super.onSuccess(weatherModels)
                try {
                    // The weather list is forwarded whole. A null list here, or null text in
                    // either error branch, throws at !! and leaves the view uncalled.
                    view!!.getWeatherDep(weatherModels!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getWeatherDepError(errorMessage!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getWeatherDepError(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }


}
