/*
 * Backs a search-and-edit screen with five independent requests: a clue and customer search, the
 * shared business search, a paged brand list, and saving or updating a brand. Search results go to
 * separate view methods, while every error path ends in view.error. Save and update both reply
 * through saveBrandSuccess and saveBrandError, so the view handles them the same way. Their raw
 * string responses are parsed with fastjson, and the "isError" flag decides which of the two
 * methods is called.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmSearchCompanyView
import com.teldatro.model.crm.CrmSearchBrandListData
import com.teldatro.model.crm.CrmSearchBusinessListData
import com.teldatro.model.crm.CrmSearchCustomInfo
import com.teldatro.model.crm.SaveBrandModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmSearchCompanyPresenter : BaseMvpPresenter<ICrmSearchCompanyView>() {
    override fun initialize() {}

    /**
     * 搜索品牌真实公司 查询列表
     */
    fun getSearchClueAndCustomerList(cycleContext: HttpCycleContext?, word: String) {
        // The keyword is the only input, and the list goes to getSearchDataList as received,
        // possibly null.
        CrmApi.getInstance().getCrmSearchClueAndCustomerList(
            CrmParamSet.getCrmSearchClueAndCustomerList(cycleContext, word),
            object : OnResponseCallback<MutableList<CrmSearchCustomInfo>>() {
                override fun onSuccess(data: MutableList<CrmSearchCustomInfo>?) {
                    super.onSuccess(data)
                    view?.getSearchDataList(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            })
    }

    /**
     * 品牌搜索(共用搜索)
     */
    fun getCrmSearchBusinessListData(
        cycleContext: HttpCycleContext?,
        word: String
    ) {
        // The request is for page 1 with 20 items and type "1". The associate-company search uses
        // 50 items and type "2" on the same endpoint.
        CrmApi.getInstance().getCrmSearchBusinessListData(
            CrmParamSet.getCrmAllSearchData(cycleContext, 20, 1, word,"1"),
            object : OnResponseCallback<CrmSearchBusinessListData>() {
                override fun onSuccess(data: CrmSearchBusinessListData?) {
                    super.onSuccess(data)
                    view?.getSearchBusinessListData(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            })
    }

    /**
     * 品牌列表
     */
    fun getCrmSearchBrandListData(
        cycleContext: HttpCycleContext?,
        pageSize: Int,
        pageNo: Int,
        word: String
    ) {
        // The caller supplies pageSize and pageNo, so loading further pages means calling again
        // with the next pageNo.
        CrmApi.getInstance().getCrmSearchBrandListData(
            CrmParamSet.getCrmBrandListData(cycleContext, pageSize, pageNo, word),
            object : OnResponseCallback<CrmSearchBrandListData>() {
                override fun onSuccess(data: CrmSearchBrandListData?) {
                    super.onSuccess(data)
                    view?.getSearchBrandListData(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            })
    }

    /**
     * 保存品牌
     */
    fun saveBrand(context: HttpCycleContext, saveBrandInfo: SaveBrandModel) {
        CrmApi.getInstance().saveBrand(
            CrmParamSet.saveBrand(context, saveBrandInfo),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // Parsing has no try around it, so a body that fastjson cannot parse throws
                    // out of onSuccess.
                    val jsonObject = JSON.parseObject(data)
                    // If "isError" is true, the "result" text goes to saveBrandError. For example,
                    // {"isError":false} leads to saveBrandSuccess.
                    if (jsonObject.getBoolean("isError")) {
                        view?.saveBrandError(jsonObject.getString("result"))
                    } else {
                        view?.saveBrandSuccess()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Transport and server errors reuse saveBrandError, so the view shows every
                    // failed save in the same way.
                    view?.saveBrandError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.saveBrandError(msg)
                }
            })
    }

    /**
     * 更新品牌
     */
    fun updateBrand(context: HttpCycleContext, brandId: Int, saveBrandInfo: SaveBrandModel) {
        // Works like saveBrand, with brandId added to the parameters to select the brand being
        // changed, and it replies through the same two view methods.
        CrmApi.getInstance().updateBrand(
            CrmParamSet.updateBrand(context, brandId, saveBrandInfo),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // This parsing matches saveBrand line for line, so a change to the response
                    // format has to be made in both places.
                    val jsonObject = JSON.parseObject(data)
                    if (jsonObject.getBoolean("isError")) {
                        view?.saveBrandError(jsonObject.getString("result"))
                    } else {
                        view?.saveBrandSuccess()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.saveBrandError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.saveBrandError(msg)
                }
            })
    }

}
