package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmHomeCardListView
import com.teldatro.model.crm.ClueDetailDataModel
import com.teldatro.model.crm.CrmAttentionClueData
import com.teldatro.model.crm.CrmHomeOverdueBillData
import com.teldatro.model.crm.CrmHomePageData
import com.teldatro.model.crm.CrmProductSaleData
import com.teldatro.model.crm.CrmSaleSummaryData
import com.teldatro.model.crm.CrmTargetListData
import com.teldatro.model.crm.TodayClueModel
import com.teldatro.model.crm.TodayCustomerModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Presenter for the CRM home cards. Each method sends one request and passes its result to one
 * matching view callback. A server error status or a network failure passes null instead, so the
 * view must treat null as "no data" for every card.
 */
class CrmHomeCardListPresenter : BaseMvpPresenter<ICrmHomeCardListView>() {

    /**
     * The funnel response arrives as a raw string and is parsed here, not mapped by the callback
     * type like the other cards.
     */
    fun getCrmHomeCluingFunnel(httpCycleContext: HttpCycleContext?, funnelType: Int) {
        CrmApi.getInstance().getCrmHomeCluingFunnel(
                CrmParamSet.getCrmCluingFunnelData(httpCycleContext, funnelType),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        val dataJSON = JSONObject.parseObject(t)
                        // Counts are read only when "isError" is false. Any other outcome leaves
                        // the funnel empty.
                        if (!dataJSON.getBoolean("isError")) {
                            val data = dataJSON.getJSONObject("data")
                            val crmHomeData = CrmHomePageData()
                            // Stages are keyed "1" to "5" in funnel order. getIntValue gives 0 for
                            // a missing key, so {"1":12,"3":4} yields phone 12, contact 0, confirm
                            // 4, following 0, win 0.
                            crmHomeData.phoneCluing = data.getIntValue("1")
                            crmHomeData.contactCluing = data.getIntValue("2")
                            crmHomeData.confirmCluing = data.getIntValue("3")
                            crmHomeData.followingCluing = data.getIntValue("4")
                            crmHomeData.winCluing = data.getIntValue("5")
                            // view is null after the view detaches, so a late response is then
                            // dropped.
                            view?.onGetCrmHomeFunnelData(crmHomeData)
                        } else {
                            view?.onGetCrmHomeFunnelData(null)
                        }
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetCrmHomeFunnelData(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetCrmHomeFunnelData(null)
                    }
                }
        )
    }

    fun getCrmHomePageData(httpCycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getCrmHomePageData(
                CrmParamSet.getCrmHomePageData(httpCycleContext, ""),
                object : OnResponseCallback<CrmHomePageData>() {
                    override fun onSuccess(data: CrmHomePageData?) {
                        super.onSuccess(data)
                        view?.onGetCrmHomePageData(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetCrmHomePageData(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetCrmHomePageData(null)
                    }
                }
        )
    }

    fun getCrmHomeCountOverdueBillData(httpCycleContext: HttpCycleContext?, type: Int) {
        CrmApi.getInstance().getCrmHomeCountOverdueBillData(
                CrmParamSet.getCrmHomeCountOverdueBillData(httpCycleContext, type),
                object : OnResponseCallback<CrmHomeOverdueBillData>() {
                    override fun onSuccess(data: CrmHomeOverdueBillData?) {
                        super.onSuccess(data)
                        view?.onGetCrmHomeCountOverdueBillData(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetCrmHomeCountOverdueBillData(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetCrmHomeCountOverdueBillData(null)
                    }
                }
        )
    }

    /**
     * isRefresh is only echoed back so the view can tell a reload of the list from loading a
     * further page.
     */
    fun getAttentionCluesList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean) {
        CrmApi.getInstance().getAttentionCluesList(
                CrmParamSet.getAttentionCluesList(httpCycleContext, pageNub, pageSize, ""),
                object : OnResponseCallback<CrmAttentionClueData>() {
                    override fun onSuccess(data: CrmAttentionClueData?) {
                        super.onSuccess(data)
                        // The caller's flag is passed through only on success.
                        view?.onGetAttentionClueData(data, isRefresh)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        // Error paths always report false whatever the request asked, so a failed
                        // refresh is reported like a failed page load.
                        view?.onGetAttentionClueData(null, false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetAttentionClueData(null, false)
                    }
                }
        )
    }

    /**
     * The board arrives as a list. Null, not an empty list, marks a failed request.
     */
    fun getCrmTargetBoardData(httpCycleContext: HttpCycleContext?, type: Int) {
        CrmApi.getInstance().getCrmTargetBoardData(
                CrmParamSet.getCrmTargetData(httpCycleContext, type),
                object : OnResponseCallback<List<CrmTargetListData>>() {
                    override fun onSuccess(data: List<CrmTargetListData>?) {
                        super.onSuccess(data)
                        view?.onGetCrmTargetData(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetCrmTargetData(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetCrmTargetData(null)
                    }
                }
        )
    }

    /**
     * Unlike the calls above, this and the following requests take a non-null context.
     */
    fun getSaleSummary(httpCycleContext: HttpCycleContext, type: Int, timeType: Int) {
        CrmApi.getInstance().getSaleSummary(
                CrmParamSet.getSaleSummary(httpCycleContext, type, timeType),
                object : OnResponseCallback<CrmSaleSummaryData>() {
                    override fun onSuccess(data: CrmSaleSummaryData?) {
                        super.onSuccess(data)
                        view?.onGetSaleSummary(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetSaleSummary(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetSaleSummary(null)
                    }
                }
        )
    }

    /**
     * sortName and sortType are passed to the request unchanged. Paging starts from whatever
     * pageNum the caller gives.
     */
    fun getProductSaleData(httpCycleContext: HttpCycleContext, sortName: String, sortType: Int, pageNum: Int, pageSize: Int) {
        CrmApi.getInstance().getProductSaleData(
                CrmParamSet.getProductSaleData(httpCycleContext, sortName, sortType, pageNum, pageSize),
                object : OnResponseCallback<CrmProductSaleData>() {
                    override fun onSuccess(data: CrmProductSaleData?) {
                        super.onSuccess(data)
                        view?.onGetProductSaleData(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetProductSaleData(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetProductSaleData(null)
                    }
                }
        )
    }

    fun getTodayClue(httpCycleContext: HttpCycleContext, type: Int, pageNub: Int, pageSize: Int) {
        CrmApi.getInstance().getTodayClue(
                CrmParamSet.getTodayClue(httpCycleContext, type, pageNub, pageSize),
                object : OnResponseCallback<TodayClueModel>() {
                    override fun onSuccess(data: TodayClueModel?) {
                        super.onSuccess(data)
                        view?.onGetTodayClue(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetTodayClue(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetTodayClue(null)
                    }
                }
        )
    }

    fun getTodayCustomer(httpCycleContext: HttpCycleContext, type: Int, pageNub: Int, pageSize: Int) {
        CrmApi.getInstance().getTodayCustomer(
                CrmParamSet.getTodayCustomer(httpCycleContext, type, pageNub, pageSize),
                object : OnResponseCallback<TodayCustomerModel>() {
                    override fun onSuccess(data: TodayCustomerModel?) {
                        super.onSuccess(data)
                        view?.onGetTodayCustomer(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetTodayCustomer(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetTodayCustomer(null)
                    }
                }
        )
    }

    /**
     * Requests clue details through getCluingDetailForUserCodes. Sorting, type and paging are
     * passed through unchanged.
     */
    fun getClueDetail(context: HttpCycleContext, sortName: String, sortType: Int, type: Int, pageNub: Int, pageSize: Int) {
        CrmApi.getInstance().getCluingDetailForUserCodes(
                CrmParamSet.getCluingDetailForUserCodes(context, sortName, sortType, type, pageNub, pageSize),
                object : OnResponseCallback<ClueDetailDataModel>() {
                    override fun onSuccess(data: ClueDetailDataModel?) {
                        super.onSuccess(data)
                        view?.onGetClueDetail(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.onGetClueDetail(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetClueDetail(null)
                    }
                }
        )
    }

    /**
     * Nothing to prepare. The presenter keeps no state besides the attached view.
     */
    override fun initialize() {

    }
}
