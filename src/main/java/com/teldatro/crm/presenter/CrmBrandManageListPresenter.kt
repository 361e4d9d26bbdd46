/*
 * Drives the brand management list screen with two independent requests: a filtered, sorted page
 * of brands and a page of brand tags. Each request builds its parameters in CrmParamSet, sends
 * them through the CrmApi singleton and reports back to ICrmBrandManageListView. Brand results go
 * to getList and tag results go to getTagList. Both requests share one error sink, onError, for
 * server-reported errors and transport failures alike, so the message alone does not say which
 * request failed. The presenter keeps no state between the calls, and neither call depends on the
 * other having run.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmBrandManageListView
import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.model.crm.CrmBrandTagListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBrandManageListPresenter : BaseMvpPresenter<ICrmBrandManageListView?>() {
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
        // Same argument order as CrmBrandListPresenter.getBrandList; every filter and sort value
        // is passed through unchanged.
        CrmApi.getInstance().getCrmBrandList(CrmParamSet.getCrmBrandList(cycleContext, trade, brandName, isSign, orderByType, orderByClause, pageSize, pageNum, specificIndustrys, tagIds), object : OnResponseCallback<CrmBrandListData?>() {
            override fun onSuccess(o: CrmBrandListData?) {
                super.onSuccess(o)
                try {
                    if (getView() != null) {
                        // A null body from the server is forwarded to the view as null.
                        getView()!!.getList(o)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // resultCode is ignored; only the message goes to the view.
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

            // errorCode is dropped, so brand-list failures reach the view exactly like
            // server-reported errors.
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

    /**
     * 获取品牌标签列表
     *
     * @param cycleContext HttpCycleContext
     * @param pageSize     pageSize
     * @param pageNum      pageNum
     */
    fun getBrandTagList(cycleContext: HttpCycleContext?, pageSize: Int, pageNum: Int) {
        // Tags are paged by pageSize and pageNum only; no filter or sort is sent.
        CrmApi.getInstance().getCrmBrandTagList(CrmParamSet.getCrmBrandTagList(cycleContext, pageSize, pageNum), object : OnResponseCallback<CrmBrandTagListData?>() {
            override fun onSuccess(o: CrmBrandTagListData?) {
                super.onSuccess(o)
                try {
                    if (getView() != null) {
                        // Tag results land in getTagList rather than getList, so brands and tags
                        // arrive in separate view methods, even though their errors do not.
                        getView()!!.getTagList(o)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMsg: String?) {
                super.onSuccessError(resultCode, errorMsg)
                try {
                    if (getView() != null) {
                        // Tag-list errors use the same onError as brand-list errors, so the view
                        // cannot tell them apart by method.
                        getView()!!.onError(errorMsg)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.onError(errorMsg)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
