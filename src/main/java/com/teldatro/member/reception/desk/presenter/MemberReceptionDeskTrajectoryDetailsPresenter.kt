/*
 * Loads a person's trajectory detail records page by page for the reception desk and passes them
 * to IMemberReceptionDeskTrajectoryDetailsView. pageNumber is the only state. A refresh restarts
 * it at 1, a load-more call advances it before the request, and a failed load-more steps it back
 * so the same page is asked for again. The isRefresh flag of each call also decides whether the
 * view receives the rows as a replacement or as an addition.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskTrajectoryDetailsView
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 会员-接待本店轨迹-轨迹详情
 */
class MemberReceptionDeskTrajectoryDetailsPresenter : BaseMvpPresenter<IMemberReceptionDeskTrajectoryDetailsView>() {

    /**
     * The page number sent with the latest request; it starts at 1.
     */
    private var pageNumber = 1

    override fun initialize() {
    }

    /**
     * 获取员工当前轨迹详情
     */
    fun getDepIdTravelDetail(context: HttpCycleContext, personId: Int?, repetitionPattern: Int?, depId: Int?, startTime: String?, endTime: String?, isRefresh: Boolean) {
        // Example: a refresh sets 1, and two load-more calls make it 3. If the request for page 3
        // fails, the error callback lowers it to 2, so the next load-more asks for 3 again.
        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        // The filters, the page number and the fixed value 200 are handed to the parameter builder
        // together.
        MemberShipApi.getInstance().getReceptionDeskDepIdTravelDetail(MemberShipParamsSet.getReceptionDeskDepIdTravelDetail(context, personId, repetitionPattern, depId, startTime, endTime, pageNumber, 200),
                object : OnResponseCallback2<List<ShopTrajectoryModel>>() {
                    // isRefresh is captured from the call that made this callback, so each reply
                    // goes to the refresh or load method that matches its own request.
                    override fun onSuccess(shopTrajectoryModels: List<ShopTrajectoryModel>?) {
                        super.onSuccess(shopTrajectoryModels)
                        try {
                            if (isRefresh) {
                                view!!.run {
                                    getDepIdTravelDetailRefresh(shopTrajectoryModels)
                                }
                            } else {
                                view!!.run {
                                    getDepIdTravelDetailLoad(shopTrajectoryModels)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // A refresh failure leaves pageNumber at 1; only load-more failures are
                        // rolled back.
                        if (!isRefresh) pageNumber--
                        try {
                            view!!.run {
                                getDepIdTravelDetailError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (!isRefresh) pageNumber--
                        try {
                            view!!.run {
                                getDepIdTravelDetailError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

}
