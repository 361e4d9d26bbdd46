/*
 * Callbacks for a member's consumption statistics: success passes the CostStatisticsVo list along
 * with an Int, and failure passes a string.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.CostStatisticsVo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipOftenCommodityView : MvpView {
    /**
     * 获取消费统计成功
     *
     * @param costStatisticsVos
     * @param num
     */
    fun getCostStatisticsByVipId(costStatisticsVos: List<CostStatisticsVo>, num: Int)

    /**
     * 获取消费统计失败
     *
     * @param string
     */
    fun getCostStatisticsByVipIdError(string: String)
}
