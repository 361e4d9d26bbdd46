/*
 * Forwards three distribution-center queries to DistributionCenterApi and routes each reply to the
 * attached IDistributionCenterView. Each method builds its request from
 * DistributionCenterParamsSet using the same time filter (type, start, end), and the two detail
 * lists also add a sort key and a sort direction. Each request gets an anonymous
 * OnResponseCallback. A successful reply goes to the view's matching Success method. Business
 * errors (onSuccessError) and transport failures (onFailure) both go to the same Error method, and
 * a null message becomes an empty string. The view is read inside each callback when the reply
 * arrives, not when the request is made.
 */
package com.teldatro.lib_distribution_center.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.distributioncenter.DistributionCenterApi
import com.teldatro.api.distributioncenter.DistributionCenterParamsSet
import com.teldatro.lib_distribution_center.iview.IDistributionCenterView
import com.teldatro.model.distributioncenter.DistributionCenterOverViewModel
import com.teldatro.model.distributioncenter.DistributionDistributorModel
import com.teldatro.model.distributioncenter.DistributionGoodsModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IDistributionCenterPresenter: BaseMvpPresenter<IDistributionCenterView>() {

    /**
     * 首页运营概览
     */
    fun getOverViewData(httpCycleContext: HttpCycleContext,mTimeType: String,mStartTime: String,mEndTime: String) {
        // The time filter strings are passed through unchanged, so they arrive in whatever form
        // the caller uses, such as the yyyy-MM-dd text built by the filter panel.
        DistributionCenterApi.getInstance().getOverViewData(
            DistributionCenterParamsSet.getOverViewDataParams(httpCycleContext, mTimeType, mStartTime, mEndTime),object :OnResponseCallback<DistributionCenterOverViewModel>(){

                override fun onSuccess(t: DistributionCenterOverViewModel?) {
                    // The base handler runs first, then the parsed model is handed to the view.
                    super.onSuccess(t)
                    view.getOverViewDataSuccess(t!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // The server answered but reported an error, so only the message reaches the
                    // view and resultCode is dropped.
                    view.getOverViewDataError(errorMessage ?: "")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Transport failures share the view's error method with business errors, so
                    // the view cannot tell them apart, and errorCode is not forwarded.
                    view.getOverViewDataError(msg ?: "")
                }
            })
    }

    /**
     * 分销商品数据明细
     */
    fun getDistributionGoodsData(httpCycleContext: HttpCycleContext,mTimeType: String,mStartTime: String,mEndTime: String,mSortKey:String,mSortLifting:String) {
        // Uses the overview's time filter plus a sort key and a sort-direction string, both
        // forwarded as given.
        DistributionCenterApi.getInstance().getDistributionGoodsData(
            DistributionCenterParamsSet.getDistributionGoodsDataParams(httpCycleContext, mTimeType, mStartTime, mEndTime, mSortKey, mSortLifting),object :OnResponseCallback<DistributionGoodsModel>(){

                override fun onSuccess(t: DistributionGoodsModel?) {
                    super.onSuccess(t)
                    view.getDistributionGoodsDataSuccess(t!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view.getDistributionGoodsDataError(errorMessage ?: "")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view.getDistributionGoodsDataError(msg ?: "")
                }
            })
    }

    /**
     * 分销商数据明细
     */
    fun getDistributionDistributorData(httpCycleContext: HttpCycleContext,mTimeType: String,mStartTime: String,mEndTime: String,mDistributorSortKey:String,mSortLifting:String) {
        // Uses a distributor-specific sort key with the same direction argument as the goods list.
        DistributionCenterApi.getInstance().getDistributionDistributorData(
            DistributionCenterParamsSet.getDistributionDistributorDataParams(httpCycleContext, mTimeType, mStartTime, mEndTime, mDistributorSortKey, mSortLifting),object :OnResponseCallback<DistributionDistributorModel>(){

                override fun onSuccess(t: DistributionDistributorModel?) {
                    super.onSuccess(t)
                    view.getDistributionDistributorDataSuccess(t!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view.getDistributionDistributorDataError(errorMessage ?: "")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view.getDistributionDistributorDataError(msg ?: "")
                }
            })
    }

    /**
     * No setup is needed because the three request methods keep no state and can be called in any
     * order.
     */
    override fun initialize() {
    }
}
