/*
 * Fetches a product list for a face id and gender and passes the result or an error message to the
 * attached IMemberShipCustomerMaybeLikeView. MemberShipParamsSet builds the parameters from the
 * HttpCycleContext, and MemberShipApi runs the request and reports back through an
 * OnResponseCallback. Both onSuccessError and onFailure end in getMaybeLikeDataFailure, so the
 * view cannot tell the two failure paths apart.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.MemberShipCustomerMaybeLikeModel
import com.teldatro.reception.list.icruiseview.IMemberShipCustomerMaybeLikeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IMemberShipCustomerMaybeLikePresenter : BaseMvpPresenter<IMemberShipCustomerMaybeLikeView>() {

    /**
     * Nothing to set up, because the presenter keeps no state between calls.
     */
    override fun initialize() {

    }

    /**
     * faceId and gender may both be null and are passed unchanged to the parameter builder.
     */
    fun getMaybeLikeList(httpCycleContext: HttpCycleContext, faceId: Int?, gender: String?) {
        val params = MemberShipParamsSet.getMaybeLikeProduct(httpCycleContext, faceId, gender)
        MemberShipApi.getInstance().getMaybeLikeProduct(params, object : OnResponseCallback<List<MemberShipCustomerMaybeLikeModel>>() {
            override fun onSuccess(data: List<MemberShipCustomerMaybeLikeModel>?) {
                // Each override calls its super method first, so the base callback's handling runs
                // before the view is touched.
                super.onSuccess(data)
                try {
                    // If view is null or data is null, the !! throws. The catch only prints the
                    // stack trace, so the view gets no callback in that case.
                    view!!.getMaybeLikeDataSuccess(data!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A null errorMessage makes the !! throw, and then the view gets no failure
                    // callback at all.
                    view!!.getMaybeLikeDataFailure(errorMessage!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getMaybeLikeDataFailure(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }
}
