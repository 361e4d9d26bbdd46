/*
 * Loads a paged list of shop trajectory records and deletes face-customer history for a view. A
 * private page counter is shared by every call to getDepIdTravelDetail. A refresh resets it, and a
 * load-more advances it before the request is sent. The callbacks choose between the view's
 * refresh and append methods and undo a failed load-more's advance. Deletion is a one-shot request
 * that only reports success or failure.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IShopSnapPicturesView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShopSnapPicturesPresenter : BaseMvpPresenter<IShopSnapPicturesView>() {
    /**
     * One-based page index of the most recent request, shared by refresh and load-more; it must
     * only change through getDepIdTravelDetail.
     */
    private var pageNumber = 1
    override fun initialize() {}
    /**
     * 店铺轨迹详情分页查询
     */
    fun getDepIdTravelDetail(context: HttpCycleContext, vipId: Int?, depId: Int?, startTime: String?, endTime: String?, repetitionPattern: Int?, isRefresh: Boolean) {
        // A refresh always starts again from page 1, discarding whatever page load-more had
        // reached.
        if (isRefresh) {
            pageNumber = 1
        } else {
            // The counter is rolled back if this load-more fails, so the next load-more asks for
            // the same page again.
            pageNumber++
        }
        // The page this particular request asked for, captured so the callbacks can tell whether a
        // newer request has since moved the counter.
        val requestedPage = pageNumber
        // Page size is fixed at 200 records per request.
        val paramsSet = MemberShipParamsSet.getDepIdTravelDetail(context, vipId, depId, startTime, endTime, repetitionPattern, pageNumber, 200)
        MemberShipApi.getInstance().getDepIdTravelDetail(paramsSet, object : OnResponseCallback2<List<ShopTrajectoryModel>>() {
            override fun onSuccess(shopTrajectoryModels: List<ShopTrajectoryModel>?) {
                super.onSuccess(shopTrajectoryModels)
                try {
                    // isRefresh is captured from the call, so a refresh response replaces the list
                    // and a load-more response appends, even if the user has changed mode
                    // meanwhile.
                    if (isRefresh) {
                        view!!.getDepIdTravelDetailRefresh(shopTrajectoryModels!!)
                    } else {
                        view!!.getDepIdTravelDetailLoad(shopTrajectoryModels!!)
                    }
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The rollback only happens if the counter still holds this request's page. For
                // example, the counter is at 3 and load-more sends page 4; if it fails, the
                // counter drops back to 3. If a second load-more had already moved it to 5, the
                // counter is left alone.
                if (!isRefresh && pageNumber == requestedPage) pageNumber--
                try {
                    view!!.getDepIdTravelDetailError()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A transport failure applies the same conditional rollback as a server error, so
                // both failures leave the next load-more asking for the same page.
                if (!isRefresh && pageNumber == requestedPage) pageNumber--
                try {
                    view!!.getDepIdTravelDetailError()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        }
        )
    }

    /**
     * 删除人脸客户历史记录
     */
    fun deleteFaceCustomerHistory(context: HttpCycleContext, ids: String?) {
        // ids is passed through as a single string, in whatever form the caller built it.
        val paramsSet = MemberShipParamsSet.deleteFaceCustomerHistory(context, ids)
        MemberShipApi.getInstance().deleteFaceCustomerHistory(paramsSet, object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(model: DefaultModel?) {
                super.onSuccess(model)
                try {
                    // The DefaultModel body is not read; any successful response just tells the
                    // view that the deletion succeeded.
                    view!!.deleteFaceCustomerHistory()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.deleteFaceCustomerHistoryError()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.deleteFaceCustomerHistoryError()
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        })
    }
}
