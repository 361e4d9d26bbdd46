/*
 * Loads promotion goods for a PromotionListView. getPromotions posts the JSON and token through
 * ElectronicTagApi and parses the reply as TagCommonResponse<PromotionGoodsListResponse> via
 * PromotionListResponseType. When status is 0 it passes promotionGoodsList to the view; every
 * other outcome calls getPromotionGoodsFail.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.PromotionListView
import com.teldatro.model.electronictag.PromotionGoodsListResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class PromotionListPresenter : BaseMvpPresenter<PromotionListView>() {

    override fun initialize() {

    }

    fun getPromotions(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().getPromotionGoodsList(ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response: TagCommonResponse<PromotionGoodsListResponse>? = GsonUtils.fromJson(t, PromotionListResponseType().type)
                    // A non-zero status forwards msg unchanged, so the view's fail callback must
                    // accept null.
                    if (response == null || response.status != 0) {
                        view?.getPromotionGoodsFail(response?.msg)
                    } else {
                        // Null data throws on !! and is reported through the catch with flow_none.
                        view?.getPromotionGoodsListSuccess(response.data!!.promotionGoodsList)
                    }
                } catch (e: Exception) {
                    view?.getPromotionGoodsFail(this@PromotionListPresenter.context.getString(R.string.flow_none))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport errors pass msg as is, with no local fallback, unlike the
                // parse-failure path above.
                view?.getPromotionGoodsFail(msg)
            }
        })
    }
}
