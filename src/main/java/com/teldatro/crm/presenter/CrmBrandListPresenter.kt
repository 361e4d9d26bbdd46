/*
 * Fetches one page of the brand list and forwards it to ICrmBrandListView. The page is filtered by
 * industry, name, signing state, product industries and tag ids, and sorted by orderByType and
 * orderByClause. Every argument is passed to CrmParamSet.getCrmBrandList in the order received,
 * with no validation or paging arithmetic here. Success calls getList, while server errors and
 * transport failures both go to onError with only the message. Exceptions raised by the view are
 * printed and swallowed.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmBrandListView
import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBrandListPresenter : BaseMvpPresenter<ICrmBrandListView>() {
    override fun initialize() {}

    /**
     * 获取品牌列表
     *
     * @param cycleContext      HttpCycleContext
     * @param trade             行业
     * @param brandName         品牌名称
     * @param isSign            签单状态
     * @param orderByType       排序类型
     * @param orderByClause     排序规则
     * @param pageSize          pageSize
     * @param pageNum           pageNum
     * @param specificIndustrys 关联产品行业
     * @param tagIds            品牌标签id
     */
    fun getBrandList(cycleContext: HttpCycleContext?, trade: Int, brandName: String?, isSign: Int, orderByType: Int, orderByClause: Int, pageSize: Int, pageNum: Int, specificIndustrys: String?, tagIds: String?) {
        // specificIndustrys and tagIds are each a single string, so any joining of several ids has
        // to happen in the caller.
        CrmApi.getInstance().getCrmBrandList(CrmParamSet.getCrmBrandList(cycleContext, trade, brandName, isSign, orderByType, orderByClause, pageSize, pageNum, specificIndustrys, tagIds), object : OnResponseCallback<CrmBrandListData?>() {
            override fun onSuccess(o: CrmBrandListData?) {
                super.onSuccess(o)
                try {
                    if (getView() != null) {
                        // A null result reaches the view as null; there is no separate empty case.
                        getView()!!.getList(o)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMsg: String?) {
                super.onSuccessError(resultCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.onError(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // errorCode is dropped, so a transport failure looks the same to the view as a
            // server-reported error.
            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.onError(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
