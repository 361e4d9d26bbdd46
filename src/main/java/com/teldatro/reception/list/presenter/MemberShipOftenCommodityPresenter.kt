/*
 * Loads a member's cost statistics and passes at most ten entries to
 * IMemberShipOftenCommodityView, together with the num the caller gave. The request is built by
 * MemberShipParamsSet.getCostStatisticsByVipId2. The answer is handled in an OnResponseCallback2
 * whose view calls are wrapped in try/catch.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.CostStatisticsJsonModel
import com.teldatro.model.membership.CostStatisticsVo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipOftenCommodityView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipOftenCommodityPresenter: BaseMvpPresenter<IMemberShipOftenCommodityView>() {
    override fun initialize() {
    }

    /**
     * num is sent with the request and echoed back to the view with the list.
     */
    fun getCostStatisticsByVipId(httpCycleContext: HttpCycleContext, vipId: Int?, num: Int?) {
        // vipId!! runs before the request is built, so a null vipId throws to the caller, outside
        // any try, and nothing is sent.
        MemberShipApi.getInstance().getCostStatisticsByVipId(MemberShipParamsSet.getCostStatisticsByVipId2(httpCycleContext, vipId!!, num), object : OnResponseCallback2<List<CostStatisticsJsonModel>>() {
            // Null data, or a first element whose costStatisticsList is null, matches neither
            // branch and leaves the view uncalled.
            override fun onSuccess(data: List<CostStatisticsJsonModel>?) {
                super.onSuccess(data)
                try {
                    // Only the first element of data is read. An empty list shows an empty list,
                    // and a null num makes num!! throw; that is caught below and the view gets
                    // no call.
                    if (data != null && data.isNotEmpty() && data[0] != null && data[0].costStatisticsList != null) {
                        // at most the first 10 entries are shown
                        if (data[0].costStatisticsList.size > 10) {
                            // With 15 entries, subList(0, 10) passes entries 0 to 9 as a view
                            // backed by the original list; with exactly 10 the else branch passes
                            // them whole.
                            getView()!!.getCostStatisticsByVipId(data[0].costStatisticsList.subList(0, 10), num!!)
                        } else {
                            getView()!!.getCostStatisticsByVipId(data[0].costStatisticsList, num!!)
                        }
                    } else if (data != null && data.isEmpty()) {
                        getView()!!.getCostStatisticsByVipId(ArrayList<CostStatisticsVo>(), num!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // The server's errorMessage is replaced by a fixed string resource read
                    // through context, while onFailure passes msg through.
                    getView()!!.getCostStatisticsByVipIdError(
                            context.getString(R.string.member_ship_customer_load_cost_statistics_by_vipid))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // A null msg throws and is caught, so the view gets no error call.
                    getView()!!.getCostStatisticsByVipIdError(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
