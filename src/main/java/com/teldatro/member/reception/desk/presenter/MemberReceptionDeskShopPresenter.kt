/*
 * Fetches the enterprise tag list for the reception desk shop screen and hands the result to the
 * attached IMeberReceptionDeskShopView. getEnterpriseTags builds its request parameters from the
 * HttpCycleContext. The anonymous callback sends a successful list to the view's getEnterpriseTags
 * and both kinds of failure to getEnterpriseTagsError. The presenter keeps no state of its own.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMeberReceptionDeskShopView
import com.teldatro.model.ungroup.ShopCategory
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 会员-接待本店
 */
class MemberReceptionDeskShopPresenter : BaseMvpPresenter<IMeberReceptionDeskShopView>() {

    /**
     * 获取企业标签
     */
    fun getEnterpriseTags(context: HttpCycleContext) {
        // The list may be null and is passed on unchanged. If no view is attached, view!! throws,
        // the catch only prints the stack trace, and the result is dropped.
        MemberShipApi.getInstance().getEnterpriseTags(MemberShipParamsSet.getEnterpriseTags(context), object : OnResponseCallback2<List<ShopCategory>>() {
            override fun onSuccess(shopCategories: List<ShopCategory>?) {
                super.onSuccess(shopCategories)
                try {
                    view!!.run {
                        getEnterpriseTags(shopCategories)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // A server error result and a transport failure end in the same view call, so the view
            // cannot tell them apart.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.run {
                        getEnterpriseTagsError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.run {
                        getEnterpriseTagsError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {
    }

}
