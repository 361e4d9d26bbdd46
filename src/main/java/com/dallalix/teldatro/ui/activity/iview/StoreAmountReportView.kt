package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.StoreAmountModel
import com.teldatro.model.StoreAmountReportWarp
import com.teldatro.model.StoreAmountSummaryModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Each result pairs isSuccess with nullable data. The daily result also carries a position, and
 * the monthly one carries an isMonthData flag.
 */
interface StoreAmountReportView : MvpView {

    /**
     * @param isSuccess 是否成功
     * @param warp      日金额
     */
    fun getDepartmentStatisticsByDay(isSuccess: Boolean, warp: StoreAmountReportWarp?, position: Int)

    /**
     * @param isSuccess   是否成功
     * @param mList       月金额
     * @param isMonthData 是否月数据
     */
    fun getDepartmentStatisticsByMonth(
        isSuccess: Boolean, mList: List<StoreAmountModel>?,
        isMonthData: Boolean
    )

    /**
     * @param isSuccess 是否成功
     * @param data      汇总数据
     */
    fun getDepartmentStatisticsSummary(isSuccess: Boolean, data: StoreAmountSummaryModel?)
}
