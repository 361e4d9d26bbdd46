/*
 * Callbacks for a card-style home list, one for each kind of result: clue detail, targets, page
 * and funnel data, overdue bills, attention clues, today's clues and customers, and sales figures.
 * Every argument is nullable.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.ClueDetailDataModel
import com.teldatro.model.crm.CrmAttentionClueData
import com.teldatro.model.crm.CrmHomeOverdueBillData
import com.teldatro.model.crm.CrmHomePageData
import com.teldatro.model.crm.CrmProductSaleData
import com.teldatro.model.crm.CrmSaleSummaryData
import com.teldatro.model.crm.CrmTargetListData
import com.teldatro.model.crm.TodayClueModel
import com.teldatro.model.crm.TodayCustomerModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmHomeCardListView: MvpView {
    fun onGetClueDetail(dataModel: ClueDetailDataModel?)

    fun onGetCrmTargetData(targetData: List<CrmTargetListData>?)

    fun onGetCrmHomePageData(homeData: CrmHomePageData?)

    /**
     * Takes the same CrmHomePageData type as onGetCrmHomePageData, so the only difference between
     * funnel and page data is which method is called.
     */
    fun onGetCrmHomeFunnelData(funnelData: CrmHomePageData?)

    fun onGetCrmHomeCountOverdueBillData(homeData: CrmHomeOverdueBillData?)

    fun onGetAttentionClueData(clueData: CrmAttentionClueData?, isRefresh: Boolean)

    fun onGetTodayClue(data: TodayClueModel?)

    fun onGetTodayCustomer(data: TodayCustomerModel?)

    fun onGetSaleSummary(data: CrmSaleSummaryData?)

    fun onGetProductSaleData(data: CrmProductSaleData?)
}
