/*
 * Loads a person's trajectory list page by page for the reception desk and passes each page to
 * IMemberReceptionDeskTrajectoryView. pageNumber is reset to 1 on a refresh or advanced before
 * each load-more request, and it is stepped back when a load-more fails. Each callback remembers
 * the page it asked for. That way a late failure does not undo a page counter that a newer call
 * has already moved.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskTrajectoryView
import com.teldatro.model.membership.TravelModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 会员-接待本店轨迹
 */
class MemberReceptionDeskTrajectoryPresenter : BaseMvpPresenter<IMemberReceptionDeskTrajectoryView>() {

    private var pageNumber = 1

    override fun initialize() {
    }

    /**
     * 获取员工轨迹
     */
    fun getDepIdTravel(context: HttpCycleContext, personId: Int?, depId: Int?, recentTime: Int?, isRefresh: Boolean) {
        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        // Example: a load-more sets pageNumber to 2, then a refresh sets it to 1 before the first
        // reply arrives. When page 2 then fails, 1 does not equal 2, so the counter stays at 1.
        val requestedPage = pageNumber
        // recentTime must not be null, because !! throws before the request is made. In this
        // builder's argument list, 50 comes before pageNumber.
        MemberShipApi.getInstance().getReceptionDeskDepIdTravel(MemberShipParamsSet.getReceptionDeskDepIdTravel(context, depId, personId, recentTime!!, 50, pageNumber), object : OnResponseCallback2<List<TravelModel>>() {
            override fun onSuccess(travelModels: List<TravelModel>?) {
                super.onSuccess(travelModels)
                try {
                    if (isRefresh) {
                        view!!.run {
                            getDepIdTravelRefresh(travelModels)
                        }
                    } else {
                        view!!.run {
                            getDepIdTravelLoad(travelModels)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (!isRefresh && pageNumber == requestedPage) pageNumber--
                try {
                    view!!.run {
                        getDepIdTravelError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isRefresh && pageNumber == requestedPage) pageNumber--
                try {
                    view!!.run {
                        getDepIdTravelError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

}
