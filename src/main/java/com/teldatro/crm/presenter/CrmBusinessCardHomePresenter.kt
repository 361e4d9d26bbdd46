/*
 * Loads data for the business-card home screen and forwards each result to
 * ICrmBusinessCardHomeView. Its three request methods are independent asynchronous calls, and each
 * callback ends in at most one view method. The card-list and send callbacks call view without a
 * null check, unlike the detail presenter, so they expect a view to be attached when the response
 * arrives.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmBusinessCardHomeView
import com.teldatro.model.crm.CrmBusinessCardInfoData
import com.teldatro.model.crm.CrmMyCardListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBusinessCardHomePresenter<T> : BaseMvpPresenter<ICrmBusinessCardHomeView>() {
    /**
     * Looks up the cards that match name. A null body becomes an empty list, so on success the
     * view gets a mutable, non-null list.
     */
    fun getCardInfoMap(httpCycleContext: HttpCycleContext?, name: String) {
        CrmApi.getInstance().getCardInfoMap(CrmParamSet.getCardInfoMap(httpCycleContext, name), object : OnResponseCallback<List<CrmBusinessCardInfoData>?>() {
            override fun onSuccess(data: List<CrmBusinessCardInfoData>?) {
                super.onSuccess(data)
                view?.getCardInfoMap(data?.toMutableList()?: arrayListOf())
            }

            // A transport failure only runs the base handling, and the view gets no getCardInfoMap
            // call for it.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun getAllMyCard(httpCycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getAllMyCard(CrmParamSet.getAllMyCard(httpCycleContext), object : OnResponseCallback<CrmMyCardListData>(){
            override fun onSuccess(data: CrmMyCardListData?) {
                super.onSuccess(data)
                // Reports true whenever onSuccess runs, and data!! makes a null body throw here
                // instead of reaching the view.
                view.getAllMyCardList(true,data!!.records)
            }

            override fun onSuccessError(resultCode: String?, msg: String?) {
                super.onSuccessError(resultCode, msg)
                view.getAllMyCardList(false,null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getAllMyCardList(false,null)
            }
        })
    }


    /**
     * Makes the same request with the same isError mapping as getSendCardMessage in the detail
     * presenter: isError true reports false, and anything else reports true.
     */
    fun getSendCardMessage(httpCycleContext: HttpCycleContext?,cardId: Int, sourceId: Int) {
        CrmApi.getInstance().getSendCardMessage(CrmParamSet.getSendCardMessage(httpCycleContext,cardId, sourceId), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val `object` = JSONObject.parseObject(data)
                val isError = `object`.getBoolean("isError")
                if (isError) {
                    view.getBackCardSuccess(false)
                } else {
                    view.getBackCardSuccess(true)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getBackCardSuccess(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getBackCardSuccess(false)
            }
        })
    }

    /**
     * Empty, since the presenter holds no state to prepare.
     */
    public override fun initialize() {

    }
}
